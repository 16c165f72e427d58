/*
 * Mixes a colour with a gray level, channel by channel, keeping the colour's alpha.
 */
package com.common.dualsim.utils;

import android.graphics.Color;

public class ColorUtils {
    /**
     * Lays the color at the given alpha (0 to 255) over a gray of the shadow level (0 black, 255
     * white); the color's own alpha stays.
     */
    public static int blendColorByShadow(int color, int shadow, int alpha) {
        return Color.argb(Color.alpha(color),
                blend(Color.red(color), shadow, alpha),
                blend(Color.green(color), shadow, alpha),
                blend(Color.blue(color), shadow, alpha));
    }

    private static int blend(int channel, int shadow, int alpha) {
        // Example: channel 200, shadow 0, alpha 128 gives (25600 + 0)/255 = 100 after integer
        // division. Alpha 255 returns the channel unchanged, and alpha 0 returns the shadow level.
        return (channel * alpha + shadow * (255 - alpha)) / 255;
    }
}
