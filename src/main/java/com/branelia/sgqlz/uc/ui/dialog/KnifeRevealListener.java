/*
 * Fourth step of the alert chain. Once the light effect has scaled in, it spins without end. Both
 * knives then become visible and rise at the same time. Each knife has its own listener, which
 * places that knife's shadow when its rise ends.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;

/** When the light effect has appeared: spin it and bring in both knives. */
final class KnifeRevealListener implements android.view.animation.Animation.AnimationListener {
    /**
     * The dialog is reached as previous.previous.owner, through the slide and fade-in listeners
     * that created this one.
     */
    final AlertSlideListener previous;

    KnifeRevealListener(AlertSlideListener previous) {
        this.previous = previous;
    }

    @Override
    public final void onAnimationEnd(android.view.animation.Animation animation) {
        Animation arRota = BattleAnimFactory.spinForever();
        previous.previous.owner.lightView.startAnimation(arRota);
        Animation arKnle = BattleAnimFactory.tiltLeftRise();
        previous.previous.owner.knifeLeftView.setVisibility(View.VISIBLE);
        previous.previous.owner.knifeLeftView.startAnimation(arKnle);
        // Each knife's listener gets the dialog directly, not this listener, so the shadow code is
        // one step from the views.
        arKnle.setAnimationListener(new KnifeLeftListener(previous.previous.owner));
        Animation arKnri = BattleAnimFactory.tiltRightRise();
        previous.previous.owner.knifeRightView.setVisibility(View.VISIBLE);
        previous.previous.owner.knifeRightView.startAnimation(arKnri);
        arKnri.setAnimationListener(new KnifeRightListener(previous.previous.owner));
    }

    @Override
    public final void onAnimationRepeat(android.view.animation.Animation animation) {
    }

    @Override
    public final void onAnimationStart(android.view.animation.Animation animation) {
    }
}
