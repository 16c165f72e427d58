/*
 * Inflates setting rows into one container. Each title in a string-array resource becomes a
 * setting_line row with the title in body_text, and a non-null description adds one description
 * view after the group. Views are only ever appended, so groups appear in the order addGroup is
 * called.
 */
package com.brimetia.mms.ui.ios;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Adds groups of setting lines to a container: one line per title of a string-array, with the
 * group's description under it.
 */
public class SettingsController {
    private Context mContext;
    private ViewGroup mContainer;

    public SettingsController(Context context, ViewGroup container) {
        mContext = context;
        mContainer = container;
    }

    public void addGroup(int arrayId, String description) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (String title : mContext.getResources().getStringArray(arrayId)) {
            // Passing the container as parent but not attaching gives the row the container's
            // layout params, and addView then attaches it exactly once.
            View line = inflater.inflate(My.R.layout.setting_line, mContainer, false);
            ((TextView) line.findViewById(My.R.id.body_text)).setText(title);
            mContainer.addView(line);
        }
        // A null description adds only the title rows; an empty array with a description adds just
        // the description view.
        if (description != null) {
            TextView desc = (TextView) inflater.inflate(My.R.layout.list_container_descliption, mContainer, false);
            desc.setText(description);
            mContainer.addView(desc);
        }
    }
}
