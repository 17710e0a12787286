/*
 * Restores the player's action power as an asynchronous task. loadInBackground sends the user's
 * max capacity to the server's completeTask call and keeps the returned power info. onSuccess,
 * which follows a successful load, refreshes the shown power from that reply, shows a "power
 * restored" toast and tells the owning dialog its data changed.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.PowerInfo;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class ActionPowerRestoreTask extends AsyncInvoker {
	/**
	 * Null until loadInBackground finishes, so onSuccess relies on the background step having run
	 * first.
	 */
	private PowerInfo powerInfo;
	final AssistDialog owner;

	private ActionPowerRestoreTask(AssistDialog assistDialog) {
		this.owner = assistDialog;
	}

	// Package-visible entry point used by StaminaCheckCallback
	ActionPowerRestoreTask(AssistDialog assistDialog, byte unused) {
		this(assistDialog);
	}

	@Override
	protected final String getLoadingText() {
		return "恢复行动力";
	}

	@Override
	protected final String getFailText() {
		return "恢复行动力失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		powerInfo = ServerApi.getInstance().completeTask(
				SessionData.user.getMaxCapacity());
	}

	@Override
	protected final void onSuccess() {
		// The displayed power comes from the server reply.
		game.refreshUser(powerInfo.getPower());
		game.showToast("行动力已恢复");

		owner.onDataChanged();
	}
}
