/*
 * Background task that saves the level chosen on a GuildEditPage and shows loading and failure
 * texts. On success it shows any returned reward, refreshes the game and confirms with a toast.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.ItemInfoResponse;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class SaveSettingTask extends AsyncInvoker {
	final GuildEditPage owner;
	private ItemInfoResponse result;

	private SaveSettingTask(GuildEditPage owner) {
		super();
		this.owner = owner;
	}

	SaveSettingTask(GuildEditPage owner, byte unused) {
		this(owner);
	}

	@Override
	protected final String getLoadingText() {
		return "保存中";
	}

	@Override
	protected final String getFailText() {
		return "保存失败";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		// The server is called only when the chosen level differs from the stored detail level;
		// otherwise result stays null and no reward is shown.
		if (this.owner.settings.getDetail().getLevel() != this.owner.level) {
			this.result = ServerApi.getInstance().sendChatMessage(
					this.owner.settings.getId(),
					this.owner.settings.getDetail().getName(),
					this.owner.settings.getDetail().getNotice(),
					this.owner.settings.getDetail().getFlag(),
					this.owner.level);
			this.owner.settings.setItem(this.result.getItem());
		}
	}

	@Override
	protected final void onSuccess() {
		if (this.result != null) {
			this.game.showReward(this.result.getOwner());
		}
		this.game.refresh();
		this.game.showToast("设置成功");
	}
}
