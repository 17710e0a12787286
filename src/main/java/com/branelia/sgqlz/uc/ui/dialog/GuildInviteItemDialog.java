/*
 * Shows one pending guild invite with the invited player's name and two buttons. The first button
 * starts cancelling the invite through CancelInviteClickListener, and the second closes the
 * dialog. invite and user are package-visible and are read by the cancel listener and task.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class GuildInviteItemDialog extends ConfirmDialog {
	
	com.branelia.sgqlz.uc.model.GuildInviteRecord invite ;
	com.branelia.sgqlz.uc.model.ShopSlot user;
	private TextView summaryView;
	
	public GuildInviteItemDialog(com.branelia.sgqlz.uc.model.ShopSlot user,com.branelia.sgqlz.uc.model.GuildInviteRecord invite) {
		super("", 0);
		this.invite = invite;
		this.user = user;
	}
	
	@Override
	protected View createContentView() {
		// The view is built in code and added to contentFrame here, so null is returned in place
		// of an inflated layout.
		summaryView = new TextView(game.getContext());
		summaryView.setTextSize(13);
		summaryView.setTextColor(game.getResources().getColor(R.color.color7));
		// Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, with a 15-unit top margin scaled
		// by GameContext.scale.
		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(-1,-2);
		params.setMargins(0, (int)(15 * GameContext.scale), 0, 0);
		summaryView.setGravity(Gravity.CENTER);
		contentFrame.addView(summaryView, params);
		return null;
	}

	@Override
	public void onLayout() {
		setButton(0, "", new CancelInviteClickListener(this));
		setButton(1, "", closeClickListener);

		ViewUtil.setRichTextByName(summaryView, "" + TextUtil.color(invite.getUser().getName(), R.color.k7_color9) + "");
		super.onLayout();
	}

}
