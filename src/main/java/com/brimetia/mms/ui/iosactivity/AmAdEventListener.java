/*
 * Turns the banner's AdMob load and failure callbacks into AnalyticWrapper events, using the
 * context given at construction.
 */
package com.brimetia.mms.ui.iosactivity;

import android.content.Context;

import com.analytics.module.AnalyticWrapper;
import com.google.android.gms.ads.AdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the banner's load and failure as analytics events.
 */
public class AmAdEventListener extends AdListener {
    private static final String EVENT_AD_LOADED = "setting_ad_loaded";
    private static final String EVENT_AD_FAILED = "setting_ad_failed";
    private Context mContext;

    public AmAdEventListener(Context context) {
        mContext = context;
    }

    @Override
    public void onAdLoaded() {
        // A successful load has no details to report, so an empty parameter map is sent.
        AnalyticWrapper.event(mContext, EVENT_AD_LOADED, new HashMap<String, String>());
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Map<String, String> map = new HashMap<String, String>();
        // The error code travels as decimal text; for example, 3 becomes "3".
        map.put("error", String.valueOf(errorCode));
        AnalyticWrapper.event(mContext, EVENT_AD_FAILED, map);
    }
}
