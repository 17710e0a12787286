/*
 * Sends a friend-add request for one target with none of the local checks that the confirm variant
 * makes. On success it adds the target to SessionData's accepted list, clears it from the rejected
 * list if it is there, and shows a short message. On failure the task reports the AddFriend fail
 * string.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;

public final class AddFriendInvoker extends AsyncInvoker {
	ArmyInfo friend;

	public AddFriendInvoker(ArmyInfo friend) {
		this.friend = friend;
	}

	@Override
	protected final String getLoadingText() {
		return TextUtil.format(game.getString(R.string.AddFriend_loadingMsg), new String[0]);
	}

	@Override
	protected final String getFailText() {
		return TextUtil.format(game.getString(R.string.AddFriend_failMsg), new String[0]);
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// Only the id goes to the server; the rest of the ArmyInfo is used to update session lists
		// after success.
		ServerApi.getInstance().addItemToBag(this.friend.getId().intValue());
	}

	@Override
	protected final void onSuccess() {
		SessionData.addAccepted(this.friend);
		if (SessionData.isRejected(this.friend)) {
			SessionData.removeRejected(this.friend);
		}
		GameContext.get().showMessage(TextUtil.format(game.getString(R.string.AddFriend_onOK), new String[0]));
	}
}
