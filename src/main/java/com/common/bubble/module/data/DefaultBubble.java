/*
 * Resolves bubble theme keys to colors and drawables through a single shared instance. setmContext
 * stores a context that get() later hands to getInstance, so it must run before the first get();
 * otherwise the constructor dereferences a null context. The constructor takes resources from that
 * context and fills the key map with this module's bundled ids. setResMap can later swap both the
 * map and the resources that getDrawable and getColor read. Lookups never throw: unknown keys and
 * resource errors give null or 0.
 */
package com.common.bubble.module.data;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.common.bubble.module.R;

import java.util.HashMap;

public class DefaultBubble {
    private static Context mContext = null;
    private static DefaultBubble sInstance;
    private HashMap<String, Integer> mResMap;
    private Resources mResources;

    public static void setmContext(Context mContext) {
        DefaultBubble.mContext = mContext;
    }

    /**
     * Replaces the map and the resources together, so the keys then resolve against res instead of
     * this module's resources.
     */
    public void setResMap(HashMap<String, Integer> map, Resources res) {
        mResMap = map;
        mResources = res;
    }

    public static DefaultBubble get() {
        return getInstance(mContext);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static DefaultBubble getInstance(Context context) {
        if (sInstance == null) {
            synchronized (BubbleManager.class) {
                if (sInstance == null) {
                    sInstance = new DefaultBubble(context);
                }
            }
        }
        return sInstance;
    }

    public DefaultBubble(Context context) {
        if (mResources == null) {
            mResources = context.getResources();
        }
        mResMap = new HashMap<String, Integer>();
        loadBubble();
    }

    private void loadBubble() {
        // Filled only when empty, so a map that already holds entries is left as it is.
        if (mResMap.isEmpty()) {
            mResMap.put("onemmstheme_conv_in_text_color", R.color.conv_in_text_color);
            mResMap.put("onemmstheme_conv_in_sub_text_color",
                    R.color.conv_in_sub_text_color);
            mResMap.put("onemmstheme_conv_out_text_color",
                    R.color.conv_out_text_color);
            mResMap.put("onemmstheme_conv_out_sub_text_color",
                    R.color.conv_out_sub_text_color);
            mResMap.put("onemmstheme_conv_in_bubble_color",
                    R.drawable.conv_in_bubble_color);
            mResMap.put("onemmstheme_conv_out_bubble_color",
                    R.drawable.conv_out_bubble_color);

            mResMap.put("onemmstheme_conv_in_bubble", R.drawable.conv_in_bubble_shape);
            mResMap.put("onemmstheme_conv_out_bubble", R.drawable.conv_out_bubble_shape);
            mResMap.put("onemmstheme_conv_in_bubble_no_arrow", R.drawable.conv_in_bubble_no_arrow_shape);
            mResMap.put("onemmstheme_conv_out_bubble_no_arrow", R.drawable.conv_out_bubble_no_arrow_shape);
        }
    }

    public Drawable getDrawable(String name) {
        Drawable drawable = null;
        int id = 0;
        try {
            // An unknown name makes get return null, and unboxing that throws
            // NullPointerException, which the catch turns into a null result.
            id = mResMap.get(name);
            drawable = id > 0 ? mResources.getDrawable(id) : null;
        } catch (Exception e) {
        }
        return drawable;
    }

    public int getColor(String name) {
        int color = 0;
        int id = 0;
        try {
            // Works like getDrawable: an unknown name or a failed load leaves color at 0.
            id = mResMap.get(name);
            color = id > 0 ? mResources.getColor(id) : 0;
        } catch (Exception e) {
        }
        return color;
    }
}
