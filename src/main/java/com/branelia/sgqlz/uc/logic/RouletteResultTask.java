/*
 * While any wheel turns, it re-posts itself on the inner wheel every 200 ms. Once all wheels rest,
 * it builds the prize dialog from the spin task's reply.
 */
package com.branelia.sgqlz.uc.logic;

import com.branelia.sgqlz.uc.ui.dialog.RouletteShowDialog;

/**
 * Waits until every wheel has come to rest, then shows the prize.
 */
final class RouletteResultTask implements Runnable {
	final RouletteSpinTask task;

	RouletteResultTask(RouletteSpinTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (task.controller.isSpinning()) {
			task.controller.wheels[0].postDelayed(this, 200L);
			return;
		}
		new RouletteShowDialog(task.response.getInfo()).onLayout();
	}
}
