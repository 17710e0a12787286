/*
 * Loads a fief's troop detail for FiefTroopPanel. The background step queries the detail by the
 * fief's object id and keeps its sub-items. onSuccess fills the hero slots from them and opens the
 * panel, so the panel opens only after a successful load.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

/**
 * Loads the heroes posted in a fief, fills the panel's slots with them and opens the panel.
 */
final class LoadFiefTroopTask extends AsyncInvoker {
	final FiefTroopPanel panel;

	LoadFiefTroopTask(FiefTroopPanel panel) {
		this.panel = panel;
	}

	@Override
	protected final String getLoadingText() {
		return "加载领地部队";
	}

	@Override
	protected final String getFailText() {
		return "加载领地部队失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// Both fields are written on the panel itself; onSuccess reads itemList from there.
		panel.detail = ServerApi.getInstance().queryFortune(panel.fief.getObjectId());
		panel.itemList = panel.detail.getSubItems();
	}

	@Override
	protected final void onSuccess() {
		FiefTroopPanel.fillHeroSlots(panel, panel.itemList);
		panel.open();
	}
}
