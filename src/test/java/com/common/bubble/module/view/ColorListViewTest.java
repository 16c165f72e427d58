/*
 * Fills a ColorListView with two colour lines and checks the rows it builds, the check mark on the
 * current colour and the clicks it reports. It then reloads the view with another current colour
 * and no add row, and finally releases it.
 */
package com.common.bubble.module.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.bubble.module.data.ColorListLineInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorListViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> clicks = new ArrayList<String>();

    /**
     * Records each colour click as a hex string and each add click as add, so the order of clicks
     * can be compared as one list.
     */
    private final ColorListViewAdapter.ColorListItemClickListener listener = new ColorListViewAdapter.ColorListItemClickListener() {
        public void onColorItemClick(int color) {
            clicks.add(Integer.toHexString(color));
        }

        public void onAddCustomColorClick() {
            clicks.add("add");
        }
    };

    private static TextView cell(ColorListView view, int row, int column) {
        return (TextView) ((ViewGroup) view.getChildAt(row)).getChildAt(column);
    }

    @Test
    public void linesShowColoursMarkCurrentAndReportClicks() {
        ArrayList<ColorListLineInfo> lines = new ArrayList<ColorListLineInfo>();
        lines.add(new ColorListLineInfo(new int[] {Color.YELLOW, Color.GREEN}));
        lines.add(new ColorListLineInfo(new int[] {Color.BLUE}));
        ColorListView view = new ColorListView(activity);
        activity.setContentView(view);
        view.setColorData(lines, Color.BLUE, listener, true);
        // No layout pass has run, so populateItems makes Robolectric create the child rows from
        // the adapter.
        shadowOf(view).populateItems();

        // Two colour lines plus the add row, which is shown because the last argument was true.
        assertEquals(3, view.getChildCount());
        assertEquals(2, ((ViewGroup) view.getChildAt(0)).getChildCount());
        assertEquals("", cell(view, 0, 0).getText().toString());
        assertEquals("\u2713", cell(view, 1, 0).getText().toString());
        // The check mark contrasts with its cell: white on blue here, and black on yellow later.
        assertEquals(Color.WHITE, cell(view, 1, 0).getCurrentTextColor());
        assertEquals("+", cell(view, 2, 0).getText().toString());

        cell(view, 0, 1).performClick();
        cell(view, 2, 0).performClick();
        assertEquals(List.of(Integer.toHexString(Color.GREEN), "add"), clicks);

        Object adapter = view.getAdapter();
        // The null listener does not replace the old one: the click below is still recorded, and
        // the same adapter object is reused.
        view.setColorData(lines, Color.YELLOW, null, false);
        shadowOf(view).populateItems();
        assertSame(adapter, view.getAdapter());
        assertEquals(2, view.getChildCount());
        assertEquals("\u2713", cell(view, 0, 0).getText().toString());
        assertEquals(Color.BLACK, cell(view, 0, 0).getCurrentTextColor());
        cell(view, 0, 0).performClick();
        assertEquals(Integer.toHexString(Color.YELLOW), clicks.get(2));

        view.release();
        // release empties the very list that was passed in, so the view keeps the caller's list
        // rather than a copy.
        assertTrue(lines.isEmpty());
    }
}
