/*
 * Loads the hero's stage list and troop status list from the server in the background and stores
 * both in the owning FavorPanel's heroData. On success, it redraws the panel and reapplies its
 * current selection. The user id from heroData must be set before the task runs.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.Iterator;
import java.util.List;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.model.Equipment;
import com.branelia.sgqlz.uc.api.ServerApi;

final class LoadDataTask extends AsyncInvoker {
	private LoadDataTask(FavorPanel owner) {
		super();
		this.owner = owner;
	}

	LoadDataTask(FavorPanel owner, byte b) {
		this(owner);
	}

	@Override
	protected final String getFailText() {
		return "加载数据失败";
	}

	@Override
	protected final String getLoadingText() {
		return "加载数据";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		List ss = ServerApi.getInstance()
				.queryStageList(owner.heroData.getUser().getId().intValue());
		owner.heroData.setStageList(ss);
		// The second argument is passed explicitly as null.
		List es = ServerApi.getInstance().queryTroopStatus(
				owner.heroData.getUser().getId().intValue(), (List) null);
		// Each entry's shown value starts at its real value.
		for (Iterator i = es.iterator(); i.hasNext();) {
			Equipment e = (Equipment) i.next();
			e.setShowValue(e.getRealValue());
		}
		owner.heroData.setTroopStatusList(es);
	}

	@Override
	protected final void onSuccess() {
		owner.refreshView();
		// Runs after refreshView so the saved selection is reapplied to the redrawn panel.
		FavorPanel.select(owner, owner.selection);
	}

	final FavorPanel owner;
}
