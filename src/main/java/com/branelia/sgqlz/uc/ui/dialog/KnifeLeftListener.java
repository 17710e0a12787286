/*
 * Runs when the left knife's rise animation ends. It places the knife's shadow from the knife's
 * final frame and then sets the shadow spinning without end.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;
import com.branelia.sgqlz.uc.util.ViewUtil;

/** When the left knife is in place: lay out its shadow beside it and spin the shadow. */
final class KnifeLeftListener implements android.view.animation.Animation.AnimationListener {
    final AlertDialogBase owner;

    KnifeLeftListener(AlertDialogBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(android.view.animation.Animation animation) {
        int topY = owner.knifeLeftView.getTop();
        int leftX = owner.knifeLeftView.getLeft();
        int w = owner.knifeShadowLeftView.getWidth();
        int h = owner.knifeShadowLeftView.getHeight();
        // The shadow's left edge is 70 dp left of the knife's left edge, minus half the shadow's
        // width. For example, density 2, left 300 and width 60 give 300 - 140 - 30 = 130.
        int offX = (int)(leftX - 70.0f * GameContext.density - w / 2);
        // The shadow's top is 10 dp above the knife's top: a top of 200 at density 2 gives 180.
        int offY = (int)(topY - 10.0f * GameContext.density);
        ViewUtil.setFrameMargins(owner.knifeShadowLeftView, offX, offY, 0, 0, 51);
        // layout() moves the view at once, without waiting for a layout pass to pick up the new
        // margins.
        owner.knifeShadowLeftView.layout(offX, offY, offX + w, offY + h);
        owner.knifeShadowLeftView.startAnimation(BattleAnimFactory.spinForever());
    }

    @Override
    public final void onAnimationRepeat(android.view.animation.Animation animation) {
    }

    @Override
    public final void onAnimationStart(android.view.animation.Animation animation) {
    }
}
