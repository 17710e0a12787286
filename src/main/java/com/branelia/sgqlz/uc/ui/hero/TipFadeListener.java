/*
 * Clears and hides the tip view when its animation ends. It then uses the host's handler to post a
 * TipRemoveTask that detaches the view from the panel 100 ms later.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.util.ViewUtil;

final class TipFadeListener implements Animation.AnimationListener {
    final HeroPanel panel;
    View view;

    public TipFadeListener(HeroPanel panel, View view) {
        this.panel = panel;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // fillAfter is not set, so the view would snap back to full opacity after the fade. Hiding
        // it prevents that until it is removed.
        this.view.clearAnimation();
        ViewUtil.hide(this.view);
        this.panel.host.getHandler().postDelayed(
                new TipRemoveTask(this), 100L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
