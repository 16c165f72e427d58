/*
 * Binds four bubble-shape entries to a CustomBubbleListViewAdapter inside a real ListView. It
 * checks each row's default tag, shape and preview images, used mark, download guide and container
 * size. It then rebinds a recycled row for an entry whose package is not installed.
 */
package com.common.bubble.module.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.common.bubble.module.R;
import com.common.bubble.module.data.CustomBubbleShapeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CustomBubbleListViewAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static CustomBubbleShapeInfo info(String id, boolean used, boolean applied) {
        CustomBubbleShapeInfo info = new CustomBubbleShapeInfo(id);
        // An empty package name is expected to be filled in with the host package when the row
        // binds, as the first row's checks show.
        info.mPackageName = "";
        info.mPreviewResId = R.drawable.conv_in_bubble_color;
        info.mIsUsed = used;
        info.mApplyBubble = applied;
        return info;
    }

    private static int shownRes(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowShapesTagsAndGuide() {
        ArrayList<CustomBubbleShapeInfo> data = new ArrayList<CustomBubbleShapeInfo>();
        // Four cases: the default entry in use and applied, a known shape name, an empty id, and a
        // name with no matching drawable.
        data.add(info("default", true, true));
        data.add(info("conv_out_bubble_shape", false, false));
        data.add(info("", false, true));
        data.add(info("no_such_shape", false, true));
        CustomBubbleListViewAdapter adapter = new CustomBubbleListViewAdapter(activity);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The container is expected to take this width and a height of 200.
        adapter.setItemWidth(272);
        adapter.setBubbleDrawableData(data);
        // Creates the rows from the adapter, since no layout pass has run.
        shadowOf(list).populateItems();

        View first = list.getChildAt(0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.bubble_default_text).getVisibility());
        // The default entry shows the custom shape drawable rather than one looked up by its id.
        assertEquals(R.drawable.conv_in_bubble_custom, shownRes(first, R.id.bubble_shape));
        assertEquals(R.drawable.conv_in_bubble_color, shownRes(first, R.id.bubble_preview));
        assertEquals(View.VISIBLE, first.findViewById(R.id.bubble_used).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.bubble_guide_download).getVisibility());
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) first.findViewById(R.id.bubble_container).getLayoutParams();
        assertEquals(272, lp.width);
        assertEquals(200, lp.height);
        assertEquals(activity.getPackageName(), data.get(0).mPackageName);

        View second = list.getChildAt(1);
        assertEquals(View.GONE, second.findViewById(R.id.bubble_default_text).getVisibility());
        assertEquals(R.drawable.conv_out_bubble_shape, shownRes(second, R.id.bubble_shape));
        assertEquals(View.GONE, second.findViewById(R.id.bubble_used).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.bubble_guide_download).getVisibility());
        // Only the row that is neither used nor applied shows the download guide, and the guide is
        // animated.
        assertNotNull(second.findViewById(R.id.bubble_guide_download).getAnimation());

        // An empty id or an unknown shape name leaves the shape image empty, and the applied
        // unknown row also hides the guide.
        assertNull(((ImageView) list.getChildAt(2).findViewById(R.id.bubble_shape)).getDrawable());
        View missing = list.getChildAt(3);
        assertNull(((ImageView) missing.findViewById(R.id.bubble_shape)).getDrawable());
        assertEquals(View.GONE, missing.findViewById(R.id.bubble_guide_download).getVisibility());

        CustomBubbleShapeInfo gone = info("conv_out_bubble_shape", false, false);
        gone.mPackageName = "com.no.such.bubbles";
        data.set(1, gone);
        // Passing the old row as convertView checks that rebinding clears both images when the
        // package cannot be found, instead of keeping the drawables from the earlier binding.
        View recycled = adapter.getView(1, second, list);
        assertNull(((ImageView) recycled.findViewById(R.id.bubble_preview)).getDrawable());
        assertNull(((ImageView) recycled.findViewById(R.id.bubble_shape)).getDrawable());
    }
}
