// Stand-in for the in-app billing service (not rebuilt here). It answers later, on the main
// thread, and always unpaid: only a test's own call to setPaidForTest makes it answer paid.
package com.android.common.inbuymodule;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.common.inbuymodule.bill.IabHelper;

public class InappBuy {
    public interface OnQueryFinishedListener {
        void onFinished(boolean result);
    }

    private static InappBuy sInstance;
    private static String sRSAKey;
    private static boolean sPaid = false;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IabHelper mHelper;
    private OnQueryFinishedListener mFinishedListener;
    private OnQueryFinishedListener mBuyListener;

    public static synchronized InappBuy getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new InappBuy();
        }
        return sInstance;
    }

    public static void setRSAKey(String key) {
        sRSAKey = key;
    }

    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    public boolean isActive() {
        return mHelper != null;
    }

    // Queries the purchases; the answer reaches the finished listener.
    public void onInAppBilling() {
        mHelper = new IabHelper(this);
        mHandler.post(new Runnable() {
            public void run() {
                answer(mFinishedListener);
            }
        });
    }

    public void setFinishedListener(OnQueryFinishedListener listener) {
        mFinishedListener = listener;
    }

    public void setBuyListener(OnQueryFinishedListener listener) {
        mBuyListener = listener;
    }

    // Starts a purchase; with no store behind it, the answer reaches the buy listener.
    public void onUpgradeAppButtonClicked(Activity activity) {
        if (mHelper == null) {
            mHelper = new IabHelper(this);
        }
        mHandler.post(new Runnable() {
            public void run() {
                answer(mBuyListener);
            }
        });
    }

    public IabHelper getHelper() {
        return mHelper;
    }

    public void dispose() {
        mHelper = null;
        mFinishedListener = null;
        mBuyListener = null;
    }

    public void onPurchaseResult() {
        answer(mBuyListener);
    }

    private void answer(OnQueryFinishedListener listener) {
        if (listener != null) {
            listener.onFinished(sPaid);
        }
    }
}
