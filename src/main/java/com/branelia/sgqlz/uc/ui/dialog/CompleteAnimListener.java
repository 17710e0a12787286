/*
 * Ends the hint animation chain: when the last idle step finishes, it tells the battle animation
 * view to end its animation and then report that the animation is complete.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class CompleteAnimListener implements AnimationListener {
	final ResetOverlayThenNextListener owner;

	CompleteAnimListener(ResetOverlayThenNextListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation anim) {
		owner.owner.endAnim();
		owner.owner.animComplete();
	}

	public void onAnimationRepeat(Animation anim) {
	}

	public void onAnimationStart(Animation anim) {
	}

}
