/*
 * Background request that calls ServerApi.queryStockpile with the given arm id and building prop
 * id, then copies the returned fief into the session's city data. The loading and failure texts it
 * gives AsyncInvoker are empty. onSuccess calls the optional callback and, for every prop id other
 * than 58001, opens StrengthenPage for the template.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.message.FiefInfoResponse;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.ui.hero.StrengthenPage;

final class ArmTrainingTask extends AsyncInvoker {
	protected FiefInfoResponse result;
	final TroopTrainingAdapter owner;
	private int armId;
	protected BuildingProp armInfo;
	protected ItemTemplate hero;
	private Callback callback;

	public ArmTrainingTask(TroopTrainingAdapter troopTrainingAdapter, int armId, BuildingProp armInfo, ItemTemplate hero,
			Callback callback) {
		super();
		owner = troopTrainingAdapter;
		this.armId = armId;
		this.armInfo = armInfo;
		this.hero = hero;
		this.callback = callback;
	}

	@Override
	protected String getLoadingText() {
		return "";
	}

	@Override
	protected String getFailText() {
		return "";
	}

	@Override
	protected void loadInBackground() throws GameException {
		// A GameException from the request leaves loadInBackground before the city copy, so the
		// session city data stays as it was.
		result = ServerApi.getInstance().queryStockpile(armId, armInfo.getId());
		// 刷新城池信息
		SessionData.cityInfo.copyFrom(result.getFief());
	}

	@Override
	protected void onSuccess() {
		if (callback != null)
			callback.onComplete();

		// 58001 以外的建筑完成后打开强化页面
		if (58001 != armInfo.getId()) {
			new StrengthenPage().setSoldier(hero);
		}

	}
}
