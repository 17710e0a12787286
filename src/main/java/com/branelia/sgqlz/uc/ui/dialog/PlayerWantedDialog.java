/*
 * Confirm dialog that shows another player's icon, name, id, country and guild before a wanted
 * action. show fills the content view from the ArmyInfo2 and the optional guild, adds a VIP level
 * label for VIP users, and then calls super.show. The dialog is its own confirm listener. onClick
 * refuses same-country players, players without a wanted record and protected players with a
 * toast. Otherwise it starts a PlayerWantedTask, which reads the player and box from this dialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class PlayerWantedDialog extends ConfirmDialog implements
		View.OnClickListener {
	ArmyInfo2 player;
	ItemInstance box;
	/**
	 * May be null, in which case show writes an empty guild name.
	 */
	private WorldObjectInfo guild;

	public PlayerWantedDialog(ArmyInfo2 player,
			WorldObjectInfo guild, ItemInstance box) {
		super("", 0);
		this.guild = guild;
		this.player = player;
		this.box = box;
		setButton(0, "", this);
		setButton(1, "", closeListener);
	}

	@Override
	protected final View createContentView() {
		return this.viewInflater.inflateView(R.layout.alert_player_wanted_confirm,
				this.contentFrame, false);
	}

	@Override
	public final void show() {
		if (player.getUser().isVip()) {
			EquipViewUtil.showIcon(
					(ViewGroup) this.contentView.findViewById(R.id.iconLayout),
					player.getUser(), "VIP"
							+ player.getUser().getVip().getLevel());
		} else {
			EquipViewUtil.showIcon(
					(ViewGroup) this.contentView.findViewById(R.id.iconLayout),
					player.getUser());
		}
		ViewUtil.setTextOfChild(this.contentView, R.id.nickName,
				player.getName());
		// The id is unboxed with intValue, so it must not be null.
		ViewUtil.setTextOfChild(this.contentView, R.id.userID, ""
				+ player.getUser().getId().intValue() + ")");
		String title = player.getUser().getCountryName();
		ViewUtil.setTextOfChild(this.contentView, R.id.countryName,
				"" + (TextUtil.isEmpty(title) ? "" : title));
		if (this.guild == null) {
			ViewUtil.setTextOfChild(this.contentView, R.id.guildName, "");
		} else {
			ViewUtil.setTextOfChild(this.contentView, R.id.guildName, ""
					+ this.guild.getName());
		}
		super.show();
	}

	@Override
	public final void onClick(View view) {
		// The checks run in order and each refusal closes the dialog first; a wanted-info id of 0
		// is refused before the protection check.
		if (SessionData.user.getCountry().intValue() == player.getCountry()) {
			dismissDialog();
			this.viewInflater.showToast("");
		} else if (player.getWantedInfo().getId() == 0L) {
			dismissDialog();
			this.viewInflater.showToast("");
		} else if (player.isProtected()) {
			dismissDialog();
			this.viewInflater.showToast("");
		} else {
			new PlayerWantedTask(this).start2();
		}
	}
}
