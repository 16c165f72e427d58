/*
 * Sets up the app process when it starts, passing the Application context to the dual-SIM, bubble
 * and theme modules. Also exposes the source id sent with store links.
 */
package com.brimetia.mms;

import android.app.Application;

import com.brimetia.mms.ui.ios.My;
import com.common.bubble.module.data.DefaultBubble;
import com.common.dualsim.utils.DualSimOperationManager;
import com.elbelix.common.thememodule.network.NoInstallThemeApkUtils;

public class MmsApp extends Application {
    // The install channel sent along with store links.
    private static final String SOURCE_ID = "mms_setting";

    public static String getSourceId() {
        return SOURCE_ID;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // My rewrites its nested R fields by name, so it runs before any of them is read.
        new My(this);
        // These calls run after the My step and take the Application context, which lives as long
        // as the process rather than any one screen.
        DualSimOperationManager.setContext(this);
        DefaultBubble.setmContext(this);
        NoInstallThemeApkUtils.get().initContext(this);
        NoInstallThemeApkUtils.get().initNoInstallApkThemeFile();
    }
}
