/*
 * Runs the cancel-invite server call in the background for a GuildInviteItemDialog, and closes
 * that dialog on either outcome. loadInBackground sends the request and updates shared and local
 * state, then onSuccess or handleError dismisses the dialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.util.TextUtil;

final class CancelInviteTask extends AsyncInvoker {
	final GuildInviteItemDialog dialog;
	private com.branelia.sgqlz.uc.model.GuildInviteRecord invite;
	
	public CancelInviteTask(GuildInviteItemDialog dialog, com.branelia.sgqlz.uc.model.GuildInviteRecord invite) {
		this.dialog = dialog;
		this.invite = invite;
	}
	
	@Override
	protected String getLoadingText() {
		return "";
	}

	@Override
	protected void handleError(GameException exception) {
		// Dismissed before delegating, so a failed cancel does not leave the dialog open.
		dialog.dismiss();
		super.handleError(exception);
	}

	@Override
	protected String getFailText() {
		return "";
	}

	@Override
	protected void loadInBackground() throws GameException {
		// Passes the dialog user's getLevel() value and the invited user's id; if this throws, the
		// steps below are skipped and the invite is not marked canceled.
		ServerApi.getInstance().setPushOption(dialog.user.getLevel(), invite.getUser().getId().intValue());
		SessionData.techManager.setNeedRefresh(true);
		invite.setCanceled(true);
	}

	@Override
	protected void onSuccess() {
		dialog.dismiss();
		game.showToast("你已取消邀请"+TextUtil.color(invite.getUser().getName(), R.color.k7_color9)+"");
	}
}
