/*
 * ListView that shows color entries through one ColorListViewAdapter, created lazily. setColorData
 * builds and attaches the adapter on its first call and only refreshes its data on later calls.
 * release empties the data list.
 */
package com.common.bubble.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.common.bubble.module.data.ColorListLineInfo;

import java.util.ArrayList;

public class ColorListView extends ListView {
    private ColorListViewAdapter mColorListViewAdapter;
    public Context mContext;
    public ArrayList<ColorListLineInfo> mListData = null;

    public ColorListView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init(context);
    }

    public ColorListView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public ColorListView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    public void setColorData(ArrayList<ColorListLineInfo> listData, int currentColor, ColorListViewAdapter.ColorListItemClickListener imageItemClickListener, boolean showAddCustomColor) {
        mListData = listData;
        // The click listener is set only here, so a listener passed on a later call is not
        // applied.
        if (mColorListViewAdapter == null) {
            mColorListViewAdapter = new ColorListViewAdapter(mContext);
            mColorListViewAdapter.setColorListItemClickListener(imageItemClickListener);
            mColorListViewAdapter.setData(mListData, currentColor, showAddCustomColor);
            setAdapter(mColorListViewAdapter);
        } else {
            mColorListViewAdapter.setData(mListData, currentColor, showAddCustomColor);
            mColorListViewAdapter.notifyDataSetChanged();
        }
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void release() {
        // Clears the same list object passed to setColorData, which the caller still holds, so
        // both see it empty.
        if (mListData != null) {
            mListData.clear();
        }
    }
}
