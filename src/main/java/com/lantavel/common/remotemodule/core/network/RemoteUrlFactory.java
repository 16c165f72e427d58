/*
 * Builds request addresses from a server base that can be changed at run time.
 */
package com.lantavel.common.remotemodule.core.network;

import android.net.Uri;

public class RemoteUrlFactory {
    // The server's address is a setting, so a run can point it at another machine.
    private static String sServerUrl = "https://themes.example/";

    public static void setServerUrl(String serverUrl) {
        sServerUrl = serverUrl;
    }

    public static String assembleGetThemeListUrl(String appId, int page, int pageSize) {
        // The base is joined without a separator, so it must end in "/". For example, appId "a b",
        // page 2 and size 20 give getthemelist?appid=a%20b&page=2&pagesize=20.
        return sServerUrl + "getthemelist?appid=" + Uri.encode(appId) + "&page=" + page + "&pagesize=" + pageSize;
    }
}
