/*
 * Background purchase of the equipment offered by an EquipmentBuyDialog, using AsyncInvoker's
 * loadInBackground and onSuccess pair. On success it shows the returned reward, plays the purchase
 * sound and closes the dialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.message.EquipmentInfoResponse;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.sound.SoundEffects;

final class EquipmentBuyTask extends AsyncInvoker {

	final EquipmentBuyDialog dialog;
	private EquipmentInfoResponse buyRequest;

	EquipmentBuyTask(EquipmentBuyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected String getLoadingText() {
		return "";
	}

	@Override
	protected String getFailText() {
		// The failure text names the equipment's title.
		return "" + dialog.equipment.getTitle() + "";
	}

	@Override
	protected void loadInBackground() throws GameException {
        // Only the price info's id is sent; the response is kept for onSuccess.
        buyRequest = ServerApi.getInstance().queryBattleResult(dialog.priceInfo.getId());
	}

	@Override
	protected void onSuccess() {
      // The server info reward has its title replaced before it goes to showReward.
      Reward2 rewardTransFormData = buyRequest.getServerInfo();
      rewardTransFormData.setTitle("");
      game.showReward(rewardTransFormData);
      SoundEffects.playRaw(R.raw.sfx_buy);
      dialog.dismiss();
	}
}
