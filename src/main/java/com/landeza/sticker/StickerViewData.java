/*
 * Describes one sticker: the package name, the image file name, and an online picture address that
 * starts empty.
 */
package com.landeza.sticker;

/**
 * One sticker: the package it comes from, its image name and, for an online one, its picture's
 * address.
 */
public class StickerViewData {
    public String mPkgName;
    public String mImgName;
    private String mOnlineImgUrl = "";

    public StickerViewData(String pkgName, String title, String imgType) {
        mPkgName = pkgName;
        // The file name is title, a dot, then type; for example, "smile" and "png" give
        // "smile.png".
        mImgName = title + "." + imgType;
    }

    public String getOnlineImgUrl() {
        return mOnlineImgUrl;
    }

    public void setOnlineImgUrl(String onlineImgUrl) {
        mOnlineImgUrl = onlineImgUrl;
    }
}
