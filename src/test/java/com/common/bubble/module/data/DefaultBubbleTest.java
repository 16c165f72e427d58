/*
 * Checks that DefaultBubble maps theme keys to the bubble module's colours and drawables and
 * returns nothing for unknown keys. It also checks that setResMap swaps in a new key map and
 * resources. Drawables are compared by the resource id they were created from.
 */
package com.common.bubble.module.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Color;

import com.common.bubble.module.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class DefaultBubbleTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static int drawableRes(DefaultBubble bubble, String key) {
        // Robolectric's drawable shadow keeps the resource id a drawable was loaded from, so two
        // drawables can be compared by their source.
        return shadowOf(bubble.getDrawable(key)).getCreatedFromResId();
    }

    @Test
    public void themeKeysGiveTheModulesColoursAndDrawables() {
        DefaultBubble bubble = DefaultBubble.get();
        // Text colours are expected as plain black and white, and sub-text colours as read from
        // the module's colour resources.
        assertEquals(Color.BLACK, bubble.getColor("onemmstheme_conv_in_text_color"));
        assertEquals(app.getColor(R.color.conv_in_sub_text_color), bubble.getColor("onemmstheme_conv_in_sub_text_color"));
        assertEquals(Color.WHITE, bubble.getColor("onemmstheme_conv_out_text_color"));
        assertEquals(app.getColor(R.color.conv_out_sub_text_color), bubble.getColor("onemmstheme_conv_out_sub_text_color"));
        assertEquals(R.drawable.conv_in_bubble_color, drawableRes(bubble, "onemmstheme_conv_in_bubble_color"));
        assertEquals(R.drawable.conv_out_bubble_color, drawableRes(bubble, "onemmstheme_conv_out_bubble_color"));
        assertEquals(R.drawable.conv_in_bubble_shape, drawableRes(bubble, "onemmstheme_conv_in_bubble"));
        assertEquals(R.drawable.conv_out_bubble_shape, drawableRes(bubble, "onemmstheme_conv_out_bubble"));
        assertEquals(R.drawable.conv_in_bubble_no_arrow_shape, drawableRes(bubble, "onemmstheme_conv_in_bubble_no_arrow"));
        assertEquals(R.drawable.conv_out_bubble_no_arrow_shape, drawableRes(bubble, "onemmstheme_conv_out_bubble_no_arrow"));
    }

    @Test
    public void unknownKeyGivesNothing() {
        // An unknown key gives colour 0, the same int as fully transparent, and a null drawable.
        assertEquals(0, DefaultBubble.get().getColor("unknown"));
        assertNull(DefaultBubble.get().getDrawable("unknown"));
    }

    @Test
    public void setResMapReplacesMapAndResources() {
        // Uses a new instance rather than the shared one from get(), so replacing its map does not
        // leak into other tests.
        DefaultBubble bubble = new DefaultBubble(app);
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        map.put("onemmstheme_conv_in_text_color", R.color.conv_out_text_color);
        Resources res = app.getResources();
        bubble.setResMap(map, res);
        // White shows that the lookup now goes through the new map, where the in-text key points
        // at the out-text colour. The null below shows that keys missing from the new map are no
        // longer found, so the map is replaced rather than merged.
        assertEquals(Color.WHITE, bubble.getColor("onemmstheme_conv_in_text_color"));
        assertNull(bubble.getDrawable("onemmstheme_conv_in_bubble"));
    }
}
