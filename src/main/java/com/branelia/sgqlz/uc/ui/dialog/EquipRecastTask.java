/*
 * Asynchronous recast of the dialog's equipment. The background step sends the hero id, the
 * equipment uid and false to the server. The success step closes the dialog, shows the result and
 * runs the callback.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.EquipmentRecastResponse;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

/**
 * Recasts the equipment of the recast dialog, shows the result and runs the dialog's callback.
 */
final class EquipRecastTask extends AsyncInvoker {
	final EquipRecastDialog dialog;
	private EquipmentRecastResponse response;

	EquipRecastTask(EquipRecastDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final String getLoadingText() {
		return "正在重铸...";
	}

	@Override
	protected final String getFailText() {
		return "重铸失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// Without a hero, 0 is sent as the hero id.
		response = ServerApi.getInstance().toggleAutoBuild(
				dialog.hero == null ? 0L : dialog.hero.getHeroId(), dialog.equip.getUid(), false);
	}

	@Override
	protected final void onSuccess() {
		dialog.dismiss();
		response.getResult().setTitle("重铸成功");
		game.showReward(response.getResult());
		// The callback is optional, so a null one is skipped.
		if (dialog.callback != null)
			dialog.callback.onComplete();
	}
}
