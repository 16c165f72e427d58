// Stand-in for the ad service's banner view (the ad SDK is not rebuilt here): a plain view that
// shows a placeholder banner with its ad unit and tells its listener that the ad loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private String mAdUnitId;
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        setMinHeight((int) (adSize.mHeightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        mAdListener = listener;
    }

    /**
     * The real SDK loads the ad over the network, reports back later and can fail, but this stub
     * calls onAdLoaded at once and never fails.
     */
    public void loadAd(AdRequest request) {
        setText("Ad: " + mAdUnitId);
        if (mAdListener != null) {
            mAdListener.onAdLoaded();
        }
    }

    public void resume() {
    }

    public void destroy() {
        mAdListener = null;
    }
}
