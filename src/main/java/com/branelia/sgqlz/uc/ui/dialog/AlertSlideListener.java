/*
 * Third step of the alert chain. When the subject's scale-in ends, the name and the light effect
 * are shown and animated together. Only the light's animation carries the next listener. So the
 * knives start once the light has appeared, however long the name's animation lasts.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;

/** When the subject has scaled in: show the name and the light effect, register
 *  KnifeRevealListener on the light effect. */
final class AlertSlideListener implements android.view.animation.Animation.AnimationListener {
    /**
     * The dialog is reached as previous.owner; this listener keeps no other reference to it.
     */
    final AlertFadeInListener previous;

    AlertSlideListener(AlertFadeInListener previous) {
        this.previous = previous;
    }

    @Override
    public final void onAnimationEnd(android.view.animation.Animation animation) {
        Animation arMovi = BattleAnimFactory.scaleFadeIn(1.0f);
        previous.owner.nameView.setVisibility(View.VISIBLE);
        previous.owner.nameView.startAnimation(arMovi);
        Animation arScat = BattleAnimFactory.scaleFromTinyFade();
        previous.owner.lightView.setVisibility(View.VISIBLE);
        previous.owner.lightView.startAnimation(arScat);
        arScat.setAnimationListener(new KnifeRevealListener(this));
    }

    @Override
    public final void onAnimationRepeat(android.view.animation.Animation animation) {
    }

    @Override
    public final void onAnimationStart(android.view.animation.Animation animation) {
    }
}
