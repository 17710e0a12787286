/*
 * Background request behind FamilyInviteDialog's invite button. loadInBackground sends the join
 * request with the family id and the player's id, unboxed with intValue. onSuccess then closes the
 * dialog and shows a toast naming the player in the highlight color.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * Sends the family's invitation to the player of the invite dialog.
 */
final class FamilyInviteTask extends AsyncInvoker {
	final FamilyInviteDialog dialog;

	FamilyInviteTask(FamilyInviteDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	protected final String getLoadingText() {
		return "正在发送邀请...";
	}

	@Override
	protected final String getFailText() {
		return "邀请失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// The family's id is kept in its slot's level, as for the other family requests.
		ServerApi.getInstance().joinAlliance(dialog.family.getLevel(),
				dialog.player.getId().intValue(), "");
	}

	@Override
	protected final void onSuccess() {
		// The dialog is dismissed here, after the request returns, and not when the button is
		// pressed.
		dialog.dismiss();
		game.showToast("已邀请" + TextUtil.colorText(dialog.player.getName(), R.color.k7_color5)
				+ "加入家族");
	}
}
