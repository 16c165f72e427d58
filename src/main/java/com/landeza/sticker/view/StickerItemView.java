/*
 * Shows one sticker cell, loading its picture over Volley from an address and setting its height
 * from its width and a ratio. All cells share one lazily made request queue. Each cell remembers
 * the last address it was given and ignores replies for older ones, so recycled cells in a list
 * show the right picture.
 */
package com.landeza.sticker.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.landeza.sticker.StickerViewData;

/**
 * A sticker cell: shows the picture at an address, its height set by the item ratio.
 */
public class StickerItemView extends ImageView {
    /**
     * Shared by every cell and built on the application context, so it holds no activity.
     */
    private static RequestQueue sImageQueue;
    private StickerViewData mStickerViewData;
    private float mItemRatio = 1.0f;
    private String mImageUrl;

    public StickerItemView(Context context) {
        super(context);
    }

    public StickerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDraweeViewUri(Uri uri) {
        final String url = uri.toString();
        // Asking again for the same address keeps the current image and makes no new request.
        if (url.equals(mImageUrl)) {
            return;
        }
        mImageUrl = url;
        // Cleared so a recycled cell shows nothing, rather than its previous sticker, while the
        // new picture loads.
        setImageDrawable(null);
        if (sImageQueue == null) {
            sImageQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        sImageQueue.add(new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                // A recycled cell may show another sticker by now.
                if (url.equals(mImageUrl)) {
                    setImageBitmap(bitmap);
                }
            }
        }, 0, 0, Bitmap.Config.ARGB_8888, null));
    }

    public void setSpanSpace(int space) {
        // Equal padding on all four sides shrinks the picture inside the cell and leaves gaps
        // between neighbours.
        setPadding(space, space, space, space);
    }

    // The width-to-height ratio of the cell.
    public void setItemRatio(float ratio) {
        // Layout is only requested when the ratio actually changes.
        if (ratio != mItemRatio) {
            mItemRatio = ratio;
            requestLayout();
        }
    }

    public void setStickerViewData(StickerViewData data) {
        mStickerViewData = data;
    }

    public StickerViewData getStickerViewData() {
        return mStickerViewData;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The parent's height spec is overridden. Width 300 with ratio 0.75 gives 400; the default
        // 1 gives a square.
        setMeasuredDimension(width, (int) (width / mItemRatio));
    }
}
