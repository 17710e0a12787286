/*
 * The constructor picks one message from the decision. That message is the loading text and also
 * the start of the failure text; refusing fails with 拒绝邀请失败. In the background, the guild id and
 * the decision are sent to the server. On success, a toast shows that matches the decision.
 */
package com.branelia.sgqlz.uc.invoker;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

/**
 * Answers a guild's invitation to the player: decision 1 accepts, any other value refuses.
 */
public final class GuildJoinReplyInvoker extends AsyncInvoker {
	private ArmyInfo invite;
	private int decision;
	private String message;

	public GuildJoinReplyInvoker(ArmyInfo invite, int decision) {
		this.invite = invite;
		this.decision = decision;
		if (decision == 1)
			this.message = "接受邀请";
		else
			this.message = "拒绝邀请";
	}

	@Override
	protected final String getLoadingText() {
		return this.message;
	}

	@Override
	protected final String getFailText() {
		return this.message + "失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// The guild id is unboxed with intValue, so a null id throws before anything is sent.
		ServerApi.getInstance().setDefenseLevel(this.invite.getGuildId().intValue(),
				this.decision);
		// Joining a guild changes the tech data, which is then reloaded.
		if (this.decision == 1)
			SessionData.techManager.setDirty(true);
	}

	@Override
	protected final void onSuccess() {
		if (this.decision == 1)
			this.game.showToast("你已加入家族");
		else
			this.game.showToast("你拒绝了家族的邀请");
	}
}
