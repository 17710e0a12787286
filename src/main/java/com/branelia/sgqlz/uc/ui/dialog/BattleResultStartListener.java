/*
 * First stage of the result sequence: when the preceding animation ends, it shows the subject and
 * name views, scales the name in and hands off to BattleResultEndListener, which reaches the view
 * through this listener's owner.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;

final class BattleResultStartListener implements Animation.AnimationListener {
    final BattleAnimView owner;
    final BattleAnimView animView;

    BattleResultStartListener(BattleAnimView owner) {
        super();
        this.owner = owner;
        this.animView = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        animation = BattleAnimFactory.scaleIn(0.4f, 0.4f);
        // The subject view appears without animation; only the name view is animated and listened
        // to.
        this.owner.subjectView.setVisibility(View.VISIBLE);
        this.owner.nameView.setVisibility(View.VISIBLE);
        this.owner.nameView.startAnimation(animation);
        animation.setAnimationListener(new BattleResultEndListener(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
