/*
 * Background request that removes a player from the black list. It sends the user's id to the
 * server; on success it drops the user from the session's rejected list, closes the confirmation
 * dialog, reloads BlackListDialog and toasts the name in k7_color5.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.util.TextUtil;

final class DeleteBlackListTask extends AsyncInvoker {
	final DeleteBlackListDialog parent;

	public DeleteBlackListTask(DeleteBlackListDialog dialog, ArmyInfo user) {
		parent = dialog;
		this.user = user;
	}

	/**
	 * Set in the constructor; getId() must be non-null because loadInBackground unboxes it with
	 * intValue().
	 */
	protected ArmyInfo user;

	@Override
	protected final String getLoadingText() {
		return TextUtil.format(
				game.getString(R.string.DeleteBlackListInvoker_loadingMsg),
				new String[] {});
	}

	@Override
	protected final String getFailText() {
		return TextUtil.format(
				game.getString(R.string.DeleteBlackListInvoker_failMsg),
				new String[] {});
	}

	@Override
	protected final void loadInBackground() throws GameException {
		ServerApi.getInstance().dismissTroops(user.getId().intValue());
	}

	@Override
	protected final void onSuccess() {
		// Runs only after the server call returned without throwing, so the local list changes
		// only once the server has accepted.
		SessionData.removeRejected(user);
		parent.dismiss();
		BlackListDialog.reload();
		game.showToast(""
				+ TextUtil.colorText(user.getName(), R.color.k7_color5) + "");
	}
}
