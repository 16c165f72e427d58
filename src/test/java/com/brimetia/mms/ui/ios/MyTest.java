/*
 * Both tests run against the app's real resources. The first expects the My.R fields to equal the
 * ids the resource table resolves by name, and zero for two names. The second expects My.output to
 * write two text lists under /sdcard whose ids count up from the given start.
 */
package com.brimetia.mms.ui.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MyTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void fieldsHoldIdsFoundByNameAfterStart() {
        int layout = app.getResources().getIdentifier("ios_abs_setting_activity", "layout", app.getPackageName());
        // getIdentifier returns 0 for an unknown name, so this guard keeps the next equality from
        // passing as 0 equals 0.
        assertNotEquals(0, layout);
        assertEquals(layout, My.R.layout.ios_abs_setting_activity);
        assertEquals(app.getResources().getIdentifier("body_text", "id", app.getPackageName()), My.R.id.body_text);
        assertEquals(0, My.R.layout.iphone_dlg);
        assertEquals(0, My.R.style.IPhoneDialog);
    }

    @Test
    public void outputWritesSmaliAndPublicLists() throws Exception {
        File sdcard = new File("/sdcard");
        // mkdirs returns false when the folder already exists, so made lets the cleanup remove the
        // folder only when this test created it.
        boolean made = sdcard.mkdirs();
        File smali = new File(sdcard, "message-anim.log");
        File pub = new File(sdcard, "message-anim-public.log");
        try {
            My.output(app, My.R.anim.class.getDeclaredFields(), "anim", 0x10);
            String smaliText = new String(Files.readAllBytes(smali.toPath()), StandardCharsets.UTF_8);
            String pubText = new String(Files.readAllBytes(pub.toPath()), StandardCharsets.UTF_8);
            // Taking the first name from the same getDeclaredFields order keeps the expectation in
            // step with the array passed to output; with start 0x10 the first field gets 0x10 and
            // the next gets 0x11.
            String first = My.R.anim.class.getDeclaredFields()[0].getName();
            assertTrue(smaliText.startsWith(".field public static final " + first + ":I = 0x10\n\n"));
            assertTrue(smaliText.contains(":I = 0x11\n\n"));
            assertTrue(pubText.startsWith("\t<public type=\"anim\" name=\"" + first + "\" id=\"0x10\" />\n"));
            assertTrue(pubText.contains("id=\"0x11\" />\n"));
        } finally {
            smali.delete();
            pub.delete();
            if (made) {
                sdcard.delete();
            }
        }
    }
}
