/*
 * WheelScroller calls onScrollStart once before the first step of a scroll and onScrollStop once
 * after the last, with onScrollBy steps and onScrollFling calls in between.
 */
package com.branelia.sgqlz.uc.ui.wheel;

/**
 * Scroll events of a WheelScroller: the start of a scroll, each step in pixels, the end of a
 * fling (where the wheel snaps back onto an item) and the end of all scrolling.
 */
interface WheelScrollListener {
    void onScrollStart();

    void onScrollBy(int distance);

    void onScrollStop();

    void onScrollFling();
}
