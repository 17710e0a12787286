/*
 * Background task that submits a rename. showProgress builds newRole as a LevelCache copy of the
 * session user carrying the new name, and loadInBackground sends that copy to the server.
 * onSuccess then applies the name to the session user, shows the returned reward and closes the
 * dialog. loadInBackground relies on showProgress having already set newRole.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.host.UiHost;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.api.ServerApi;

final class EditNameTask extends AsyncInvoker {
	/**
	 * Built in showProgress; it stays null until that method runs.
	 */
	private LevelCache newRole;
	private Reward2 result;
	final EditNameDialog dialog;
	private String name;

	public EditNameTask(EditNameDialog dialog, String name) {
		this.dialog = dialog;
		this.name = name;
	}

	@Override
	protected final String getLoadingText() {
		return "";
	}

	@Override
	protected final String getFailText() {
		return "";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		result = ServerApi.getInstance().switchServer(newRole, false);
	}

	@Override
	protected final void onSuccess() {
		// The session user takes the new name only after the server call succeeded.
		SessionData.user.findDetailByName(name);
		UiHost host = dialog.host;
		LevelCache user = SessionData.user;
		dialog.host.showReward(result);
		dialog.dismiss();
	}

	@Override
	protected final void showProgress() {
		// copy of the current user carrying the new name
		newRole = new LevelCache(SessionData.user.getUserId(),
				SessionData.user.getStatName());
		EditNameDialog dialogRef = dialog;
		LevelCache role = newRole;
		String newName = name;
		// Each value set on the copy comes from SessionData.user, except findDetailByName, which
		// receives the new name.
		role.setRoleId(SessionData.user.getUserId());
		role.setFace(SessionData.user.getFace());
		role.findDetailByName(newName);
		role.getDetailAmount(SessionData.user.getDetailLimit());
		role.setProvince(SessionData.user.getProvince());
		role.setCity(SessionData.user.getCity());
		role.getDetailByKey(SessionData.user.getDescription());
		role.getDetailByKey(SessionData.user.getDescription());
		// The base progress display is called only after the copy is fully built.
		super.showProgress();
	}
}
