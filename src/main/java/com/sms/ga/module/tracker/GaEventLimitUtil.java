/*
 * One shared instance maps each key to the local day number on which its event last went out, and
 * synchronized methods keep that map consistent across threads.
 */
package com.sms.ga.module.tracker;

import java.util.HashMap;
import java.util.TimeZone;

/**
 * Lets the events under each key through once a day and holds back the rest of that day's.
 */
public class GaEventLimitUtil {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static GaEventLimitUtil sInstance;
    private final HashMap<String, Long> mSentDays = new HashMap<String, Long>();

    public static synchronized GaEventLimitUtil getInstance() {
        if (sInstance == null) {
            sInstance = new GaEventLimitUtil();
        }
        return sInstance;
    }

    // True when an event under this key went out today already; otherwise this one counts as sent.
    public synchronized boolean isLimitGaEventSend(String key) {
        long now = System.currentTimeMillis();
        // Counts days since the epoch in local time: adding the zone offset moves the boundary to
        // local midnight, so at UTC+2 a call at 23:00 UTC already counts as the next day.
        long today = (now + TimeZone.getDefault().getOffset(now)) / DAY_MS;
        Long sentDay = mSentDays.get(key);
        if (sentDay != null && sentDay == today) {
            return true;
        }
        mSentDays.put(key, today);
        return false;
    }
}
