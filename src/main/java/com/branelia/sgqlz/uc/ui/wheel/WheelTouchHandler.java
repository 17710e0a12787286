/*
 * Receives scroll callbacks for a WheelView and writes straight into that view's shared state: its
 * isScrollingPerformed flag, its scrollingOffset and its scroller. onScrollStart sets the flag,
 * onScrollBy moves and clamps the offset, onScrollStop clears the flag and the offset and redraws,
 * and onScrollFling may hand a leftover offset back to the scroller.
 */
package com.branelia.sgqlz.uc.ui.wheel;

final class WheelTouchHandler implements WheelScrollListener {
    final WheelView wheelView;

    WheelTouchHandler(WheelView parent) {
        super();
        this.wheelView = parent;
    }

    @Override
    public final void onScrollStart() {
        this.wheelView.isScrollingPerformed = true;
    }

    @Override
    public final void onScrollBy(int distance) {
        // doScroll moves the wheel first, so the clamp below corrects whatever offset it leaves;
        // with a height of 200, an offset of 230 becomes 200.
        WheelView.doScroll(this.wheelView, distance);
        int height = this.wheelView.getHeight();
        // Clamp the offset to one view height and stop the scroller when it is exceeded
        if (this.wheelView.scrollingOffset > height) {
            this.wheelView.scrollingOffset = height;
            this.wheelView.scroller.stopScrolling();
        }
        else if (this.wheelView.scrollingOffset < -height) {
            this.wheelView.scrollingOffset = -height;
            this.wheelView.scroller.stopScrolling();
        }
    }

    @Override
    public final void onScrollStop() {
        if (this.wheelView.isScrollingPerformed) {
            this.wheelView.isScrollingPerformed = false;
        }

        // The offset is reset to 0 on every stop, even when no scroll was flagged, and invalidate
        // then redraws at the settled position.
        this.wheelView.scrollingOffset = 0;
        this.wheelView.invalidate();
    }

    @Override
    public final void onScrollFling() {
        // Offsets of at most one pixel either way are left as they are; larger ones are passed
        // back to the scroller with scroll(offset, 0).
        if (Math.abs(this.wheelView.scrollingOffset) > 1) {
            this.wheelView.scroller.scroll(this.wheelView.scrollingOffset, 0);
        }

    }
}
