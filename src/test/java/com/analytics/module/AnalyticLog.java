/*
 * Scans Robolectric's captured log entries under the AnalyticWrapper tag and reports whether any
 * message contains the given text as a substring.
 */
package com.analytics.module;

import org.robolectric.shadows.ShadowLog;

/**
 * Reads what the AnalyticWrapper stand-in logged during a test.
 */
public class AnalyticLog {
    public static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticWrapper")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
