/*
 * showProgress starts all three wheels before the request, and loadInBackground stores the
 * server's reply. onSuccess stops the wheels and posts the result task, which reads that stored
 * reply. On error, every wheel is stopped before the base error handling runs.
 */
package com.branelia.sgqlz.uc.logic;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.RouletteListResponse;
import com.branelia.sgqlz.uc.message2.HonorRankAward;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

import java.util.Iterator;

/**
 * One spin: the wheels start turning, the server draws the prizes, and each wheel named in the
 * reply (layer and one-based prize index) stops at its prize; the others stop where they are.
 */
final class RouletteSpinTask extends AsyncInvoker {
	final RouletteController controller;
	private int type;
	RouletteListResponse response;

	RouletteSpinTask(RouletteController controller, int type) {
		this.controller = controller;
		this.type = type;
	}

	@Override
	protected final String getLoadingText() {
		return null;
	}

	@Override
	protected final String getFailText() {
		return "";
	}

	@Override
	protected final void showProgress() {
		for (int i = 0; i < controller.wheels.length; i++) {
			controller.wheels[i].start4();
		}
	}

	@Override
	protected final void loadInBackground() throws GameException {
		response = ServerApi.getInstance().queryItemDetail(type);
	}

	@Override
	protected final void handleError(GameException e) {
		for (int i = 0; i < controller.wheels.length; i++) {
			controller.wheels[i].stop();
		}
		super.handleError(e);
	}

	@Override
	protected final void onSuccess() {
		// Marks which wheels the reply sent to a prize, so the remaining wheels can be stopped
		// plainly afterwards.
		boolean[] stopped = new boolean[controller.wheels.length];
		for (Iterator it = response.getList().iterator(); it.hasNext();) {
			HonorRankAward draw = (HonorRankAward) it.next();
			int layer = draw.getRankId().intValue();
			// Layers outside 1 to 3 are ignored. A draw with layer 2 and prize 5 calls stopAt(5)
			// on wheels[1], while layer 0 or 4 touches nothing. A repeated layer calls stopAt
			// again on the same wheel.
			if (layer >= 1 && layer <= controller.wheels.length) {
				controller.wheels[layer - 1].stopAt(draw.getScore().intValue());
				stopped[layer - 1] = true;
			}
		}
		for (int i = 0; i < stopped.length; i++) {
			if (!stopped[i])
				controller.wheels[i].stop();
		}
		game.post(new RouletteResultTask(this));
	}
}
