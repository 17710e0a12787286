/*
 * Dialog titled with the player's name that shows the player's sign text. Its two buttons share
 * one click handler, and the chat button view returned by setButton is kept to tell them apart.
 */
package com.branelia.sgqlz.uc.ui.alert;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.task.AddFriendInvoker;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Ways to get in touch with the player whose castle is shown: a private chat or a friend request.
 */
public final class SocialTip extends ConfirmDialog implements View.OnClickListener {
	private ArmyInfo2 player;
	private View chatButton;

	public SocialTip(ArmyInfo2 player) {
		super(player.getName(), 0);
		this.player = player;
		ViewUtil.setTextById(contentView, R.id.desc, player.getSignText());
		chatButton = setButton(0, "私聊", this);
		setButton(1, "加为好友", this);
		bindCloseButton();
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_common_custom, contentFrame, false);
	}

	@Override
	public final void onClick(View v) {
		// Any view other than chatButton, which here can only be the friend button, starts an
		// AddFriendInvoker for the player's user.
		dismiss();
		if (v == chatButton)
			game.openChat(player.getUser());
		else
			new AddFriendInvoker(player.getUser()).start2();
	}
}
