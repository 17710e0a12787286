/*
 * Click handler for a GuideOverlay that ignores taps until the owner's delay has elapsed. It
 * handles at most one later tap, which clears the shown flag and the guide window, dismisses the
 * step, and then calls onShown.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

final class GuideClickListener implements View.OnClickListener {
    final GuideOverlay owner;
    private boolean clicked;

    GuideClickListener(GuideOverlay paramGuideOverlay) {
        this.owner = paramGuideOverlay;
        this.clicked = false;
    }

    @Override
    public final void onClick(View paramView) {
        // Example: with startDelay 1000, delay 500 and a tap at 1300, 300 < 500, so the tap is
        // ignored and clicked stays false.
        if (System.currentTimeMillis() - this.owner.startDelay < this.owner.delay) {
            return;
        }

        if (this.clicked) {
            return;
        }

        this.clicked = true;
        this.owner.shown = false;
        GuideOverlay.clearGuideWindow(this.owner);
        this.owner.dismissCurrent();
        this.owner.onShown();
    }
}
