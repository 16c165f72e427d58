package com.common.bubble.module.data;

/**
 * The bubble module's lock: DefaultBubble builds its instance while holding this class.
 */
public class BubbleManager {
}
