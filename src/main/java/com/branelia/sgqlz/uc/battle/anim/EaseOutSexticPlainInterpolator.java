/*
 * A second plain sextic ease-out, 1-(1-t)^6, needing no arguments: t 0.5 maps to 0.984375.
 */
package com.branelia.sgqlz.uc.battle.anim;

import android.view.animation.Interpolator;

final class EaseOutSexticPlainInterpolator implements Interpolator {
	EaseOutSexticPlainInterpolator() {
	}

	public final float getInterpolation(float input) {
		return 1 - ((1 - input) * (1 - input) * (1 - input) * (1 - input)
				* (1 - input) * (1 - input));
	}
}
