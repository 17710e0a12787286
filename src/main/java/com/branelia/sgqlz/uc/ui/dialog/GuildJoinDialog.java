/*
 * Dialog answering a guild join request carried by a GuildNotice. It shows the notice's army with
 * icon, name, level, id and VIP state. Accept or refuse becomes a GuildJoinReplyInvoker with reply
 * code 1 or 2. The info button opens CampaignSpoil for the notice's world object, which the
 * two-argument constructor attaches.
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
import com.branelia.sgqlz.uc.invoker.GuildJoinReplyInvoker;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.ui.hero.CampaignSpoil;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class GuildJoinDialog extends ConfirmDialog implements View.OnClickListener{
	
	private com.branelia.sgqlz.uc.model.GuildNotice notice;
	
	private Button acceptButton;
	private Button infoButton;
	private Button refuseButton;
	private Button closeButton;
	private TextView vipLevel;
	private ImageView vipIcon;
	private ViewGroup iconLayout;
	
	public GuildJoinDialog(com.branelia.sgqlz.uc.model.GuildNotice notice) {
		super("", 0);
		this.notice = notice;
		
		// Buttons are looked up in contentView right after super returns, so the layout from
		// createContentView must already exist.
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
	
	/**
	 * The join request of a notice about the given guild.
	 */
	public GuildJoinDialog(WorldObjectInfo guild, com.branelia.sgqlz.uc.model.GuildNotice notice) {
		// Delegating first binds all views before the guild is stored on the notice, where the
		// info button reads it.
		this(notice);
		notice.setWorldObject(guild);
	}

	@Override
	protected View createContentView() {
		return game.inflateView(R.layout.alert_guild_invite_log, contentFrame, false);
	}

	@Override
	public void onLayout() {
		// Icon size is 85 by barHeight, each scaled by GameContext.scale.
		new IconLoader(notice.getArmy(),
				iconLayout, 85 * GameContext.scale, GameConstants.barHeight
						* GameContext.scale);
		
		ViewUtil.setTextOfChild(contentView, R.id.name, notice.getArmy().getName());
		ViewUtil.setTextOfChild(contentView, R.id.level, (notice.getArmy().getLevel().intValue()) + "");
		ViewUtil.setTextOfChild(contentView, R.id.userId, notice.getArmy().getId().intValue()+"");
		// A VIP level above zero keeps the icon in color and shows the level text; otherwise the
		// icon is grayed and the text hidden.
		if(notice.getArmy().getVip().getLevel()>0){
			ImageUtil.clearFilter(vipIcon);
			ViewUtil.show(vipLevel);
			ViewUtil.setRichTextByName(vipLevel, TextUtil.vipLevelText(notice.getArmy().getVip().getLevel()));
		}else{
			ImageUtil.applyGrayFilter(vipIcon);
			ViewUtil.hide(vipLevel);
		}
		super.onLayout();
	}

	@Override
	public void onClick(View v) {
		// Closes before any action, so even the info button leaves this dialog.
		dismiss();
		if (v == acceptButton)
			new GuildJoinReplyInvoker(this.notice.getArmy(), 1).start2();
		else if (v == refuseButton)
			new GuildJoinReplyInvoker(this.notice.getArmy(), 2).start2();
		else if (v == infoButton) {
			// With the one-argument constructor, this needs the notice's world object to have been
			// set elsewhere.
			new CampaignSpoil().open(this.notice.getWorldObject().getId());
		}
	}
}
