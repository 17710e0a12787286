/*
 * Ties a reel animation to the page. While it runs, the action view is disabled and animating is
 * false. When it ends, the view is enabled again, animating becomes true, the animLayout child is
 * hidden and the result is sent and shown.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.animation.Animation;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class LayoutAnimationListener implements Animation.AnimationListener {
    final ReelAnimator owner;
    
    LayoutAnimationListener(ReelAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ViewUtil.enable(this.owner.page.actionView);
        this.owner.page.animating = true;
        ViewUtil.setInvisibleChild(this.owner.page.rootView, R.id.animLayout);
        this.owner.page.sendActivitySlotAndShowResult();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        ViewUtil.disable(this.owner.page.actionView);
        this.owner.page.animating = false;
    }
}
