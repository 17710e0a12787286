/*
 * Runnable that, when run, writes its fixed step value into the owning panel's currentStep holder.
 */
package com.branelia.ui;

final class IntSetTask implements Runnable {
	IntSetTask(TipsPanel panel, int step) {
		this.owner = panel;
		this.step = step;
	}

	private final int step;
	final TipsPanel owner;

	@Override
	public final void run() {
		this.owner.currentStep.set(this.step);
	}
}
