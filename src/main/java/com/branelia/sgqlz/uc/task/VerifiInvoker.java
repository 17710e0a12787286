/*
 * Abstract task that requests the account entries for a server, area and zone, stores them in the
 * login store, and may create a role. When exactly one entry comes back and its count equals
 * GameContext.expectedCount, it creates a role for that entry's slot and name using the device
 * subscriber id, renames the entry from the reply, and saves it together with the matching server
 * as the login. Progress is shown with a dialog owned by this task instead of the base indicator.
 * Subclasses can read result, entries and account; account stays null unless the role branch ran.
 */
package com.branelia.sgqlz.uc.task;

import android.telephony.TelephonyManager;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.ItemListResponse;
import com.branelia.sgqlz.uc.message.TextResponse;
import com.branelia.sgqlz.uc.model.BattleSlot;
import com.branelia.sgqlz.uc.model.ShopGoods;
import com.branelia.sgqlz.uc.ui.dialog.ProgressDialog;

import java.util.List;

public abstract class VerifiInvoker extends AsyncInvoker {
	protected int serverId;
	protected String areaName;
	protected int zoneId;
	private ProgressDialog dialog;
	protected ItemListResponse result;
	protected TextResponse account;
	protected List entries;

	public VerifiInvoker(int serverId, String areaName, int zoneId) {
		this.dialog = new ProgressDialog();
		this.serverId = serverId;
		this.areaName = areaName;
		this.zoneId = zoneId;
	}

	@Override
	protected final String getLoadingText() {
		return game.getString(R.string.VerifiInvoker_loadingMsg);
	}

	@Override
	protected final String getFailText() {
		return game.getString(R.string.VerifiInvoker_failMsg);
	}

	@Override
	protected final void loadInBackground() throws GameException {
		result = ServerApi.getInstance().addFriend(this.serverId, this.areaName, this.zoneId);
		entries = result.getItems();
		game.getLoginStore().putAll(result.getItems());
		// hasSingleEntry checks the size first, so entries.get(0) is reached only when the list
		// holds exactly one item.
		if (hasSingleEntry() && GameContext.expectedCount == ((BattleSlot) entries.get(0)).getCount()) {
			BattleSlot info = (BattleSlot) entries.get(0);
			TelephonyManager telephonyManager = (TelephonyManager) game.getActivity().getSystemService("phone");
			String imsi = telephonyManager.getSubscriberId();
			this.account = ServerApi.getInstance().createRole(info.getSlot(), info.getName(), imsi);
			ShopGoods goods = GameContext.get().getServerManager().getServer(info.getCount());
			info.setName(this.account.getText());
			GameContext.setLogin(goods, info);
			game.getLoginStore().save(goods, info);
		}
	}

	@Override
	protected final void showProgress() {
		ProgressDialog dialog = this.dialog;
		getLoadingText();
		dialog.show();
	}

	@Override
	protected final void hideProgress() {
		this.dialog.hide();
	}

	protected final boolean hasSingleEntry() {
		return entries != null && entries.size() == 1;
	}
}
