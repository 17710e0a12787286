/*
 * Background task started by ActionClickListener when the tech manager has no current slot. It
 * looks up the family slot, resolves a user from that slot's rule set id into
 * SessionData.currentTask, then shows the tech manager's current slot. The loading and failure
 * texts are supplied through the AsyncInvoker hooks.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ShopSlot;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class FetchFamilyTask extends AsyncInvoker {

	final ActionAdapter adapter;

	private FetchFamilyTask(ActionAdapter actionAdapter) {
		super();
		this.adapter = actionAdapter;
	}

	/**
	 * The byte argument only gives package code a constructor separate from the private one.
	 */
	FetchFamilyTask(ActionAdapter actionAdapter, byte unused) {
		this(actionAdapter);
	}

	@Override
	protected final String getFailText() {
		return "获取家族信息失败";
	}

	@Override
	protected final String getLoadingText() {
		return "获取家族信息";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		ShopSlot localShopSlot = SessionData.techManager.getFamilySlot();
		// Without a family slot, nothing is stored in currentTask.
		if (localShopSlot != null)
			SessionData.currentTask = CacheManager.userCache
					.resolveUser(localShopSlot.getRuleSet().getId());
	}

	@Override
	protected final void onSuccess() {
		GameContext.get().showShopSlot(SessionData.techManager.getCurrent());
	}
}
