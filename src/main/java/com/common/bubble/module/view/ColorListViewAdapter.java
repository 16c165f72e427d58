/*
 * Backs a list of colour rows. setData supplies the lines, the current colour, and whether a
 * trailing row for adding a custom colour is shown. getView rebuilds every row from cells, one per
 * colour, marking the current one. Clicks go to the single ColorListItemClickListener if one is
 * set. setData does not notify the list, so callers refresh it themselves.
 */
package com.common.bubble.module.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.bubble.module.R;
import com.common.bubble.module.data.ColorListLineInfo;

import java.util.ArrayList;

/**
 * One row a line of colours, the current colour marked; when asked, a last row holds the entry
 * that adds a custom colour.
 */
public class ColorListViewAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<ColorListLineInfo> mListData;
    private int mCurrentColor;
    /**
     * When true, one extra row follows the colour lines.
     */
    private boolean mShowAddCustomColor;
    private ColorListItemClickListener mColorListItemClickListener;

    public interface ColorListItemClickListener {
        void onColorItemClick(int color);

        void onAddCustomColorClick();
    }

    public ColorListViewAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setColorListItemClickListener(ColorListItemClickListener listener) {
        mColorListItemClickListener = listener;
    }

    public void setData(ArrayList<ColorListLineInfo> listData, int currentColor, boolean showAddCustomColor) {
        mListData = listData;
        mCurrentColor = currentColor;
        mShowAddCustomColor = showAddCustomColor;
    }

    private int getLineCount() {
        // Null data counts as zero lines, so with the custom entry enabled the list still shows
        // that one row.
        return mListData == null ? 0 : mListData.size();
    }

    public int getCount() {
        // For example, 3 lines with the custom entry give 4 rows: positions 0 to 2 are colour
        // lines and 3 is the entry.
        return getLineCount() + (mShowAddCustomColor ? 1 : 0);
    }

    public Object getItem(int position) {
        // The custom-colour row has no data behind it, so its item is null.
        return position < getLineCount() ? mListData.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout line = (LinearLayout) (convertView != null ? convertView
                : mLayoutInflater.inflate(R.layout.color_list_item, parent, false));
        // A recycled row may hold another line's cells or the custom entry, so it is emptied
        // before the new cells go in.
        line.removeAllViews();
        if (position < getLineCount()) {
            // The loop variable is final so each click listener captures its own cell's colour.
            for (final int color : mListData.get(position).mColors) {
                TextView cell = addCell(line);
                cell.setBackgroundColor(color);
                // The mark needs an exact ARGB match, so alpha must agree too.
                if (color == mCurrentColor) {
                    cell.setText(R.string.color_current_mark);
                    // Dark text on light colours, light text on dark ones.
                    int brightness = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
                    // Exactly 128 counts as dark and gets white text.
                    cell.setTextColor(brightness > 128 ? Color.BLACK : Color.WHITE);
                }
                cell.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The listener is read at click time, so one set after the rows were built
                        // still receives their clicks.
                        if (mColorListItemClickListener != null) {
                            mColorListItemClickListener.onColorItemClick(color);
                        }
                    }
                });
            }
        } else {
            TextView cell = addCell(line);
            cell.setText(R.string.color_add_custom);
            cell.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (mColorListItemClickListener != null) {
                        mColorListItemClickListener.onAddCustomColorClick();
                    }
                }
            });
        }
        return line;
    }

    private TextView addCell(LinearLayout line) {
        // Inflating with the row as parent but not attached gives the cell LinearLayout params
        // from its layout; addView then attaches it once.
        TextView cell = (TextView) mLayoutInflater.inflate(R.layout.color_list_cell, line, false);
        line.addView(cell);
        return cell;
    }
}
