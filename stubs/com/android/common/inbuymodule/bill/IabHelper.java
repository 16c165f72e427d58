// Stand-in for the in-app billing helper (not rebuilt here): the purchase result on its request
// code goes back to InappBuy, which answers unpaid unless a test made it answer paid.
package com.android.common.inbuymodule.bill;

import android.content.Intent;

import com.android.common.inbuymodule.InappBuy;

public class IabHelper {
    public static final int PURCHASE_REQUEST_CODE = 10001;
    private final InappBuy mInappBuy;

    public IabHelper(InappBuy inappBuy) {
        mInappBuy = inappBuy;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PURCHASE_REQUEST_CODE) {
            return false;
        }
        mInappBuy.onPurchaseResult();
        return true;
    }
}
