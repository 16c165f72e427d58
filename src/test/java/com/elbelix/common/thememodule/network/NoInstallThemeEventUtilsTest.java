/*
 * Checks that each NoInstallThemeEventUtils call reaches AnalyticWrapper.event with the right
 * event name and map, by reading the lines that wrapper writes to the log under its
 * AnalyticWrapper tag.
 */
package com.elbelix.common.thememodule.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoInstallThemeEventUtilsTest {
    @Test
    public void eachEventReachesAnalyticsWithItsMap() {
        Application app = RuntimeEnvironment.getApplication();
        NoInstallThemeEventUtils.onEventNoInstallApkThemeDownloadSuccess(app, "p1");
        NoInstallThemeEventUtils.onEventNoInstallApkThemeDownloadFailed(app, "p2");
        NoInstallThemeEventUtils.onEventNoInstallApkThemeClickInstall(app, "yes", "p3");
        NoInstallThemeEventUtils.onEventNoInstallApkThemeClickApply(app, "no", "p4");
        List<String> events = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticWrapper")) {
            // Only event lines are kept; the wrapper also writes pause and resume lines under the
            // same tag.
            if (item.msg.startsWith("event noinstall")) {
                events.add(item.msg);
            }
        }
        // Order matters twice: the calls must log in call order, and each map's toString must list
        // its extra key before themepkg, as in {install=yes, themepkg=p3}.
        assertEquals(List.of("event noinstall_theme_download_ok {themepkg=p1}",
                "event noinstall_theme_download_failed {themepkg=p2}",
                "event noinstall_theme_click_install {install=yes, themepkg=p3}",
                "event noinstall_theme_click_apply {apply=no, themepkg=p4}"), events);
    }
}
