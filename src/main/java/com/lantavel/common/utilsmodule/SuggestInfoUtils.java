/*
 * Checks whether a package is installed and opens store pages for installing or rating an app. It
 * tries the market: scheme first and the web store second.
 */
package com.lantavel.common.utilsmodule;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class SuggestInfoUtils {
    public static boolean isApkInstalled(Context context, String pkg) {
        try {
            // Flags 0 ask only for basic info; NameNotFoundException is taken to mean the package
            // is absent.
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Opens the store page of pkg; the referrer tells where the install came from.
    public static void goToInstallApk(Context context, String pkg, String fromPkg, String sourceId) {
        // For example, pkg x.y, fromPkg a.b and sourceId mms_setting give
        // referrer=utm_source%3Da.b%26utm_medium%3Dmms_setting, which decodes to
        // utm_source=a.b&utm_medium=mms_setting.
        openStorePage(context, "details?id=" + pkg + "&referrer=utm_source%3D" + fromPkg + "%26utm_medium%3D" + sourceId);
    }

    public static void goToRateApk(Context context, String pkg) {
        openStorePage(context, "details?id=" + pkg);
    }

    // A device without a store app opens the same page in the browser.
    private static void openStorePage(Context context, String query) {
        try {
            startView(context, "market://" + query);
        } catch (ActivityNotFoundException e) {
            // If no browser handles the web address either, that ActivityNotFoundException reaches
            // the caller.
            startView(context, "https://play.google.com/store/apps/" + query);
        }
    }

    private static void startView(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_TASK lets a context that is not an Activity, such as the Application, start the
        // page.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
