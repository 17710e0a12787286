/*
 * Sends a reinforce purchase in the background and applies the reply. The constructor takes a
 * snapshot of the amount and kind from the dialog. loadInBackground makes the server call and
 * stores the reply in result. onSuccess then adds the returned units to the battle, writes a
 * support record and rebuilds the dialog's list. Only loadInBackground sets result, so onSuccess
 * relies on that call having finished.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.BattleResultResponse;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

/**
 * Buys the picked units for the battle: they join the battle, and the yuanbao spent and the units
 * go into the city's support records.
 */
final class ReinforceBuyTask extends AsyncInvoker {
	final ReinforceBuyDialog dialog;
	private final int amount;
	private final int kind;
	private BattleResultResponse result;

	ReinforceBuyTask(ReinforceBuyDialog dialog) {
		this.dialog = dialog;
		// Both values are captured here, so the request uses what was set at the tap.
		this.amount = dialog.getAmount();
		this.kind = dialog.getKind();
	}

	@Override
	protected String getLoadingText() {
		return "正在增援...";
	}

	@Override
	protected String getFailText() {
		return "增援失败";
	}

	@Override
	protected void loadInBackground() throws GameException {
		// The request writes its level argument into the message's count and its kind into the
		// level: the amount goes second, the troop kind third.
		result = ServerApi.getInstance().sendGift(dialog.warInfo.getBattleId(), amount, kind);
	}

	@Override
	protected void onSuccess() {
		dialog.warInfo.addFighter(result.getResult());
		// The yuanbao spent is the reward's fall in yuanbao.
		SessionData.dataSync.addRecord(dialog.cityId, dialog.warInfo.getBattleId(),
				-result.getInfo().getCurrency(), result.getResult());
		dialog.showRecords();
	}
}
