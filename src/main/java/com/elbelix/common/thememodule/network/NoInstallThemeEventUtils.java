/*
 * Sends analytics events about stored themes: download success or failure, plus install and apply
 * clicks. Each method puts the theme package under "themepkg" in a new map, adds an "install" or
 * "apply" value where one is given, and passes the map with a fixed event name to
 * AnalyticWrapper.event. The two download methods are called from the download callbacks in
 * NoInstallThemeApkUtils.
 */
package com.elbelix.common.thememodule.network;

import android.content.Context;

import com.analytics.module.AnalyticWrapper;

import java.util.HashMap;
import java.util.Map;

public class NoInstallThemeEventUtils {
    private static final String EVENT_INNER_THEME_DOWNLOAD_SUCCESS = "noinstall_theme_download_ok";
    private static final String EVENT_INNER_THEME_DOWNLOAD_FAILED = "noinstall_theme_download_failed";
    private static final String EVENT_INNER_THEME_CLICK_INSTALL = "noinstall_theme_click_install";
    private static final String EVENT_INNER_THEME_CLICK_APPLY = "noinstall_theme_click_apply";

    public static void onEventNoInstallApkThemeDownloadSuccess(Context context,String pkg) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("themepkg", pkg);
        AnalyticWrapper.event(context, EVENT_INNER_THEME_DOWNLOAD_SUCCESS, map);
    }

    public static void onEventNoInstallApkThemeDownloadFailed(Context context,String pkg) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("themepkg", pkg);
        AnalyticWrapper.event(context, EVENT_INNER_THEME_DOWNLOAD_FAILED, map);
    }

    /**
     * clickInstall is passed through as given under the "install" key; this method does not check
     * or change it.
     */
    public static void onEventNoInstallApkThemeClickInstall(Context context,String clickInstall,String pkg) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("install", clickInstall);
        map.put("themepkg", pkg);
        AnalyticWrapper.event(context, EVENT_INNER_THEME_CLICK_INSTALL, map);
    }

    /**
     * clickApply is passed through as given under the "apply" key, next to the package name.
     */
    public static void onEventNoInstallApkThemeClickApply(Context context,String clickApply,String pkg) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("apply", clickApply);
        map.put("themepkg", pkg);
        AnalyticWrapper.event(context, EVENT_INNER_THEME_CLICK_APPLY, map);
    }
}
