/*
 * Describes one bubble shape. The id is fixed at construction, while the package, preview id and
 * the two flags are public fields that other code sets.
 */
package com.common.bubble.module.data;

/**
 * One bubble shape: the drawable named by its id in the package that holds it, with a preview.
 */
public class CustomBubbleShapeInfo {
    private String mId;
    public String mPackageName;
    public int mPreviewResId;
    public boolean mIsUsed;
    public boolean mApplyBubble;

    public CustomBubbleShapeInfo(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }
}
