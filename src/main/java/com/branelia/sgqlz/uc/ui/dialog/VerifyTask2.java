/*
 * Background task that enters the picked role: it resolves the role's server, clears login and
 * disconnects when that server differs from the current one, and creates the role through the
 * server API. It then stores the returned name, sets the login and saves it, and on success closes
 * the picker and runs its callback.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.TextResponse;
import com.branelia.sgqlz.uc.model.BattleSlot;
import com.branelia.sgqlz.uc.model.ShopGoods;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class VerifyTask2 extends AsyncInvoker {
	private BattleSlot account;
	/**
	 * Stays null if createRole fails, which tells onSuccess to do nothing.
	 */
	private TextResponse result;
	final ServerSelectDialog owner;

	public VerifyTask2(ServerSelectDialog owner, BattleSlot account) {
		super();
		this.owner = owner;
		this.account = account;
	}

	@Override
	protected String getLoadingText() {
		return "加载中";
	}

	@Override
	protected String getFailText() {
		return "加载失败";
	}

	@Override
	protected void loadInBackground() {
		try {
			final TelephonyManager tm = (TelephonyManager) game.getContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			String number = tm.getSubscriberId();
			// The account's count serves as the server id, compared against GameContext.serverId
			// below.
			ShopGoods sg = GameContext.getInstance().getServerManager().getServer(account.getCount());
			
			// 服务器不同时先清除登录信息并断开连接
			if(GameContext.serverId != account.getCount()){
				GameContext.setLogin(sg, null);
				ServerApi.disconnect();
			}
			
			result = ServerApi.getInstance().createRole(account.getSlot(),
					account.getName(), number);
			
			// The name returned by the server replaces the local one before login is saved.
			account.setName(result.getText());
			GameContext.setLogin(sg, account);
			game.getLoginStore().save(sg, account);
		} catch (GameException e) {
			Log.e("VerifyInvoker", e.getMessage());
		}
	}

	@Override
	protected void onSuccess() {
		// Clears the "com.branelia.sgqlz.uc.restore" preferences. callback may be null.
		if (result == null) {
			return;
		}
		owner.dismiss();
		GameContext
				.getInstance()
				.getContext()
				.getSharedPreferences("com.branelia.sgqlz.uc.restore", Context.MODE_PRIVATE)
				.edit().clear().commit();
		if(owner.callback != null){
			owner.callback.onComplete();
		}
	}
}
