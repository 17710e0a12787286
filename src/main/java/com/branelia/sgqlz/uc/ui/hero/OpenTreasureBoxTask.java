/*
 * Opens a treasure box on the server in the background. On success it stamps the expedition's last
 * open time, refreshes the user from the response owner, refreshes the SiegeOwner and shows the
 * first returned item in a TreasureBoxDialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.MachineInfoResponse;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.ui.dialog.TreasureBoxDialog;

import java.util.List;

public final class OpenTreasureBoxTask extends AsyncInvoker {
	final SiegeOwner owner;
	/**
	 * boxType and boxIndex are the values sent to the server.
	 */
	private int boxType;
	private int boxIndex;
	@SuppressWarnings("unused")
	private int boxCount;

	/**
	 * Set in loadInBackground and read in onSuccess, so onSuccess depends on the background step
	 * having completed.
	 */
	private MachineInfoResponse result;

	public OpenTreasureBoxTask(SiegeOwner owner, int boxType, int boxIndex, int boxCount){
		this.owner = owner;
		this.boxType = boxType;
		this.boxIndex = boxIndex;
		this.boxCount = boxCount;
	}

	@Override
	protected String getLoadingText() {
		return "宝箱开启中...";
	}

	@Override
	protected String getFailText() {
		return "开启宝箱失败";
	}

	@Override
	protected void loadInBackground() throws GameException {
		this.result = ServerApi.getInstance().queryBuildingQueue(boxType, boxIndex);
	}

	@Override
	protected void onSuccess() {
		SessionData.expedition.lastOpenTime = GameContext.currentTime();
		owner.game.refreshUser(result.getOwner());

		owner.refresh();

		List<EquipmentInfo> equips = result.getItems();
		// Only the first item gets a dialog; an empty list shows none.
		if(!equips.isEmpty()){
			new TreasureBoxDialog(equips.get(0)).show();
		}
	}
}
