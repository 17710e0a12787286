/*
 * Runnable that calls the owner's postMask with 7 once, using owner.tickCount to ignore any later
 * runs.
 */
package com.branelia.sgqlz.uc.ui.guide;

final class GeneralDelayTask implements Runnable {
	final GeneralDelayGuideStep owner;

	GeneralDelayTask(GeneralDelayGuideStep owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (owner.tickCount == 0) {
			owner.postMask(owner.anchorView, 7);
			owner.tickCount += 1;
		}
	}
}
