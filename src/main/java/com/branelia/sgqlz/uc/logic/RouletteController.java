/*
 * Holds the wheels in layer order and starts a spin task for each request unless a wheel is still
 * turning. The spin and result tasks read the wheels array directly.
 */
package com.branelia.sgqlz.uc.logic;

import com.branelia.ui.RouletteView;

/**
 * Drives the three wheels of the roulette page. A spin is refused while any wheel still turns.
 */
public final class RouletteController {
	/** Indexed by prize layer minus one: layer 1 is the inner wheel, layer 3 the outer one. */
	final RouletteView[] wheels;

	public RouletteController(RouletteView outer, RouletteView middle,
			RouletteView inner) {
		// Arguments come outer first but are stored inner first, so layer 1 is at index 0.
		wheels = new RouletteView[] { inner, middle, outer };
	}

	final boolean isSpinning() {
		for (int i = 0; i < wheels.length; i++) {
			if (wheels[i].isSpinning())
				return true;
		}
		return false;
	}

	public final void spin(int type) {
		if (isSpinning())
			return;
		new RouletteSpinTask(this, type).start2();
	}
}
