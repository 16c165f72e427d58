// Stand-in for the analytics service's tracker (the analytics SDK is not rebuilt here): it adds
// the screen name to each hit and logs it (tag "Tracker") instead of sending it.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private String mScreenName;

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new TreeMap<String, String>(hit);
        if (mScreenName != null) {
            sent.put("&cd", mScreenName);
        }
        Log.i("Tracker", "hit " + sent);
    }
}
