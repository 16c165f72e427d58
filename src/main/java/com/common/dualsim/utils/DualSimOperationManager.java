/*
 * Keeps the chosen SIM subscription for SMS work and provides helpers built around it. The single
 * instance reads the stored subscription id from default shared preferences in its constructor, so
 * setContext must run before the first getInstance; the static helpers that touch preferences need
 * it too. getSmsManager, getCardMessage and isDualSimSendMessage work from that current id, while
 * addMessageToUri and getSubId write and read the subscription of individual messages. Card labels
 * are turned into small colored spans or editor hints, and the hint path also stores the label
 * back to preferences.
 */
package com.common.dualsim.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.telephony.SubscriptionInfo;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class DualSimOperationManager
{
  /**
   * Marks "no concrete subscription". It is the preference default, the failure result of
   * getSubId, and the value setCardMessage replaces with the current id.
   */
  public static final int DEFAULT_SIM_CARD_SUB_ID = -10;
  public static final String RECORD_SELECTED_SIM = "record_selected_sim";
  public static final String RECORD_SELECTED_SIM_SUBID = "record_selected_sim_subid";
  public static final String SUB_ID = "sub_id";
  /**
   * Each projection ends with sub_id, so queried rows carry the subscription they belong to.
   */
  public static final String[] DUAL_SIM_PROJECTION = { "transport_type", "_id", "thread_id", "address", "body", "date", "read", "type", "status", "locked", "error_code", "sub", "sub_cs", "date", "read", "m_type", "msg_box", "d_rpt", "rr", "err_type", "locked", "sub_id" };
  public static final String[] DUAL_SIM_SEND_PROJECTION = { "_id", "thread_id", "address", "body", "status", "sub_id" };
  public static final String[] DUAL_SIM_SMS_STATUS_PROJECTION = { "thread_id", "date", "address", "subject", "body", "sub_id" };
  /**
   * volatile so that the double-checked creation in getInstance publishes a fully built instance
   * to other threads.
   */
  private static volatile DualSimOperationManager mManager;
  private static Context mContext;
  private int mCurrentSubId = 0;
  private SmsManager mSmsManager;
  private String mCardMessage;

  public static void setContext(Context context)
  {
    mContext = context;
  }

  public static DualSimOperationManager getInstance() {
    if (mManager == null) {
      synchronized (DualSimOperationManager.class) {
        if (mManager == null) {
          mManager = new DualSimOperationManager();
        }
      }
    }
    return mManager;
  }

  public DualSimOperationManager() {
    // A missing preference reads as DEFAULT_SIM_CARD_SUB_ID. The default SMS subscription is then
    // taken and stored, so later instances read it directly.
    this.mCurrentSubId = PreferenceManager.getDefaultSharedPreferences(mContext).getInt(RECORD_SELECTED_SIM_SUBID, DEFAULT_SIM_CARD_SUB_ID);
    if (this.mCurrentSubId == DEFAULT_SIM_CARD_SUB_ID) {
      this.mCurrentSubId = PhoneUtils.getDefaultPhoneUtils(mContext).getDefaultSmsSubscriptionId();
      PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt(RECORD_SELECTED_SIM_SUBID, this.mCurrentSubId).commit();
    }
  }

  public SmsManager getSmsManager() {
    // Created once and cached. setCurrentSubId does not replace a cached manager; only
    // setSmsManager does.
    if (this.mSmsManager == null)
      if (this.mCurrentSubId != DEFAULT_SIM_CARD_SUB_ID)
        this.mSmsManager = PhoneUtils.getPhoneUtils(mContext, this.mCurrentSubId).getSmsManager();
      else
        this.mSmsManager = SmsManager.getDefault();
    return this.mSmsManager;
  }

  public void setSmsManager(SmsManager smsManager)
  {
    this.mSmsManager = smsManager;
  }

  public int getCurrentSubId() {
    return this.mCurrentSubId;
  }

  public void setCurrentSubId(int currentSubId) {
    this.mCurrentSubId = currentSubId;
  }

  /**
   * Recomputes the label first. If no active subscription matches, the label from an earlier call,
   * or null, is returned.
   */
  public String getCardMessage(int sub_id) {
    setCardMessage(sub_id);
    return this.mCardMessage;
  }

  public void setCardMessage(int sub_id) {

    PhoneUtils phoneUtils = PhoneUtils.getDefaultPhoneUtils(mContext);
    // DEFAULT_SIM_CARD_SUB_ID selects the currently chosen subscription.
    if (DEFAULT_SIM_CARD_SUB_ID == sub_id) {
      sub_id = this.mCurrentSubId;
    }
    if (phoneUtils.toLMr1() != null) {
      List<SubscriptionInfo> list = phoneUtils.toLMr1().getActiveSubscriptionInfoList();
      if ((list != null) && (list.size() > 0))
        for (int i = 0; i < list.size(); i++)
          if (list.get(i).getSubscriptionId() == sub_id)
          {
            String str = list.get(i).getDisplayName().toString();
            // A matching entry with an empty name leaves the label unchanged.
            if (TextUtils.isEmpty(str))
              continue;
            // Names already containing 1 or 2 are kept as they are. Otherwise the 1-based list
            // position is appended, so "SIM" at index 0 becomes "SIM1".
            if ((str.contains("1")) || (str.contains("2")))
              this.mCardMessage = str;
            else
              this.mCardMessage = (str + (i + 1));
          }
    }
  }

  public boolean isDualSimSendMessage()
  {
    // Subscription APIs require API 22. Dual-SIM sending also needs a concrete subscription, not
    // DEFAULT_SIM_CARD_SUB_ID.
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) && (PhoneUtils.getDefaultPhoneUtils(mContext).isDualSimCard()) && (this.mCurrentSubId != DEFAULT_SIM_CARD_SUB_ID);
  }

  /**
   * Unlike isDualSimSendMessage, this holds even when the current id is DEFAULT_SIM_CARD_SUB_ID.
   */
  public boolean isDualSimUser() {
    return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) && (PhoneUtils.getDefaultPhoneUtils(mContext).isDualSimCard());
  }

  public SpannableStringBuilder getAddSpannedCardMessage(String cardMessage, boolean isIncoming, int color)
  {
    SpannableStringBuilder spannableCardMesg = new SpannableStringBuilder();
    // An empty label yields an empty builder, so appending it changes nothing.
    if (!TextUtils.isEmpty(cardMessage)) {
      // Incoming messages put "via" before the label. Both forms start on a new line below the
      // message text.
      String subStr = isIncoming ? "\nvia " + cardMessage : "\n" + cardMessage;
      SpannableStringBuilder ssb = new SpannableStringBuilder(subStr);
      // 10 dip text. The spans are exclusive at both ends, so text typed at either edge does not
      // inherit them.
      ssb.setSpan(new AbsoluteSizeSpan(10, true), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The color passes through ColorUtils.blendColorByShadow before it is applied.
      color = ColorUtils.blendColorByShadow(color, 255, 160);
      ssb.setSpan(new ForegroundColorSpan(color), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableCardMesg = ssb;
    }
    return spannableCardMesg;
  }

  public static Uri addMessageToUri(ContentResolver resolver, Uri uri, int sub_id, String address, String body, String subject, Long date, boolean read, boolean deliveryReport, long threadId)
  {
    ContentValues values = new ContentValues(7);

    values.put("address", address);
    // Columns are left out instead of being written as null: date when it is absent, and thread_id
    // when threadId is -1.
    if (date != null) {
      values.put("date", date);
    }
    // read is stored as 1 or 0.
    values.put("read", read ? Integer.valueOf(1) : Integer.valueOf(0));
    values.put("subject", subject);
    values.put("body", body);
    if (deliveryReport) {
      // The pending status is written only when a delivery report is requested. Otherwise the
      // column is left to the provider.
      values.put("status", Integer.valueOf(Telephony.Sms.STATUS_PENDING));
    }
    if (threadId != -1L) {
      values.put("thread_id", Long.valueOf(threadId));
    }
    // sub_id is written on every insert, so the row records which subscription it belongs to.
    values.put(SUB_ID, Integer.valueOf(sub_id));
    return resolver.insert(uri, values);
  }

  /**
   * The subscription id is read by reflection. Any of the caught reflection failures yields
   * DEFAULT_SIM_CARD_SUB_ID.
   */
  public static int getSubId(SmsMessage sms)
  {
    int subId = DEFAULT_SIM_CARD_SUB_ID;
    Method method = null;
    try {
      method = SmsMessage.class.getMethod("getSubId");
      subId = ((Integer)method.invoke(sms)).intValue();
    }
    catch (NoSuchMethodException e) {
      e.printStackTrace();
      subId = DEFAULT_SIM_CARD_SUB_ID;
    }
    catch (InvocationTargetException e) {
      e.printStackTrace();
      subId = DEFAULT_SIM_CARD_SUB_ID;
    }
    catch (IllegalAccessException e) {
      e.printStackTrace();
      subId = DEFAULT_SIM_CARD_SUB_ID;
    }
    return subId;
  }

  public static void setTextEditorHintText(EditText textEditor, String cardMessage, int textEditorSize, String defaultHintText)
  {
    // An empty label keeps the plain hint and does not touch the stored label.
    if (TextUtils.isEmpty(cardMessage)) {
      textEditor.setHint(defaultHintText);
    } else {
      SpannableStringBuilder hintText = null;
      String text = cardMessage;
      // A label that already contains "(" is used as is. Otherwise it is wrapped, so "SIM1"
      // becomes "(SIM1)".
      if (!cardMessage.contains("(")) {
        text = "(" + cardMessage + ")";
      }
      SpannableStringBuilder ssb = new SpannableStringBuilder(text);
      // The label is drawn at three fifths of the editor size in dip, using integer division: 20
      // gives 12 and 16 gives 9.
      ssb.setSpan(new AbsoluteSizeSpan(textEditorSize * 3 / 5, true), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      hintText = new SpannableStringBuilder(defaultHintText).append(ssb);
      textEditor.setHint(hintText);
      // Persists the label under RECORD_SELECTED_SIM. This static path needs setContext to have
      // been called.
      PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(RECORD_SELECTED_SIM, cardMessage).commit();
    }
  }

  /**
   * Count of active subscriptions as reported by PhoneUtils.
   */
  public int getSimCounts() {
    return PhoneUtils.getDefaultPhoneUtils(mContext).getActiveSubscriptionCount();
  }
}
