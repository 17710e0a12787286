/*
 * Second stage of the battle-result sequence. When the name animation ends, it loads the win or
 * lose banner frame, sets it on the banner and fades the banner in. It then branches: on a loss
 * two knife views tilt in from either side, and on a win a label scales up. Each follow-up
 * animation gets its own listener that carries the chain on, and all state is read through the
 * BattleAnimView reached via the start listener.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;
import com.branelia.sgqlz.uc.core.GameContext;

final class BattleResultEndListener implements Animation.AnimationListener {
    final BattleResultStartListener owner;

    BattleResultEndListener(BattleResultStartListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The parameter is reused as a local for the new animations; the finished animation is not
        // touched again.
        animation = BattleAnimFactory.scaleFadeIn(0.8f);
        if (this.owner.owner.victory) {
            this.owner.owner.resultDrawable = GameContext.getInstance().loadDrawableFrame(
                    "battle_win", 3);
        } else {
            this.owner.owner.resultDrawable = GameContext.getInstance()
                    .loadDrawableFrame(
                            "battle_lose", 3);
        }
        this.owner.owner.resultBanner.setBackgroundDrawable(this.owner.owner.resultDrawable);
        if (this.owner.owner.resultDrawable != null) {
            this.owner.owner.resultDrawable.getIntrinsicWidth();
        }
        this.owner.owner.resultBanner.setVisibility(View.VISIBLE);
        this.owner.owner.resultBanner.startAnimation(animation);
        if (!this.owner.owner.victory) {
            animation = BattleAnimFactory.tiltLeftRise();
            this.owner.owner.knifeLeft.setVisibility(View.VISIBLE);
            this.owner.owner.knifeLeft.startAnimation(animation);
            animation.setAnimationListener(new SlideAnchorListener(this));
            animation = BattleAnimFactory.tiltRightRise();
            this.owner.owner.knifeRight.setVisibility(View.VISIBLE);
            this.owner.owner.knifeRight.startAnimation(animation);
            // Only the right knife's listener moves on to the right panel, passing false for the
            // loss case; the left knife gets a different follow-up listener.
            animation.setAnimationListener(new ShowRightPanelListener(this.owner.owner, false));
        } else {
            animation = BattleAnimFactory.scaleFromTinyFade();
            this.owner.owner.winLabel.setVisibility(View.VISIBLE);
            this.owner.owner.winLabel.startAnimation(animation);
            // On a win, the chain continues from the win label's animation instead of from the
            // knives.
            animation.setAnimationListener(new ShowPartsListener(this));
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
