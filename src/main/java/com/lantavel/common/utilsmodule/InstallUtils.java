/*
 * Tells whether the Play Store app is installed by looking up its package name.
 */
package com.lantavel.common.utilsmodule;

import android.content.Context;

public class InstallUtils {
    private static final String GOOGLE_PLAY_PKG = "com.android.vending";

    public static boolean checkGooglePlay(Context context) {
        return SuggestInfoUtils.isApkInstalled(context, GOOGLE_PLAY_PKG);
    }
}
