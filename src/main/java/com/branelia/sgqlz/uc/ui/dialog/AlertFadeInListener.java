/*
 * Second step of the alert's animation chain. When the timed root animation started in showContent
 * ends, the subject view is shown and scaled in from its centre. The next listener is attached to
 * that scale, so the name and the light wait until the subject has fully appeared.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;

/** When the root animation ends: set subject VISIBLE, start its scale-in,
 *  register AlertSlideListener on that. */
final class AlertFadeInListener implements android.view.animation.Animation.AnimationListener {
    final AlertDialogBase owner;

    AlertFadeInListener(AlertDialogBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(android.view.animation.Animation animation) {
        Animation arScal = BattleAnimFactory.scaleIn(0.5f, 0.5f);
        owner.subjectView.setVisibility(View.VISIBLE);
        owner.subjectView.startAnimation(arScal);
        // The listener is attached only to the subject's scale, so AlertSlideListener runs once,
        // when that scale ends.
        arScal.setAnimationListener(new AlertSlideListener(this));
    }

    @Override
    public final void onAnimationRepeat(android.view.animation.Animation animation) {
    }

    @Override
    public final void onAnimationStart(android.view.animation.Animation animation) {
    }
}
