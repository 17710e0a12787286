/*
 * Task whose execution tells the owning panel its delay has finished by calling onDelayDone.
 */
package com.branelia.ui;

final class DelayedCallback extends GuardedTask {
	DelayedCallback(TipsPanel outer, TipsPanel panel) {
		super(outer, (byte) 0);
		this.owner2 = panel;
	}

	final TipsPanel owner2;

	@Override
	public final void execute() {
		this.owner2.onDelayDone();
	}
}
