/*
 * Removes the gems from an equipment once the player confirms. onComplete, the confirm callback,
 * starts this invoker. loadInBackground then sends the request with the equipment's uid and 0L and
 * copies any returned equipment into the page's equipment object in place. onSuccess shows the
 * reward from the answer, reloads the game UI and refreshes the detail page. The answer is kept in
 * result between the background step and onSuccess.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.message.EquipmentRemoveResponse;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

/**
 * Once the player confirms, takes the gems off the equipment and redraws the detail page.
 */
final class StoneRemoveListener extends AsyncInvoker implements Callback {
	final EquipmentDetailPage page;
	private EquipmentRemoveResponse result;

	StoneRemoveListener(EquipmentDetailPage page) {
		this.page = page;
	}

	@Override
	public final void onComplete() {
		start2();
	}

	@Override
	protected final String getLoadingText() {
		return "宝石拆卸中...";
	}

	@Override
	protected final String getFailText() {
		return "宝石拆卸失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		result = ServerApi.getInstance().requestCityDetail(page.equip.getUid(), 0L);
		// When the answer has no equipment, the page keeps its old equipment data.
		if (result.getEquipment() != null)
			page.equip.copyFrom(result.getEquipment());
	}

	@Override
	protected final void onSuccess() {
		// Reads the answer kept by loadInBackground, so it relies on that step having finished
		// first.
		game.showReward(result.getResult());
		game.reloadUi();
		page.refresh();
	}
}
