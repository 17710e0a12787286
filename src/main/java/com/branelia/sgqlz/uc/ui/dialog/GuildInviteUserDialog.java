/*
 * Base invite card for a guild apply record, where the applicant is the target and the ShopSlot's
 * getLevel() value serves as the guild id. onClick replaces the base handler. Accept and refuse
 * send a ClanJoinReply that carries this dialog and leave it open, while info and the has-guild
 * case dismiss it.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ArmyInfo;

public final class GuildInviteUserDialog extends GuildInviteBaseDialog {
	
	private com.branelia.sgqlz.uc.model.ShopSlot user;
	com.branelia.sgqlz.uc.model.GuildApplyRecord invite;
	
	public GuildInviteUserDialog(com.branelia.sgqlz.uc.model.ShopSlot user,com.branelia.sgqlz.uc.model.GuildApplyRecord invite) {
		this.invite = invite;
		this.user = user;
	}

	@Override
	protected ArmyInfo getTargetUser() {
		return invite.getUser();
	}

	@Override
	protected int getGuildId() {
		return user.getLevel();
	}

	@Override
	public void onClick(View v) {
		if (v == acceptButton) {
			if (invite.getUser().hasGuild()) {
				dismiss();
				game.showToast("对方已有家族");
				return;
			}
			new ClanJoinReply(this, user.getLevel(), invite.getUser(), 1).start2();
		}
		else if (v == refuseButton)
			new ClanJoinReply(this, user.getLevel(), invite.getUser(), 2).start2();
		else if (v == infoButton) {
			dismiss();
			GameContext.getController().showArmyInfo(invite.getUser());
		}
	}
}
