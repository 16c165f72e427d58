/*
 * Checks RingtoneUtils in two ways. doRingtone opens the store page for PKG unless an installed
 * copy has version code 10 or higher, in which case it starts that app's settings screen for a
 * result, passing the saved ringtone. handleMessageRingtone stores a returned ringtone in the
 * default preferences.
 */
package com.brimetia.mms.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import com.brimetia.mms.MmsApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RingtoneUtilsTest {
    private static final String PKG = "com.message.bubble.custom";

    /**
     * JUnit creates a new instance for each test, so each test gets a fresh activity with an empty
     * queue of started intents.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private void install(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.versionCode = versionCode;
        // Registers the package with Robolectric's package manager so that lookups find it at the
        // given version code.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private String storePage() {
        // The referrer is URL-encoded: %3D stands for = and %26 for &, so it decodes to
        // utm_source=<package>&utm_medium=<source id>.
        return "market://details?id=" + PKG + "&referrer=utm_source%3D" + activity.getPackageName()
                + "%26utm_medium%3D" + MmsApp.getSourceId();
    }

    @Test
    public void notInstalledOpensStorePage() {
        RingtoneUtils.doRingtone(activity);
        assertEquals(storePage(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void oldVersionOpensStorePage() {
        // Version 9 still goes to the store while 10 opens the settings screen, so 10 is the
        // lowest version accepted.
        install(9);
        RingtoneUtils.doRingtone(activity);
        assertEquals(storePage(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void newVersionOpensItsSettingsWithRingtone() {
        install(10);
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("pref_key_ringtone_name", "Bell").putString("pref_key_ringtone", "content://bell").commit();
        RingtoneUtils.doRingtone(activity);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        assertEquals("com.message.bubble.custom.CustomSettingsActivity", started.intent.getComponent().getClassName());
        // The default of true means this passes only if the extra was explicitly set to false.
        assertFalse(started.intent.getBooleanExtra("needAddBubble", true));
        assertEquals("Bell", started.intent.getStringExtra("ringtone_name"));
        assertEquals("content://bell", started.intent.getStringExtra("ringtone_uri_str"));
    }

    @Test
    public void handleMessageRingtoneStoresResultAndTurnsIphoneRingOff() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The flag is set to true first, so the false read at the end shows the call turned it
        // off; reading with a default of true means a removed key would fail the check too.
        prefs.edit().putBoolean("pref_key_notifications_iphonering_enable", true).commit();
        RingtoneUtils.handleMessageRingtone(activity, new Intent().putExtra("ringtone_name", "Chime").putExtra("ringtone_uri_str", "content://chime"));
        assertEquals("Chime", prefs.getString("pref_key_ringtone_name", null));
        assertEquals("content://chime", prefs.getString("pref_key_ringtone", null));
        assertFalse(prefs.getBoolean("pref_key_notifications_iphonering_enable", true));
    }
}
