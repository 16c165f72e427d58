/*
 * Launches MessageSettingActivity under Robolectric and checks what it shows over time, its
 * banner, how it reacts to online values and purchase state, and the static online-flag helpers.
 * Billing and the paid flag outlive one test, so they are reset after each. List content is read
 * back through shownTexts after the main looper has been advanced by fixed amounts.
 */
package com.brimetia.mms.ui.iosactivity;

import static com.analytics.module.AnalyticLog.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.analytics.module.AnalyticWrapper;
import com.android.common.inbuymodule.InappBuy;
import com.brimetia.mms.ConstSetting;
import com.brimetia.mms.ui.ios.My;
import com.brimetia.mms.util.HelperPeople;
import com.crazystudio.mms.core.R;
import com.google.android.gms.ads.AdView;
import com.lantavel.common.utilsmodule.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageSettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * InappBuy.getInstance and the static paid flag outlive a single test, so each test ends with
     * the billing instance disposed and the flag cleared; a test that launches twice also calls
     * this in between.
     */
    @After
    public void resetBilling() {
        InappBuy.getInstance(app).dispose();
        InappBuy.setPaidForTest(false);
    }

    private MessageSettingActivity launch(Intent intent) {
        // setup drives the activity from create through resume; idle then runs only the work
        // already due, leaving delayed posts for runFor.
        MessageSettingActivity activity = Robolectric.buildActivity(MessageSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private MessageSettingActivity launch() {
        return launch(new Intent(app, MessageSettingActivity.class));
    }

    private static List<String> shownTexts(Activity activity) {
        ViewGroup container = (ViewGroup) activity.findViewById(My.R.id.linearContainer);
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            // Each child yields one string, either its own text or the text of its body_text view,
            // so list positions follow screen order.
            TextView text = child instanceof TextView ? (TextView) child : (TextView) child.findViewById(My.R.id.body_text);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    private static void runFor(long millis) {
        // Moves the paused looper's clock forward and runs every delayed message that falls due
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void screenShowsGroupsInTurnWithBanner() {
        MessageSettingActivity activity = launch();
        assertEquals("Settings", activity.getTitle().toString());
        assertTrue(InappBuy.getInstance(app).isActive());
        // Nothing is listed right after launch, because the groups arrive through delayed posts.
        assertTrue(shownTexts(activity).isEmpty());

        runFor(200);
        assertEquals(List.of("Buy Pro", app.getString(R.string.pref_summary_buy_pro), "Emoji"), shownTexts(activity));

        // 200 plus 1000 makes 1200 ms in all; subList(3, ...) skips the three entries already
        // checked after the first 200 ms.
        runFor(1000);
        List<String> texts = shownTexts(activity);
        assertEquals(List.of("Notifications", "Sending", app.getString(R.string.pref_send_receive_notification_desc),
                "SMS", "MMS", app.getString(R.string.pref_mms_sms_message_desc),
                "Templates", "Timestamps", app.getString(R.string.pref_extra_template_timestamp_desc)), texts.subList(3, texts.size()));

        RelativeLayout banner = (RelativeLayout) activity.findViewById(R.id.mainLayout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The default unit id applies when no online value overrides it, as the next test does.
        assertEquals("Ad: " + ConstSetting.SETTING_ADSID, ((AdView) banner.getChildAt(0)).getText().toString());
        // Both events are read back from the AnalyticWrapper log lines.
        assertTrue(logged("setting_ad_loaded"));
        assertTrue(logged("open_activity {name=setting}"));
    }

    @Test
    public void boughtShowsBubbleStyleWithoutBannerOrBilling() {
        // A bought status saved before launch is expected to skip billing, show Bubble Style in
        // place of Buy Pro, and hide the banner.
        AppUtils.saveStatus(app, true);
        MessageSettingActivity activity = launch();
        runFor(1200);
        assertFalse(InappBuy.getInstance(app).isActive());
        assertEquals(List.of("Bubble Style", app.getString(HelperPeople.getLocalResourceId(app, "string", "pref_summary_bubble_style")), "Emoji"),
                shownTexts(activity).subList(0, 3));
        assertEquals(View.GONE, activity.findViewById(R.id.mainLayout).getVisibility());
    }

    @Test
    public void onlineValuesSwitchAdsOffOrChangeTheUnit() {
        AnalyticWrapper.setOnlineKeyValue(app, "publish-adsid-first", "online-unit");
        RelativeLayout banner = (RelativeLayout) launch().findViewById(R.id.mainLayout);
        assertEquals("Ad: online-unit", ((AdView) banner.getChildAt(0)).getText().toString());
        // Clears the billing state from the first launch before the second one.
        resetBilling();

        // Upper-case FALSE, like the mixed-case values in onlineFlagsHaveDefaultsAndOverrides, is
        // expected to be read regardless of case; the banner is hidden and gets no ad view.
        AnalyticWrapper.setOnlineKeyValue(app, "publish-allow-setting", "FALSE");
        banner = (RelativeLayout) launch().findViewById(R.id.mainLayout);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void confirmedPurchaseSavesStatusAndRemovesBanner() {
        // With the paid flag set before launch, the purchase is confirmed during launch, the
        // bought status is saved, and the banner is emptied and hidden.
        InappBuy.setPaidForTest(true);
        MessageSettingActivity activity = launch();
        assertTrue(HelperPeople.buyTest(app, false));
        RelativeLayout banner = (RelativeLayout) activity.findViewById(R.id.mainLayout);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void checkbuyGoesToPurchaseWithStoreAppAndResultReachesHelper() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // An installed store package sends checkbuy into the purchase flow; without it the screen
        // opens the store page instead, as the next test shows.
        shadowOf(app.getPackageManager()).installPackage(store);
        MessageSettingActivity activity = launch(new Intent(app, MessageSettingActivity.class).putExtra("checkbuy", "1"));
        assertTrue(logged("click_buy_pro {from=activity}"));
        assertTrue(logged("result=result:false"));
        assertFalse(HelperPeople.buyTest(app, false));

        InappBuy.setPaidForTest(true);
        // Now that the flag reports paid, request code 10001 with RESULT_OK must lead to a saved
        // bought status.
        activity.onActivityResult(10001, Activity.RESULT_OK, new Intent());
        assertTrue(HelperPeople.buyTest(app, false));
    }

    @Test
    public void checkbuyWithoutStoreAppOpensStorePage() {
        MessageSettingActivity activity = launch(new Intent(app, MessageSettingActivity.class).putExtra("checkbuy", "1"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.brimetia.mms", started.getDataString());
    }

    @Test
    public void onlineFlagsHaveDefaultsAndOverrides() {
        // Without online values the helpers fall back to defaults: the gift is on and both
        // text-link popups are off.
        assertEquals("Emoji Guess", MessageSettingActivity.getDefaultTitle(app));
        assertTrue(MessageSettingActivity.getDefaultPkg(app).startsWith("com.barleygame.guessemoji"));
        assertTrue(MessageSettingActivity.checkYhEnable(app));
        assertFalse(MessageSettingActivity.checkYhTextLinkEnable(app));
        assertFalse(MessageSettingActivity.checkYhComposeTextLinkEnable(app));

        AnalyticWrapper.setOnlineKeyValue(app, "gift_default_pkg_title", "Online Title");
        AnalyticWrapper.setOnlineKeyValue(app, "gift_default_package", "com.online.pkg");
        AnalyticWrapper.setOnlineKeyValue(app, "yh_enable_gift", "False");
        AnalyticWrapper.setOnlineKeyValue(app, "yh_enable_textlink_popup", "TRUE");
        AnalyticWrapper.setOnlineKeyValue(app, "yh_enable_textlink_compose", "true");
        assertEquals("Online Title", MessageSettingActivity.getDefaultTitle(app));
        assertEquals("com.online.pkg", MessageSettingActivity.getDefaultPkg(app));
        assertFalse(MessageSettingActivity.checkYhEnable(app));
        assertTrue(MessageSettingActivity.checkYhTextLinkEnable(app));
        assertTrue(MessageSettingActivity.checkYhComposeTextLinkEnable(app));
    }
}
