/*
 * Shows a poster row as a StickerItemView whose address is the sticker's online picture address.
 */
package com.landeza.sticker.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.landeza.sticker.StickerViewData;

/**
 * A poster row: the sticker's picture, across the list.
 */
public class StickerPosterItemView extends StickerItemView {
    public StickerPosterItemView(Context context) {
        super(context);
    }

    public StickerPosterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPosterPagerData(StickerViewData data) {
        // The data is stored before loading, so getPosterViewData returns it at once; the same
        // address given again does not reload.
        setStickerViewData(data);
        setDraweeViewUri(Uri.parse(data.getOnlineImgUrl()));
    }

    public StickerViewData getPosterViewData() {
        return getStickerViewData();
    }
}
