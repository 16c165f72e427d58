/*
 * Shows one row per sticker poster from a StickerPagerData in a list with no dividers. A tapped
 * poster is reported, together with its data, to the registered listener. The adapter reads
 * mPagerData.mViewDatas directly, so setPosterPagerData refreshes the rows, and release empties
 * the list and detaches the data.
 */
package com.landeza.sticker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.landeza.sticker.StickerPagerData;
import com.landeza.sticker.StickerViewData;

import huiteng.gif.R;

public class StickerPosterListView extends ListView {
    private StickerPagerData mPagerData;
    private LayoutInflater mInflater;
    private StickerPostersAdapter mAdapter;
    private StickerPostersListener mListener;

    public void setListener(StickerPostersListener listener) {
        this.mListener = listener;
    }

    public interface StickerPostersListener {
        void onPosterItemClick(View view, StickerViewData data);
    }

    public StickerPosterListView(Context context) {
        super(context);
        init();
    }

    public StickerPosterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StickerPosterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mInflater = LayoutInflater.from(getContext());
        mAdapter = new StickerPostersAdapter();
        setAdapter(mAdapter);
        // Rows touch, with no gap between them.
        setDividerHeight(0);
    }

    public void setPosterPagerData(StickerPagerData data) {
        mPagerData = data;
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Clears the shared list and icon before detaching them. The same StickerPagerData object is
     * left empty for any other holder.
     */
    public void release() {
        if (mPagerData != null) {
            mPagerData.mViewDatas.clear();
            mPagerData.mIcon = null;
            setPosterPagerData(null);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    public class StickerPostersAdapter extends BaseAdapter implements View.OnClickListener {

        @Override
        public int getCount() {
            return mPagerData != null && mPagerData.mViewDatas != null ? mPagerData.mViewDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mPagerData != null && mPagerData.mViewDatas != null && position < mPagerData.mViewDatas.size() ?
                    mPagerData.mViewDatas.get(position) : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            if (mPagerData != null) {
                // A recycled row is reused when given; only a missing row is inflated.
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.sticker_poster_item, null);
                }
                StickerPosterItemView posterItemView = convertView.findViewById(R.id.sticker_poster_img_item);
                posterItemView.setPosterPagerData(mPagerData.mViewDatas.get(position));
                posterItemView.setOnClickListener(this);
                view = convertView;
            }
            return view;
        }

        @Override
        public void onClick(View v) {
            if (v instanceof StickerPosterItemView) {
                if (mListener != null) {
                    mListener.onPosterItemClick(v, ((StickerPosterItemView) v).getPosterViewData());
                }
            }
        }

    }

}
