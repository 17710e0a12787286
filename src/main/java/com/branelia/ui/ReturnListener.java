/*
 * Callback that, on completion, sends the owning panel back to the target and parameter held
 * statically on GameContext.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;

final class ReturnListener implements Callback {
	final TipsPanel owner;

	private ReturnListener(TipsPanel panel) {
		this.owner = panel;
	}

	ReturnListener(TipsPanel tipsPanel, byte b) {
		this(tipsPanel);
	}

	@Override
	public final void onComplete() {
		// Both static values are read at completion time, not when the listener is built.
		owner.returnTo(GameContext.returnTarget, GameContext.returnParam);
	}
}
