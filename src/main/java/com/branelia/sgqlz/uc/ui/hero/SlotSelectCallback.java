/*
 * Sends the fief's new line-up once a hero has been picked for an empty slot, by starting a
 * TroopChangeTask that puts the hero on stage at the stored index.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

/**
 * Runs once a hero has been picked for an empty fief slot: sends the new line-up.
 */
final class SlotSelectCallback implements Callback {
	final FiefTroopPanel panel;
	private final int index;

	SlotSelectCallback(FiefTroopPanel panel, int index) {
		this.panel = panel;
		this.index = index;
	}

	@Override
	public final void onComplete() {
		new TroopChangeTask(panel, true, index).start2();
	}
}
