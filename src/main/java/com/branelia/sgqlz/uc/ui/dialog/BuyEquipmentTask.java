/*
 * Asynchronous purchase of the confirm dialog's equipment. The background step sends the template
 * id to the server and keeps the response. The success step shows the reward with a buy sound.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.EquipmentInfoResponse;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

/**
 * Buys the equipment of the confirm dialog and shows what was received.
 */
final class BuyEquipmentTask extends AsyncInvoker {
	final BuyEquipmentConfirmDialog dialog;
	private EquipmentInfoResponse response;

	BuyEquipmentTask(BuyEquipmentConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final String getLoadingText() {
		return "正在购买装备...";
	}

	@Override
	protected final String getFailText() {
		return "购买" + dialog.equipment.getName() + "失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		response = ServerApi.getInstance().queryBattleResult(dialog.equipment.getTemplate().getId());
	}

	@Override
	protected final void onSuccess() {
		Reward2 reward = response.getServerInfo();
		// The reward is retitled with the purchase message before it is shown.
		reward.setTitle("购买成功");
		game.showReward(reward);
		SoundEffects.playRaw(R.raw.sfx_buy);
		// The confirm dialog closes only here, so on failure it stays open for another try.
		dialog.dismiss();
	}
}
