/*
 * Keeps paging state for one online sticker set, keyed by its app id. Callers change the public
 * fields directly; nothing here checks them.
 */
package com.landeza.sticker;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * The stickers of one online page set: what is loaded so far, the last page asked for, and whether
 * the server has more.
 */
public class StickerPagerData {
    /**
     * Pages count from 1.
     */
    public int mCurrentPage = 1;
    public ArrayList<StickerViewData> mViewDatas = new ArrayList<StickerViewData>();
    /**
     * Starts false, so a new set assumes there are more pages to fetch.
     */
    public boolean mIsNoMoreData = false;
    public Drawable mIcon;
    private String mOnlineStickerAppid;

    public StickerPagerData(String onlineStickerAppid) {
        mOnlineStickerAppid = onlineStickerAppid;
    }

    public String getOnlineStickerAppid() {
        return mOnlineStickerAppid;
    }
}
