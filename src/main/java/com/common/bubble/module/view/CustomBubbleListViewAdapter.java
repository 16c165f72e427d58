/*
 * Binds bubble shape entries into rows, each showing a preview image, an optional shape overlay, a
 * used tag and an animated download hint. Images come from the resources of the package named in
 * each entry, or from this app's package when none is given. setItemWidth sizes every row's
 * container and triggers a rebind; until it is called the width is 0. setBubbleDrawableData
 * replaces the list and rebinds.
 */
package com.common.bubble.module.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.bubble.module.R;
import com.common.bubble.module.data.BubbleUtils;
import com.common.bubble.module.data.CustomBubbleShapeInfo;

import java.util.ArrayList;

public class CustomBubbleListViewAdapter extends BaseAdapter {
    /**
     * Width-to-height ratio of the preview. A 272 pixel item gives a height of (int)(272 / 1.36) =
     * 200.
     */
    private static final float PREVIEW_RATIO = 1.36F;
    private int mItemWidth = 0;
    private LayoutInflater mLayoutInflater;
    private boolean mShowDefaultText = true;
    private ArrayList<CustomBubbleShapeInfo> mListData = null;
    private Context mContext;
    /**
     * Reassigned for each bound row from that row's package, so it holds only the last row's
     * resources.
     */
    private Resources mRes;

    /**
     * Caches a row's child views, stored as the view's tag, so a recycled row skips the lookups.
     */
    private class ViewHolder {
        private View mContainer;
        private ImageView mBubblePreview;
        private ImageView mBubbleShape;
        private TextView mDefaultText;
        private ImageView mUsedTag;
        private ImageView mGuideDownload;

        private ViewHolder(View convertView) {
            mContainer = convertView.findViewById(R.id.bubble_container);
            mBubblePreview = convertView.findViewById(R.id.bubble_preview);
            mBubbleShape = convertView.findViewById(R.id.bubble_shape);
            mDefaultText = convertView
                    .findViewById(R.id.bubble_default_text);
            mUsedTag = convertView.findViewById(R.id.bubble_used);
            mGuideDownload = convertView.findViewById(R.id.bubble_guide_download);
        }
    }

    public CustomBubbleListViewAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setShowDefaultText(boolean show) {
        mShowDefaultText = show;
    }

    public void setBubbleDrawableData(ArrayList<CustomBubbleShapeInfo> listData) {
        mListData = listData;
        notifyDataSetChanged();
    }

    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    public Object getItem(int position) {
        // Indexes directly, so a position outside the list throws instead of returning null.
        return mListData == null ? null : mListData.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v;
        if (convertView == null) {
            // Inflated without a parent, so the row's root layout parameters are not taken from
            // the list.
            v = mLayoutInflater.inflate(R.layout.custom_bubble_shape_list_item, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        // An out-of-range position or a null entry returns the row unchanged, still showing
        // whatever it last bound.
        if (mListData != null) {
            if (position >= 0 && position < mListData.size()) {
                CustomBubbleShapeInfo info = mListData.get(position);
                if (info != null) {
                    adjustPreviewSize(holder.mContainer);
                    // Writes the fallback package back into the entry, so later binds and other
                    // readers see it filled.
                    info.mPackageName = TextUtils.isEmpty(info.mPackageName) ? mContext.getPackageName() : info.mPackageName;
                    // Any resource failure, such as a missing package or an unknown drawable, is
                    // swallowed and leaves the image empty, not a recycled row's. The used tag and
                    // download guide below still update for the row.
                    holder.mBubblePreview.setImageDrawable(null);
                    holder.mBubbleShape.setImageDrawable(null);
                    try {
                        // Only the first row can show the default label, and only while
                        // setShowDefaultText has not turned it off.
                        if (position == 0 && mShowDefaultText) {
                            holder.mDefaultText.setVisibility(View.VISIBLE);
                        } else {
                            holder.mDefaultText.setVisibility(View.GONE);
                        }
                        mRes = BubbleUtils.getPkgResources(mContext, info.mPackageName);
                        holder.mBubblePreview
                                .setImageDrawable(mRes.getDrawable(info.mPreviewResId));
                        // An empty or "default" id means no packaged shape. The first row gets
                        // this app's custom in-bubble drawable and the others stay empty.
                        if (TextUtils.isEmpty(info.getId())
                                || TextUtils.equals("default", info.getId())) {
                            if (position == 0) {
                                holder.mBubbleShape
                                        .setImageDrawable(mContext.getResources().getDrawable(R.drawable.conv_in_bubble_custom));
                            } else {
                                holder.mBubbleShape.setImageDrawable(null);
                            }
                        } else {
                            // getIdentifier returns 0 when the name is not found. getDrawable(0)
                            // then throws, and the shape stays empty.
                            int id = mRes.getIdentifier(info.getId(), "drawable", info.mPackageName);
                            holder.mBubbleShape
                                    .setImageDrawable(mRes.getDrawable(id));
                            // Keeps the resolved id on the shape view's tag for code that reads
                            // the shape later.
                            holder.mBubbleShape.setTag(Integer.valueOf(id));
                        }
                    } catch (Exception e) {

                    }
                    if (info.mIsUsed) {
                        holder.mUsedTag.setVisibility(View.VISIBLE);
                    } else {
                        holder.mUsedTag.setVisibility(View.GONE);
                    }
                    // Entries not yet applied show the download hint and restart its animation on
                    // every bind. Applied ones clear the animation before hiding it.
                    if (!info.mApplyBubble) {
                        holder.mGuideDownload.setVisibility(View.VISIBLE);
                        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.guide_download);
                        holder.mGuideDownload.startAnimation(operatingAnim);
                    } else {
                        holder.mGuideDownload.setAnimation(null);
                        holder.mGuideDownload.setVisibility(View.GONE);
                    }
                }
            }
        }
        return v;
    }

    public void setItemWidth(int width) {
        // Rebinds only on a real change, so repeating the same width triggers no refresh.
        if (width != mItemWidth) {
            mItemWidth = width;
            notifyDataSetChanged();
        }
    }

    private void adjustPreviewSize(View container) {
        // The cast requires the container's parent in the row layout to be a FrameLayout. It runs
        // outside getView's try, so another parent type would throw.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container
                .getLayoutParams();
        if (lp != null) {
            lp.width = mItemWidth;
            lp.height = (int) (mItemWidth / PREVIEW_RATIO);
            container.setLayoutParams(lp);
        }
    }
}
