/*
 * AsyncInvoker run from AddBlackListDialog. loadInBackground sends the server call, and onSuccess
 * marks the user rejected in SessionData, dismisses the parent dialog, reloads FriendListDialog
 * and shows a toast with the name in colour.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Puts the player on the black list, then closes the dialog.
 */
final class AddBlackListTask extends AsyncInvoker {
	final AddBlackListDialog parent;
	protected ArmyInfo user;

	public AddBlackListTask(AddBlackListDialog dialog, ArmyInfo user) {
		parent = dialog;
		this.user = user;
	}

	@Override
	protected final String getLoadingText() {
		// The message strings take no arguments, so format gets an empty array.
		return TextUtil.format(
				game.getString(R.string.AddBlackListInvoker_loadingMsg),
				new String[] {});
	}

	@Override
	protected final String getFailText() {
		return TextUtil.format(
				game.getString(R.string.AddBlackListInvoker_failMsg),
				new String[] {});
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// The call is ServerApi's cancelTask with the user's id as an int, and any GameException
		// from it passes on to the invoker.
		ServerApi.getInstance().cancelTask(user.getId().intValue());
	}

	@Override
	protected final void onSuccess() {
		// Local state changes only in onSuccess, after the server call.
		SessionData.markRejected(user);
		parent.dismiss();
		FriendListDialog.reload();
		game.showToast(""
				+ TextUtil.colorText(user.getName(), R.color.k7_color5) + "已加入黑名单");
	}
}
