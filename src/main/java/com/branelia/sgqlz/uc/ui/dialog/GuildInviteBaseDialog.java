/*
 * Shared base for guild invite and apply dialogs that show one player and offer accept, refuse and
 * info actions. Subclasses supply the player and the guild id. onLayout fills the card from
 * getTargetUser. onClick turns the chosen button into a FamilyApplyReplyInvoker with reply code 1
 * for accept or 2 for refuse.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.GameConstants;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.IconLoader;
import com.branelia.sgqlz.uc.task.FamilyApplyReplyInvoker;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public abstract class GuildInviteBaseDialog extends ConfirmDialog implements View.OnClickListener{
	
	protected Button acceptButton;
	protected Button infoButton;
	protected Button refuseButton;
	protected Button closeButton;
	private TextView vipLevel;
	private ImageView vipIcon;
	private ViewGroup iconLayout;
	
	
	public GuildInviteBaseDialog() {
		super("", 0);
		
		// Buttons are looked up in contentView as soon as the superclass constructor returns, so
		// that view must already be built by then.
		acceptButton = (Button) contentView.findViewById(R.id.acceptBtn);
		acceptButton.setOnClickListener(this);
		acceptButton.setText("");
		
		infoButton = (Button) contentView.findViewById(R.id.infoBtn);
		infoButton.setOnClickListener(this);
		infoButton.setText("");
		
		refuseButton = (Button) contentView.findViewById(R.id.refuseBtn);
		refuseButton.setOnClickListener(this);
		refuseButton.setText("");
		
		closeButton = (Button) contentView.findViewById(R.id.closeBtn);
		closeButton.setOnClickListener(closeClickListener);
		closeButton.setText("");
		vipIcon = (ImageView) contentView.findViewById(R.id.vipIcon);
		vipLevel = (TextView) contentView.findViewById(R.id.vipLevel);
		iconLayout = (ViewGroup) contentView.findViewById(R.id.iconLayout);
	}
	
	protected abstract ArmyInfo getTargetUser();
	
	protected abstract int getGuildId();
	
	@Override
	protected View createContentView() {
		return game.inflateView(R.layout.alert_guild_invite_log, contentFrame, false);
	}

	@Override
	public void onLayout() {
		// Loads the player's icon into iconLayout at 85 by barHeight, both multiplied by
		// GameContext.scale.
		new IconLoader(getTargetUser(),
				iconLayout, 85 * GameContext.scale, GameConstants.barHeight
						* GameContext.scale);
		
		ViewUtil.setTextOfChild(contentView, R.id.name, getTargetUser().getName());
		ViewUtil.setTextOfChild(contentView, R.id.level, (getTargetUser().getLevel().intValue()) + "");
		ViewUtil.setTextOfChild(contentView, R.id.userId, getTargetUser().getId().intValue()+"");
		// A VIP level above zero shows the level text with a normal icon; zero or less grays the
		// icon and hides the text.
		if(getTargetUser().getVip().getLevel()>0){
			ImageUtil.clearFilter(vipIcon);
			ViewUtil.show(vipLevel);
			ViewUtil.setRichTextByName(vipLevel, TextUtil.vipLevelText(getTargetUser().getVip().getLevel()));
		}else{
			ImageUtil.applyGrayFilter(vipIcon);
			ViewUtil.hide(vipLevel);
		}
		super.onLayout();
	}

	@Override
	public void onClick(View v) {
		// Every click closes the dialog first, even when the target user is missing and nothing
		// else happens.
		dismiss();
		if (getTargetUser() == null) return;
		if (v == acceptButton) {
			// A player already in a guild cannot be accepted, so a toast is shown and no reply is
			// sent.
			if (getTargetUser().hasGuild())
				game.showToast("对方已有家族");
			else
				new FamilyApplyReplyInvoker(getGuildId(), getTargetUser(), 1).start2();
		}
		else if (v == refuseButton)
			new FamilyApplyReplyInvoker(getGuildId(), getTargetUser(), 2).start2();
		else if (v == infoButton)
			GameContext.getController().showArmyInfo(getTargetUser());
	}
}
