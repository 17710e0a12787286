/*
 * Runs when the right knife's rise ends. It mirrors the left shadow's placement on the other side,
 * measuring from the knife's right edge. Unlike the left listener, it also sets the shadow visible
 * before spinning it.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;
import com.branelia.sgqlz.uc.util.ViewUtil;

/** When the right knife is in place: lay out its shadow beside it, show it and spin it. */
final class KnifeRightListener implements android.view.animation.Animation.AnimationListener {
    final AlertDialogBase owner;

    KnifeRightListener(AlertDialogBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(android.view.animation.Animation animation) {
        int topY = owner.knifeRightView.getTop();
        int rightX = owner.knifeRightView.getRight();
        int w = owner.knifeShadowRightView.getWidth();
        int h = owner.knifeShadowRightView.getHeight();
        // The shadow's left edge is 70 dp right of the knife's right edge, minus half the shadow's
        // width. For example, right 500, density 2 and width 60 give 500 + 140 - 30 = 610.
        int offX = (int)(rightX + 70.0f * GameContext.density - w / 2);
        // The shadow's top is 10 dp above the knife's top, as on the left side.
        int offY = (int)(topY - 10.0f * GameContext.density);
        ViewUtil.setFrameMargins(owner.knifeShadowRightView, offX, offY, 0, 0, 51);
        owner.knifeShadowRightView.layout(offX, offY, offX + w, offY + h);
        owner.knifeShadowRightView.setVisibility(View.VISIBLE);
        owner.knifeShadowRightView.startAnimation(BattleAnimFactory.spinForever());
    }

    @Override
    public final void onAnimationRepeat(android.view.animation.Animation animation) {
    }

    @Override
    public final void onAnimationStart(android.view.animation.Animation animation) {
    }
}
