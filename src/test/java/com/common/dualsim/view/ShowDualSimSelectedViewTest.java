/*
 * Robolectric tests for the dual-SIM picker view. Each test fakes the active subscriptions through
 * ShadowSubscriptionManager and then inflates the picker from its layout. It then checks what
 * setVisibility() shows, how the list rows are filled, and what a row tap hands to
 * SelectSimCallback.
 */
package com.common.dualsim.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.SubscriptionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.common.dualsim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class ShowDualSimSelectedViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Written only by the SelectSimCallback in the first test; they stay 0 and null until a row
     * tap calls it.
     */
    private int mSelectedSubId;
    private String mSelectedLabel;

    private ShowDualSimSelectedView inflate() {
        // Inflates with no parent, so the layout's root itself must be a ShowDualSimSelectedView
        // or the cast throws.
        ShowDualSimSelectedView view = (ShowDualSimSelectedView) LayoutInflater.from(activity).inflate(R.layout.dual_sim_listview, null);
        activity.setContentView(view);
        return view;
    }

    @Test
    public void twoCardsListedAndTapSelectsCard() {
        // Two active cards: id 21 in slot 0 named SIM with a number, and id 22 in slot 1 named
        // Work 2 with none. The rows below are checked against exactly these values.
        shadowOf(activity.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(21).setSimSlotIndex(0).setDisplayName("SIM").setNumber("5550101").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(22).setSimSlotIndex(1).setDisplayName("Work 2").buildSubscriptionInfo());
        // With 22 as the default SMS card, the default message is that card's display name, Work
        // 2, taken as it is.
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(22);
        ShowDualSimSelectedView picker = inflate();
        // Inflation alone leaves the picker hidden; it only shows after setVisibility() finds two
        // cards.
        assertEquals(View.GONE, picker.getVisibility());
        assertEquals("Work 2", picker.getDefaultSimCardMessage());

        picker.setVisibility();
        assertEquals(View.VISIBLE, picker.getVisibility());
        ListView list = (ListView) picker.findViewById(R.id.dual_sim_list);
        // Robolectric builds the ListView's rows here, since no real layout pass runs and
        // getChildAt would otherwise find no children.
        shadowOf(list).populateItems();
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        // Slot 0 shows the icon text 1, and its name SIM is shown as SIM1 rather than as given,
        // unlike Work 2 in the default message.
        assertEquals("1", ((TextView) first.findViewById(R.id.dual_sim_icon)).getText().toString());
        assertEquals("SIM1", ((TextView) first.findViewById(R.id.dual_sim_card_diisplayname)).getText().toString());
        // The number line is visible for the card with a number and GONE for the card without one.
        assertEquals(View.VISIBLE, first.findViewById(R.id.dual_sim_card_phone_number).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.dual_sim_card_phone_number).getVisibility());

        picker.setSelectSimCallback(new ShowDualSimSelectedView.SelectSimCallback() {
            public void selectSim(int subscriptionId, String cardMessage) {
                mSelectedSubId = subscriptionId;
                mSelectedLabel = cardMessage;
            }
        });
        // Tapping row 0 hides the picker and hands the callback the card's subscription id 21
        // together with the label the row shows, SIM1, not the raw display name.
        shadowOf(list).performItemClick(0);
        assertEquals(View.GONE, picker.getVisibility());
        assertEquals(21, mSelectedSubId);
        assertEquals("SIM1", mSelectedLabel);
    }

    @Test
    public void oneCardStaysHiddenAndListsNothing() {
        // A single card with no slot set; no default SMS card is chosen in this test.
        shadowOf(activity.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(21).setDisplayName("SIM").buildSubscriptionInfo());
        ShowDualSimSelectedView picker = inflate();
        // With one card, setVisibility() keeps the picker GONE and never sets an adapter, so the
        // list's adapter is null rather than empty. The default message is an empty string, not
        // null.
        picker.setVisibility();
        assertEquals(View.GONE, picker.getVisibility());
        assertNull(((ListView) picker.findViewById(R.id.dual_sim_list)).getAdapter());
        assertEquals("", picker.getDefaultSimCardMessage());
    }
}
