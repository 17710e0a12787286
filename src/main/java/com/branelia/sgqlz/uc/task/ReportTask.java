/*
 * Fetches a player by userId with queryLootTable. onSuccess shows the user part of the reply in a
 * PlayerInfoDialog.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.ui.dialog.PlayerInfoDialog;

/**
 * Loads a player's profile and shows it in the player info dialog.
 */
public final class ReportTask extends AsyncInvoker {
	private int userId;
	private ArmyInfo2 player;

	public ReportTask(int userId) {
		this.userId = userId;
	}

	@Override
	protected final String getLoadingText() {
		// An empty loading text rather than null.
		return "";
	}

	@Override
	protected final String getFailText() {
		return "获取玩家信息失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		player = ServerApi.getInstance().queryLootTable(userId, 0L);
	}

	@Override
	protected final void onSuccess() {
		// Only the user part of the reply reaches the dialog.
		new PlayerInfoDialog(player.getUser()).onLayout();
	}
}
