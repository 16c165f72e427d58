/*
 * Holds the colours of one adapter row; the array passed in is stored as is, not copied.
 */
package com.common.bubble.module.data;

/**
 * One line of colours in a ColorListView.
 */
public class ColorListLineInfo {
    public int[] mColors;

    public ColorListLineInfo(int[] colors) {
        mColors = colors;
    }
}
