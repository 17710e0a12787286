/*
 * The same sextic ease-out curve, 1-(1-t)^6, constructed with a factory instance. For example, t
 * 0.5 gives 0.984375.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.animation.Interpolator;

final class EaseOutSexticOwnerInterpolator implements Interpolator {
	final BattleAnimFactory owner;

	EaseOutSexticOwnerInterpolator(BattleAnimFactory owner) {
		this.owner = owner;
	}

	public final float getInterpolation(float input) {
		return 1 - ((1 - input) * (1 - input) * (1 - input) * (1 - input)
				* (1 - input) * (1 - input));
	}
}
