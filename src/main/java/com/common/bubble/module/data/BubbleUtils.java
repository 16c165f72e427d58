/*
 * Resolves the Resources to load a bubble from. It returns the app's own Resources when pkg is
 * this package; otherwise PackageManager is asked, which throws NameNotFoundException for a
 * package that is not installed.
 */
package com.common.bubble.module.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public class BubbleUtils {
    // The Resources of the package that holds a bubble: this app's own or an installed one.
    public static Resources getPkgResources(Context context, String pkg) throws PackageManager.NameNotFoundException {
        if (context.getPackageName().equals(pkg)) {
            return context.getResources();
        }
        return context.getPackageManager().getResourcesForApplication(pkg);
    }
}
