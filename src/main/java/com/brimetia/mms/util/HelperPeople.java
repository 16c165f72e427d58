/*
 * Gathers small helpers: resource lookup by type and name through My.loadId, the stored
 * pro-purchase flag, the status bar height and writing text to a file.
 */
package com.brimetia.mms.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Log;

import com.brimetia.mms.ui.ios.My;
import com.lantavel.common.utilsmodule.AppUtils;

import java.io.FileOutputStream;
import java.io.IOException;

public class HelperPeople {
    private static final String TAG = "HelperPeople";

    public static int getLocalResourceId(Context context, String type, String name) {
        return My.loadId(context, type, name);
    }

    public static String getLocalResourceString(Context context, String type, String name) {
        // The id from getLocalResourceId goes straight to getString, so the name must be that of a
        // string resource.
        return context.getString(getLocalResourceId(context, type, name));
    }

    // Whether the pro purchase is recorded, as AppUtils.saveStatus wrote it.
    public static boolean buyTest(Context context, boolean log) {
        // Reads the default preferences under AppUtils.BUY_STATUS, the key saveStatus writes; the
        // result is false when nothing was ever saved.
        boolean bought = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(AppUtils.BUY_STATUS, false);
        if (log) {
            Log.d(TAG, "buy status:" + bought);
        }
        return bought;
    }

    // The height of the status bar, read off the window's visible frame.
    public static int getStatusbarInfo(Activity activity) {
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    public static void writeSDFile(String path, String text) throws IOException {
        // FileOutputStream without append empties an existing file first, so the text replaces its
        // content; a missing folder makes this constructor throw.
        FileOutputStream out = new FileOutputStream(path);
        try {
            out.write(text.getBytes("UTF-8"));
        } finally {
            // close runs even when the write throws, so the file descriptor is not left open.
            out.close();
        }
    }
}
