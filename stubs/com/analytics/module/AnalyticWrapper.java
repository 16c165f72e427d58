// Stand-in for the analytics and online-settings service (not rebuilt here): events are logged,
// and online values come from a local store on the device that a test or a try can fill.
package com.analytics.module;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AnalyticWrapper {
    private static final String TAG = "AnalyticWrapper";
    private static final String ONLINE_VALUES = "online_values";

    // Never null: a key that is not set gives "".
    public static String getOnlineKeyValue(Context context, String key) {
        return context.getSharedPreferences(ONLINE_VALUES, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setOnlineKeyValue(Context context, String key, String value) {
        context.getSharedPreferences(ONLINE_VALUES, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void event(Context context, String name, Map<String, String> map) {
        Log.i(TAG, "event " + name + " " + map);
    }

    public static void pause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }

    public static void resume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }
}
