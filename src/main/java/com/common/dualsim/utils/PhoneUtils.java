/*
 * Finds the SIM subscription that SMS goes through and hands out the SmsManager bound to it.
 * API-level checks let older devices fall back to the default manager and a single card. Each
 * instance carries a context and a subscription id. getDefaultPhoneUtils fixes that id when it is
 * made, so a later change of default SIM is not followed by that instance.
 */
package com.common.dualsim.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;

/**
 * The device's SIM subscriptions, through Android's SubscriptionManager, and the SmsManager of one
 * of them.
 */
public class PhoneUtils {
    private Context mContext;
    /**
     * A negative id stands for no subscription; getSmsManager then uses the default manager.
     */
    private int mSubId;

    private PhoneUtils(Context context, int subId) {
        mContext = context;
        mSubId = subId;
    }

    public static PhoneUtils getDefaultPhoneUtils(Context context) {
        return new PhoneUtils(context, defaultSmsSubscriptionId());
    }

    public static PhoneUtils getPhoneUtils(Context context, int subId) {
        return new PhoneUtils(context, subId);
    }

    public int getDefaultSmsSubscriptionId() {
        // Unlike the instance's mSubId, this reads the system default at the time of the call.
        return defaultSmsSubscriptionId();
    }

    // Subscriptions came with Android 5.1 (API 22); below it there is one card and no id.
    private static int defaultSmsSubscriptionId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return DualSimOperationManager.DEFAULT_SIM_CARD_SUB_ID;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // On API 22 and 23 the static getter lives on SmsManager; SubscriptionManager only has
            // it from API 24.
            return SmsManager.getDefaultSmsSubscriptionId();
        }
        return SubscriptionManager.getDefaultSmsSubscriptionId();
    }

    public SmsManager getSmsManager() {
        // getSmsManagerForSubscriptionId exists from API 22, so older devices and negative ids
        // both get the default manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && mSubId >= 0) {
            return SmsManager.getSmsManagerForSubscriptionId(mSubId);
        }
        return SmsManager.getDefault();
    }

    public SubscriptionManager toLMr1() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Callers must handle null below API 22, as getActiveSubscriptionCount does.
            return null;
        }
        return SubscriptionManager.from(mContext);
    }

    public boolean isDualSimCard() {
        // True only with two or more active cards, and always false below API 22.
        return getActiveSubscriptionCount() > 1;
    }

    public int getActiveSubscriptionCount() {
        SubscriptionManager manager = toLMr1();
        return manager == null ? 0 : manager.getActiveSubscriptionInfoCount();
    }
}
