/*
 * Sends screen and purchase events to AnalyticWrapper. Each event gets a fresh map of string
 * parameters: the screen name, the place a buy click came from, or a purchase's result with its
 * origin.
 */
package com.analytics.module;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class UpdateEventUtils {
    private static final String EVENT_OPEN_ACTIVITY = "open_activity";
    private static final String EVENT_CLICK_BUY_PRO = "click_buy_pro";
    private static final String EVENT_BUY_PRO = "buy_pro";

    public static void onEventOpenActivity(Context context, String name) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("name", name);
        AnalyticWrapper.event(context, EVENT_OPEN_ACTIVITY, map);
    }

    public static void onEventClickBuyPro(Context context, String from) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("from", from);
        AnalyticWrapper.event(context, EVENT_CLICK_BUY_PRO, map);
    }

    /**
     * The buy event carries both result and from, so one event ties each outcome to the place that
     * started the purchase.
     */
    public static void onEventBuyPro(Context context, String result, String from) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("result", result);
        map.put("from", from);
        AnalyticWrapper.event(context, EVENT_BUY_PRO, map);
    }
}
