/*
 * Scrolls EventDialog's scroll view down so an expanded row moves toward the top. The distance is
 * the row's screen y minus the scroll view's saved screen y. For example, a row at 900 with the
 * scroll view at 200 scrolls by 700. Zero or negative distances do nothing, so it never scrolls
 * up.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class ScrollToViewTask implements Runnable {
    private View anchorView;
    final EventDialog owner;

    public ScrollToViewTask(EventDialog owner, View anchorView) {
        this.owner = owner;
        this.anchorView = anchorView;
    }

    @Override
    public final void run() {
        if (anchorView != null && owner.scrollView != null) {
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int y = location[1] - owner.screenLocation[1];
            if (y > 0) {
                owner.scrollView.scrollBy(0, y);
            }
        }
    }
}
