/*
 * Exercises DualSimOperationManager against two Robolectric subscriptions. It covers which card is
 * chosen and stored, the label shown for each card, single-card detection, the spanned card label,
 * the sub id written with an inserted SMS and read from a parsed one, and the editor hint. Every
 * test starts from twoCards, and the manager reads the same default preferences the test inspects.
 */
package com.common.dualsim.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.SmsMessage;
import android.telephony.SubscriptionManager;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class DualSimOperationManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @Before
    public void twoCards() {
        // Card 11 sits in slot 0 named SIM 1, card 12 sits in slot 1 named only SIM, and card 12
        // is the default for SMS.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).setDisplayName("SIM 1").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(12).setSimSlotIndex(1).setDisplayName("SIM").buildSubscriptionInfo());
        ShadowSubscriptionManager.setDefaultSmsSubscriptionId(12);
    }

    @Test
    public void choiceComesFromDefaultSmsCardAndIsStored() {
        DualSimOperationManager manager = new DualSimOperationManager();
        // With nothing stored, the default SMS card 12 becomes current, is written back to the
        // preferences, and is used for the SMS manager.
        assertEquals(12, manager.getCurrentSubId());
        assertEquals(12, prefs.getInt(DualSimOperationManager.RECORD_SELECTED_SIM_SUBID, 0));
        assertEquals(12, manager.getSmsManager().getSubscriptionId());
        assertEquals("SIM2", manager.getCardMessage(DualSimOperationManager.DEFAULT_SIM_CARD_SUB_ID));
        assertTrue(manager.isDualSimSendMessage());
        assertTrue(manager.isDualSimUser());
        assertEquals(2, manager.getSimCounts());
    }

    @Test
    public void storedChoiceWins() {
        // A stored choice of 11 overrides the default SMS card 12.
        prefs.edit().putInt(DualSimOperationManager.RECORD_SELECTED_SIM_SUBID, 11).commit();
        assertEquals(11, new DualSimOperationManager().getCurrentSubId());
    }

    @Test
    public void cardLabelsKeepNumberedNamesAndKeepLastLabelForUnknownCard() {
        DualSimOperationManager manager = new DualSimOperationManager();
        // Card 11's name SIM 1 stays as given, while card 12's plain SIM is expected as SIM2.
        assertEquals("SIM 1", manager.getCardMessage(11));
        assertEquals("SIM2", manager.getCardMessage(12));
        // Card 99 does not exist, yet the expected label is the last one produced, SIM2.
        assertEquals("SIM2", manager.getCardMessage(99));
    }

    @Test
    public void oneCardIsNoDualSimUser() {
        // Replacing the list with one card drops the count to 1 and turns off both dual-SIM
        // checks.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setDisplayName("SIM").buildSubscriptionInfo());
        DualSimOperationManager manager = new DualSimOperationManager();
        assertFalse(manager.isDualSimUser());
        assertFalse(manager.isDualSimSendMessage());
        assertEquals(1, manager.getSimCounts());
    }

    @Test
    public void spannedCardMessageSaysViaForIncoming() {
        DualSimOperationManager manager = new DualSimOperationManager();
        // Incoming labels get a newline and via, outgoing ones only the newline, and an empty
        // label yields empty text.
        assertEquals("\nvia SIM2", manager.getAddSpannedCardMessage("SIM2", true, Color.BLACK).toString());
        CharSequence outgoing = manager.getAddSpannedCardMessage("SIM2", false, Color.BLACK);
        assertEquals("\nSIM2", outgoing.toString());
        ForegroundColorSpan color = manager.getAddSpannedCardMessage("SIM2", false, Color.BLACK).getSpans(0, 5, ForegroundColorSpan.class)[0];
        // Black is passed in, yet the span is expected in the grey rgb(95, 95, 95).
        assertEquals(Color.rgb(95, 95, 95), color.getForegroundColor());
        assertEquals("", manager.getAddSpannedCardMessage("", true, Color.BLACK).toString());
    }

    @Test
    public void addMessageToUriInsertsSubId() {
        Uri uri = Uri.parse("content://sms/sent");
        DualSimOperationManager.addMessageToUri(app.getContentResolver(), uri, 12, "5550100", "hi", null, 1000L, true, false, -1L);
        // Robolectric's content resolver records inserts, so the values can be read back without a
        // provider.
        ContentValues values = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(Integer.valueOf(12), values.getAsInteger(DualSimOperationManager.SUB_ID));
        assertEquals("5550100", values.getAsString("address"));
        // With false and -1 as the last two arguments, the values carry no status and no
        // thread_id.
        assertFalse(values.containsKey("thread_id"));
        assertFalse(values.containsKey("status"));
    }

    @Test
    public void subIdIsReadFromSmsMessage() throws Exception {
        SmsMessage sms = SmsMessage.createFromPdu(hex("07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07"), SmsMessage.FORMAT_3GPP);
        // setSubId is called by reflection, and getSubId must then read 12 back from the message.
        SmsMessage.class.getMethod("setSubId", int.class).invoke(sms, 12);
        assertEquals(12, DualSimOperationManager.getSubId(sms));
    }

    @Test
    public void hintShowsCardAndStoresIt() {
        EditText editor = new EditText(app);
        DualSimOperationManager.setTextEditorHintText(editor, "SIM2", 20, "Message");
        assertEquals("Message(SIM2)", editor.getHint().toString());
        assertEquals("SIM2", prefs.getString(DualSimOperationManager.RECORD_SELECTED_SIM, null));

        // Clearing the preferences lets the null below show that an empty label stores nothing.
        prefs.edit().clear().commit();
        DualSimOperationManager.setTextEditorHintText(editor, "", 20, "Message");
        assertEquals("Message", editor.getHint().toString());
        assertNull(prefs.getString(DualSimOperationManager.RECORD_SELECTED_SIM, null));
    }

    private static byte[] hex(String s) {
        // Two hex digits make one byte, and the cast wraps values above 127, so F0 gives 240 and
        // then -16.
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
