/*
 * Plain JUnit tests, with no Robolectric runner, for TrackerHelper. A Tracker subclass records
 * every screen name and hit map. The tests compare those maps with the Google Analytics hit fields
 * TrackerHelper should build: &t for hit type, &ec, &ea and &el for event category, action and
 * label, and &cd1 for custom dimension 1. They also check the per-key send limit.
 */
package com.sms.ga.module.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrackerHelperTest {
    private final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();
    private final List<String> screens = new ArrayList<String>();

    /**
     * Only setScreenName and send are overridden, so the tests see exactly what TrackerHelper
     * passes to them.
     */
    private final Tracker tracker = new Tracker() {
        @Override
        public void setScreenName(String screenName) {
            screens.add(screenName);
        }

        @Override
        public void send(Map<String, String> hit) {
            hits.add(hit);
        }
    };

    @Test
    public void launchCarriesLabelAndDimension() {
        TrackerHelper.sendLaunch(tracker, "first", "organic");
        // The launch label goes to the event label and the second argument to custom dimension 1.
        assertEquals(Map.of("&t", "event", "&ec", "launch", "&ea", "launch", "&el", "first", "&cd1", "organic"), hits.get(0));
    }

    @Test
    public void sendRecvEventsAreLabelledBySimCountAndLimitedPerAction() {
        // Five calls give four hits: the second sendSentSms is dropped even with other arguments,
        // because the limit is kept per action.
        TrackerHelper.sendSentSms(tracker, true, 1);
        TrackerHelper.sendRecvSms(tracker, false, 2);
        TrackerHelper.sendSentMms(tracker, true, 0);
        TrackerHelper.sendRecvMms(tracker, true, 3);
        TrackerHelper.sendSentSms(tracker, false, 2);
        assertEquals(4, hits.size());
        // SIM count and result become the label: 1 gives sim, 2 dualsim and 0 nosim, each followed
        // by success or failure. For 3 the label is empty, result included.
        assertEquals(Map.of("&t", "event", "&ec", "send_recv", "&ea", "send_sms", "&el", "sim success"), hits.get(0));
        assertEquals("recv_sms dualsim failure", hits.get(1).get("&ea") + " " + hits.get(1).get("&el"));
        assertEquals("send_mms nosim failure", hits.get(2).get("&ea") + " " + hits.get(2).get("&el"));
        assertEquals("recv_mms ", hits.get(3).get("&ea") + " " + hits.get(3).get("&el"));
    }

    @Test
    public void limitHoldsBackSecondSendUnderSameKeyOnly() {
        // The first check of a key returns false and lets the event through; the second returns
        // true and holds it back, while a new key starts fresh.
        GaEventLimitUtil limit = GaEventLimitUtil.getInstance();
        assertFalse(limit.isLimitGaEventSend("limit_key_a"));
        assertTrue(limit.isLimitGaEventSend("limit_key_a"));
        assertFalse(limit.isLimitGaEventSend("limit_key_b"));
    }

    @Test
    public void screenViewsCarryTheNameAndFailuresAreCaught() {
        // The repeated limited screen view is dropped, but sendScreenView is not limited. Each
        // screen view sets the name on the tracker and then sends a hit holding only the
        // screenview type.
        TrackerHelper.limitSendScreenView(tracker, "conversation_list");
        TrackerHelper.limitSendScreenView(tracker, "conversation_list");
        TrackerHelper.sendScreenView(tracker, "settings");
        assertEquals(List.of("conversation_list", "settings"), screens);
        assertEquals(Map.of("&t", "screenview"), hits.get(1));

        // The test passes only if sendScreenView catches the exception this tracker throws.
        TrackerHelper.sendScreenView(new Tracker() {
            @Override
            public void send(Map<String, String> hit) {
                throw new IllegalStateException("offline");
            }
        }, "compose");
    }

    @Test
    public void emojiSearchEvent() {
        TrackerHelper.sendEmojiSearch(tracker);
        // The emoji search event carries no label.
        assertEquals(Map.of("&t", "event", "&ec", "emoji", "&ea", "emoji_search"), hits.get(0));
    }
}
