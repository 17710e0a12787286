/*
 * A quartic ease-out, 1-(1-t)^4. It starts fast and flattens toward the end, so t 0.5 already
 * gives 0.9375. It is built with a factory instance.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.animation.Interpolator;

final class EaseOutQuarticOwnerInterpolator implements Interpolator {
	final BattleAnimFactory owner;

	EaseOutQuarticOwnerInterpolator(BattleAnimFactory owner) {
		this.owner = owner;
	}

	public final float getInterpolation(float input) {
		return 1 - ((1 - input) * (1 - input) * (1 - input) * (1 - input));
	}
}
