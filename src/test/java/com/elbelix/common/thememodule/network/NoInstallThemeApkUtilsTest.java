/*
 * Robolectric tests for NoInstallThemeApkUtils, which downloads theme packages into a .theme
 * folder on external storage and reads colors, drawables, flags and fonts from them. A
 * MockWebServer serves the theme file and its preview image. The helper reports progress to a
 * main-looper Handler whose messages the tests collect, pumping the looper until the wanted
 * message arrives. A download runs through the confirm dialog, the progress dialog, the file on
 * disk, a toast and an analytics log line. The last tests cover resource reads and the file-name
 * list that isApkExist answers from.
 */
package com.elbelix.common.thememodule.network;

import static com.analytics.module.AnalyticLog.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantavel.common.innerthemesupport.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class NoInstallThemeApkUtilsTest {
    /**
     * The tests expect this package to be fetched from /themes/blue.sth and saved as blue.sth in
     * themeDir; the keyboard package further down maps to red.th in the same way.
     */
    private static final String SMS_THEME = "com.theme.mms.inner.blue";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Each test calls checkThemeType with a package before downloading or reading it through this
     * instance.
     */
    private final NoInstallThemeApkUtils utils = NoInstallThemeApkUtils.get();
    private final File themeDir = new File(Environment.getExternalStorageDirectory(), ".theme");
    /**
     * Progress messages are stored as their percent (arg1) and every other message as its what
     * code, so a finished download ends with 100 followed by MSG_DOWNLOAD_SUCCESS.
     */
    private final List<Integer> messages = new ArrayList<Integer>();
    private final MockWebServer server = new MockWebServer();

    @Before
    public void serveThemes() throws Exception {
        // Read from the build output, so setup fails with an IOException for every test when
        // target/resources.apk has not been built. The same bytes serve as the downloaded theme
        // and as the package whose resources are read.
        final byte[] apk = Files.readAllBytes(Paths.get("target/resources.apk"));
        final byte[] png = Files.readAllBytes(Paths.get("res/drawable/conv_in_bubble_custom.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only these two exact paths are served; any other request, such as the keyboard
                // theme's /themes/red.th, gets a 404 and drives the failure test.
                if (request.getPath().equals("/themes/blue.sth")) {
                    return new MockResponse().setBody(new Buffer().write(apk));
                }
                if (request.getPath().equals("/preview/blue.png")) {
                    return new MockResponse().setBody(new Buffer().write(png));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // isApkExist answers from the file-name list this call builds, so the list is rebuilt
        // before each test and again after each file change in the last test.
        utils.updateNoInstallFileNameList();
        // The handler runs on the main looper, which Robolectric only drains when it is idled.
        // Messages are therefore appended on the test thread inside waitFor, and the list needs no
        // locking.
        utils.setUIHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what == NoInstallThemeApkUtils.MSG_DOWNLOADING ? msg.arg1 : msg.what);
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        // Each test creates its own server, and shutting it down here stops its threads and frees
        // its port.
        server.shutdown();
    }

    /**
     * Polls up to 500 times, 10 ms apart, about five seconds in all; the sleep gives the download
     * thread time and idle() delivers its posted messages. It returns quietly on timeout, so
     * callers assert afterwards.
     */
    private void waitFor(int what) throws InterruptedException {
        for (int i = 0; i < 500 && !messages.contains(what); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Dialog confirm(String pkg) {
        utils.checkThemeType(pkg);
        // The base URL ends in /themes/ and the helper adds the file name itself, as the requests
        // for blue.sth and red.th show. The preview URL and the tip text are passed as given.
        utils.showDownloadConfirmDialog(activity, pkg, server.url("/themes/").toString(), server.url("/preview/blue.png").toString(), "Download Blue?");
        // The dialog just shown by showDownloadConfirmDialog, the newest one Robolectric has
        // recorded.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmedDownloadSavesThemeAndReportsIt() throws Exception {
        Dialog dialog = confirm(SMS_THEME);
        assertEquals("Download Blue?", ((TextView) dialog.findViewById(R.id.noinstall_download_tips_tv)).getText().toString());
        assertEquals("Download", ((Button) dialog.findViewById(R.id.confirm_btn)).getText().toString());
        assertEquals("Cancel", ((Button) dialog.findViewById(R.id.cancel_btn)).getText().toString());

        // Confirming closes the question and opens a DownloadProgressDialog that is already
        // showing before the download completes.
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertFalse(dialog.isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof DownloadProgressDialog);
        assertTrue(progress.isShowing());
        waitFor(NoInstallThemeApkUtils.MSG_DOWNLOAD_SUCCESS);

        // The last two messages must be 100 percent and then success, in that order.
        assertEquals(Integer.valueOf(100), messages.get(messages.size() - 2));
        assertEquals(Integer.valueOf(NoInstallThemeApkUtils.MSG_DOWNLOAD_SUCCESS), messages.get(messages.size() - 1));
        assertEquals("100%", ((TextView) progress.findViewById(R.id.download_progress_text)).getText().toString());
        // On success the progress dialog is dismissed after its text reached 100%, a toast is
        // shown and the event is logged with the package.
        assertFalse(progress.isShowing());
        assertEquals("Theme downloaded", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("noinstall_theme_download_ok {themepkg=" + SMS_THEME + "}"));
        // isApkExist is true here without another updateNoInstallFileNameList call, so a
        // successful download updates the name list itself.
        assertTrue(new File(themeDir, "blue.sth").isFile());
        assertTrue(utils.isApkExist(SMS_THEME));
    }

    @Test
    public void previewIsShownInProgressDialog() throws Exception {
        confirm(SMS_THEME).findViewById(R.id.confirm_btn).performClick();
        ImageView preview = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.download_progress_preview);
        // Height is width divided by 0.7, cut to an int: a width of 140 gives 200. This holds
        // before the image has loaded.
        assertEquals((int) (preview.getLayoutParams().width / 0.7f), preview.getLayoutParams().height);
        // Same polling as waitFor, until the preview fetched from /preview/blue.png is set on the
        // ImageView.
        for (int i = 0; i < 500 && preview.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(preview.getDrawable());
    }

    @Test
    public void cancelClosesConfirmDialog() {
        Dialog dialog = confirm(SMS_THEME);
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertFalse(dialog.isShowing());
        // No request at all, so showing the confirm dialog fetches neither the theme nor its
        // preview, and cancel starts nothing.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void missingThemeFailsAndIsReported() throws Exception {
        String keyboard = "com.theme.keyboard.inner.red";
        confirm(keyboard).findViewById(R.id.confirm_btn).performClick();
        waitFor(NoInstallThemeApkUtils.MSG_DOWNLOAD_FAILED);
        assertTrue(messages.contains(NoInstallThemeApkUtils.MSG_DOWNLOAD_FAILED));
        // The first request the server got was the theme file itself, which the dispatcher
        // answered with 404.
        assertEquals("/themes/red.th", server.takeRequest().getPath());
        assertTrue(logged("noinstall_theme_download_failed {themepkg=" + keyboard + "}"));
        // A failed download leaves no file behind, and isApkExist stays false.
        assertFalse(new File(themeDir, "red.th").exists());
        assertFalse(utils.isApkExist(keyboard));
    }

    @Test
    public void downloadedThemeResourcesAreRead() throws Exception {
        // Uses the app's own package, whose theme file the test expects under the name mms.sth;
        // the built apk is copied there instead of downloaded.
        String pkg = activity.getPackageName();
        utils.checkThemeType(pkg);
        themeDir.mkdirs();
        Files.copy(Paths.get("target/resources.apk"), new File(themeDir, "mms.sth").toPath());
        assertEquals(0xFF6D6D72, utils.getInnerApkColorRes(activity, pkg, "conv_in_sub_text_color"));
        assertNotNull(utils.getInnerApkDrawableRes(activity, pkg, "conv_in_bubble_shape"));
        // Names the theme does not define give neutral values instead of throwing: 0 for a color,
        // null for a drawable, false for a bool and an empty string for the font.
        assertEquals(0, utils.getInnerApkColorRes(activity, pkg, "no_such_color"));
        assertNull(utils.getInnerApkDrawableRes(activity, pkg, "no_such_drawable"));
        assertFalse(utils.getResBool(activity, pkg, "no_such_bool"));
        assertEquals("", utils.scanNoInstallApkFont(activity, pkg, "fonts"));
    }

    @Test
    public void themeFilesAreFollowed() throws Exception {
        // The two packages differ only by the inner segment, and only the one with it counts as a
        // no-install theme.
        assertTrue(utils.isNoInstallApkTheme(SMS_THEME));
        assertFalse(utils.isNoInstallApkTheme("com.theme.mms.blue"));
        // Each file change is followed by updateNoInstallFileNameList before isApkExist is checked
        // again.
        utils.checkThemeType(SMS_THEME);
        assertFalse(utils.isApkExist(SMS_THEME));
        themeDir.mkdirs();
        File file = new File(themeDir, "blue.sth");
        assertTrue(file.createNewFile());
        utils.updateNoInstallFileNameList();
        assertTrue(utils.isApkExist(SMS_THEME));
        assertTrue(file.delete());
        utils.updateNoInstallFileNameList();
        assertFalse(utils.isApkExist(SMS_THEME));
    }
}
