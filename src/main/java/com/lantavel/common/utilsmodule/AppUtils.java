/*
 * Stores the pro-purchase flag in the default preferences under BUY_STATUS.
 */
package com.lantavel.common.utilsmodule;

import android.content.Context;
import android.preference.PreferenceManager;

public class AppUtils {
    public static final String BUY_STATUS = "pref_key_buy_status";

    // Records whether the pro purchase is made.
    public static void saveStatus(Context context, boolean bought) {
        // commit writes to disk on the calling thread before returning; HelperPeople.buyTest reads
        // the same key.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(BUY_STATUS, bought).commit();
    }
}
