/*
 * Confirmation dialog for inviting a player into the family. The constructor builds the prompt
 * with the player's name highlighted. The invite button starts a FamilyInviteTask built with this
 * dialog, which reads the player and family back from it. The click itself never closes the
 * dialog; only the task's success path does.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.InviteInfo;
import com.branelia.sgqlz.uc.model.ShopSlot;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Asks before a friend is invited into the player's family.
 */
public final class FamilyInviteDialog extends ConfirmDialog implements View.OnClickListener {
	/**
	 * Read by FamilyInviteTask: player supplies the invited id and the name in the toast, family
	 * supplies the id sent to the server.
	 */
	final ArmyInfo player;
	final ShopSlot family;
	final InviteInfo invite;

	public FamilyInviteDialog(ArmyInfo player, ShopSlot family, InviteInfo invite) {
		super("邀请加入家族", 0);
		this.player = player;
		this.family = family;
		this.invite = invite;
		ViewUtil.setRichTextById(contentView, R.id.desc, "确定邀请"
				+ TextUtil.colorText(player.getName(), R.color.k7_color5) + "加入家族吗？");
		setButton(0, "邀请", this);
		setButton(1, "取消", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	@Override
	public final void onClick(View v) {
		new FamilyInviteTask(this).start2();
	}
}
