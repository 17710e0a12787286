/*
 * Background purchase for ItemBuyDialog: it re-reads the typed amount and sends it to the server,
 * with a price for real-money goods. On success it shows the reward, plays the buy sound and
 * closes the dialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.sound.SoundEffects;

final class ItemBuyTask extends AsyncInvoker {
	private Reward2 buyResult;

	final ItemBuyDialog dialog;

	ItemBuyTask(ItemBuyDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected String getLoadingText() {
		return "" + dialog.goods.getLabel();
	}

	@Override
	protected String getFailText() {
		return "" + dialog.goods.getLabel() + "";
	}

	@Override
	protected void loadInBackground() throws GameException {
		// The amount is parsed again from the field here rather than passed in from the click
		// handler.
		int amount = dialog.getAmount();
		// Real-money goods send unitPrice times amount, for example 3 at 50 gives 150; other goods
		// send 0.
		if (dialog.goods.hasRmbPrice()) {
			buyResult = ServerApi.getInstance().queryRequestRanking(dialog.goods.getId(),
					amount, dialog.unitPrice * amount);
		} else {
			buyResult = ServerApi.getInstance().queryRequestRanking(dialog.goods.getId(),
					amount, 0);
		}
	}

	@Override
	protected void onSuccess() {
		// A null or empty attribute list counts as nothing bought: it raises an alert and leaves
		// the dialog open.
		if (buyResult.getAttributes() == null || buyResult.getAttributes().size() ==0) {
			dialog.game.alert("");
		} else {
			buyResult.setTitle("");
			game.showReward(buyResult);
			SoundEffects.playRaw(R.raw.sfx_buy);
			dialog.dismiss();
		}
	}
}
