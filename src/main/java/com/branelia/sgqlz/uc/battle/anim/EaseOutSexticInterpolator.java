/*
 * A sextic ease-out, 1-(1-t)^6, which gets near the end early: t 0.5 gives 0.984375.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.animation.Interpolator;

final class EaseOutSexticInterpolator implements Interpolator {
	EaseOutSexticInterpolator() {
	}

	public final float getInterpolation(float input) {
		return 1 - ((1 - input) * (1 - input) * (1 - input) * (1 - input)
				* (1 - input) * (1 - input));
	}
}
