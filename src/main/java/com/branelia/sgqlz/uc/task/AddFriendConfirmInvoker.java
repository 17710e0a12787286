/*
 * Runs a friend-add request after three local checks on the target, then records the result in
 * session state. loadInBackground throws a GameException with cached error text if the target is
 * already in SessionData.acceptedIds, if its id is 10000, or if its server id differs from the
 * user's role value; otherwise it sends the request. onSuccess adds the target to the accepted
 * list, updates its rank entry, drops it from the rejected list, shows a confirmation and then
 * runs the optional callback.
 */
package com.branelia.sgqlz.uc.task;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.host.UiHost;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class AddFriendConfirmInvoker extends AsyncInvoker {
	private Callback callback;
	private ArmyInfo friend;

	public AddFriendConfirmInvoker(ArmyInfo friend, Callback callback) {
		this.friend = friend;
		this.callback = callback;
	}

	@Override
	protected final String getLoadingText() {
		return TextUtil.format(game.getString(R.string.AddFriend_loadingMsg), new String[0]);
	}

	@Override
	protected final String getFailText() {
		return "";
	}

	/**
	 * The checks run in order, so the first one that fails decides which error is thrown, and no
	 * request is sent.
	 */
	@Override
	protected final void loadInBackground() throws GameException {
		if (SessionData.acceptedIds.contains(this.friend.getId())) {
			throw new GameException(CacheManager.errorCodeCache.getErrorText((short) 47));
		} else if (this.friend.getId().intValue() == 10000) {
			throw new GameException(CacheManager.errorCodeCache.getErrorText((short) 1510));
		} else if (SessionData.user.getRoleValue().intValue() != this.friend.getServerId().intValue()) {
			throw new GameException(CacheManager.errorCodeCache.getErrorText((short) 1093));
		} else {
			ServerApi.getInstance().addItemToBag(this.friend.getId().intValue());
		}
	}

	@Override
	protected final void onSuccess() {
		SessionData.addAccepted(this.friend);
		SessionData.updateRankEntry(this.friend);
		if (SessionData.isRejected(this.friend)) {
			SessionData.removeRejected(this.friend);
		}
		UiHost g = GameContext.get();
		String string = game.getString(R.string.AddFriend_onOK);
		UiHost gameContext = g;
		gameContext.showAskCancelable("", TextUtil.format(string, new String[0]), null, true);
		// The callback is optional and runs only after the confirmation dialog has been shown.
		if (this.callback != null) {
			this.callback.onComplete();
		}
	}
}
