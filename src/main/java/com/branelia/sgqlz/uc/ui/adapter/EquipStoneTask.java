/*
 * Sends a chosen stone to the server for the host equipment of an EquipmentStoneAdapter, then
 * refreshes the screen. loadInBackground stores the response in result and onSuccess reads it, so
 * onSuccess relies on that call having finished.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.message.EquipmentItemInsertResponse;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.ui.dialog.EquipmentDescDialog;

final class EquipStoneTask extends AsyncInvoker {

	final EquipmentStoneAdapter adapter;
	private ItemInstance stone;
	private EquipmentItemInsertResponse result;

	public EquipStoneTask(EquipmentStoneAdapter adapter, ItemInstance stone) {
		this.adapter = adapter;
		this.stone = stone;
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
		// Only the stone's position goes into the request; the host supplies the uid and time.
		result = ServerApi.getInstance().transferResource(
				adapter.host.getUid(), adapter.host.getTime(),
				stone.getPosition());
	}

	@Override
	protected void onSuccess() {
		game.showReward(result.getServerInfo());
		if (result.getEquipInfo() != null) {
			adapter.host.copyFrom(result.getEquipInfo());
		}
		EquipmentInfo info = null;
		if (result.getItemInfo() != null) {
			result.getItemInfo();
			info = result.getItemInfo().findSkillByKey(adapter.host.getUid());
		}
		game.reloadUi();
		// The dialog falls back to the host, already refreshed above, when no item info came back
		// or it has no entry for the host's uid.
		new EquipmentDescDialog(info == null ? adapter.host : info).show();
	}
}
