/*
 * Card for another player, reusing the friend layout. The constructor wires the chat, castle and
 * close buttons and hides the friend-only buttons. onLayout fills icon, name, level, country title
 * and id. A click on chat or castle closes the card, then opens the matching screen for the same
 * player.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.Notice;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * A player's card: icon, name, level, country and id, with a private chat and a visit to the
 * player's castle.
 */
public final class PlayerInfoDialog extends ConfirmDialog implements View.OnClickListener {
	private ArmyInfo player;
	private View sendMsgButton;
	private View castleButton;

	public PlayerInfoDialog(ArmyInfo player) {
		// Uses the one-argument base constructor with an empty title; the name is shown in the
		// layout instead.
		super("");
		this.player = player;
		sendMsgButton = contentView.findViewById(R.id.sendMsgBtn);
		sendMsgButton.setOnClickListener(this);
		castleButton = contentView.findViewById(R.id.castleBtn);
		castleButton.setOnClickListener(this);
		contentView.findViewById(R.id.closeBtn).setOnClickListener(closeClickListener);
		ViewUtil.hideChild(contentView, R.id.familyInviteBtn);
		ViewUtil.hideChild(contentView, R.id.deleteBtn);
		ViewUtil.hideChild(contentView, R.id.blackBtn);
	}

	@Override
	protected final View createContentView() {
		return game.getViewAt(R.layout.alert_friend);
	}

	@Override
	public final void onLayout() {
		EquipViewUtil.showIcon((ViewGroup) contentView.findViewById(R.id.iconLayout), player);
		ViewUtil.setChildText(contentView, R.id.name, player.getName());
		ViewUtil.setChildText(contentView, R.id.level, "" + player.getLevel());
		// The country title is looked up by the player's country number; an unknown number shows
		// an empty string instead of failing on null.
		Notice country = CacheManager.countryTable.getById(player.getCountry().intValue());
		ViewUtil.setChildText(contentView, R.id.country, country != null ? country.getTitle() : "");
		ViewUtil.setChildText(contentView, R.id.userid, "" + player.getId());
		// The base layout runs last, after every field of the card has been set.
		super.onLayout();
	}

	@Override
	public final void onClick(View v) {
		// The card closes before either screen opens, so it never stays on top of the chat or the
		// castle.
		close();
		if (v == sendMsgButton)
			game.openChat(player);
		else if (v == castleButton)
			game.openCastle(player);
	}
}
