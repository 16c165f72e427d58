/*
 * Holds process-wide values that other code reads; the two fields that are not final can be
 * overwritten at run time.
 */
package com.brimetia.mms;

public class ConstSetting {
    public static boolean mHasRemoveAdsItem = true;
    // No billing key ships with the app.
    public static String mRSAKey = "";
    // Placeholder ad unit; the online value "publish-adsid-first" replaces it.
    public static final String SETTING_ADSID = "ca-app-pub-0000000000000000/0000000000";
}
