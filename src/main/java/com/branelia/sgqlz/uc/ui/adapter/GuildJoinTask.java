/*
 * Sends a request to join a guild and reports the outcome. loadInBackground stores the server
 * response in result and updates session state; onSuccess then reads result, so it depends on the
 * load step having run first. A true flag means the player joined at once, while a false one means
 * the request was only sent.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.GuildFlagResponse;
import com.branelia.sgqlz.uc.model.GuildEntry;
import com.branelia.sgqlz.uc.task.AsyncInvoker;
import com.branelia.sgqlz.uc.ui.dialog.ResultDialog;
import com.branelia.sgqlz.uc.ui.hero.CampaignSpoil;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class GuildJoinTask extends AsyncInvoker {

	private GuildEntry guild;
	private GuildFlagResponse result;

	public GuildJoinTask(GuildEntry guild) {
		this.guild = guild;
	}

	@Override
	protected String getLoadingText() {
		return "申请中...";
	}

	@Override
	protected String getFailText() {
		return "申请失败";
	}

	@Override
	protected void loadInBackground() throws GameException {
		// Stored in a field so that onSuccess can branch on the same flag.
		result = ServerApi.getInstance().changeNickname(
				guild.getGuild().getId().intValue(), "");
		// 刷新数据
		if (result.getFlag() == true) {
			// The tech data is marked dirty after the guild id changes.
			SessionData.techManager.setGuildId(guild.getGuild().getId().intValue());
			SessionData.techManager.setDirty(true);
		}

		// Runs whatever the join outcome; the panel opens only while flag bit 61 is clear in the
		// user's combined flags.
		if (!TextUtil.hasFlag(SessionData.user.getCombinedFlags(), 61)) {
			SessionData.openRankPanel();
		}
	}

	@Override
	protected void onSuccess() {
		// Done on both branches, before the flag is checked.
		game.refreshUser(result.getGuildInfo());

		if (result.getFlag() == true) {
			// The pages of a lord without a family (the family list and the entry under it) close
			// before refresh, so the family's window opens on top of a refreshed screen.
			game.closeAll();
			game.refresh();

			new CampaignSpoil().open(guild.getGuild().getId().intValue());

			new ResultDialog("加入家族成功",
					"恭喜您成为" + TextUtil.color(guild.getGuild().getName(), R.color.k7_color9)
							+ "家族的一员，快和您所属家族的成员打个招呼吧！",
					"", "点击任意位置关闭").show();
		} else {
			// On a false flag no screens close; only a message notes that the request was sent.
			game.showMessage("已成功向" + guild.getGuild().getName() + "家族发出申请");
		}
	}
}
