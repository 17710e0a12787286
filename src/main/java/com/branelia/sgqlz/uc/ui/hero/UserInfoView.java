/*
 * Profile page with two modes: setUser shows another player's ArmyInfo2, and enableSelfMode shows
 * the session user. Both then call open. initView looks up the views and wires their clicks, and
 * refresh fills them according to selfMode. The security block and edit button appear only for the
 * player's own profile, and the manage button is hidden in both modes. The guild line becomes an
 * underlined link whose listener opens a CampaignSpoil window.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.ui.dialog.PlayerInfoDialog;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

/**
 * 「查看资料」页面，显示自己或其他玩家的资料
 */
public final class UserInfoView extends BasePage implements View.OnClickListener {
	/**
	 * Player shown when not in self mode; SignClickListener reads its sign id when the guild link
	 * is clicked.
	 */
	ArmyInfo2 user;
	private boolean selfMode;
	private ViewGroup securityLayout;
	private Button editButton;
	private Button manageButton;

	@Override
	public final void refresh() {
		// Self mode reads everything from SessionData, so user plays no part in this branch.
		if (selfMode) {
			ViewUtil.bindUserProfile(SessionData.user, content);
			ViewUtil.show(securityLayout);
			ViewUtil.show(editButton);
			ViewUtil.hide(manageButton);
			// The guild link needs both the maxed flag and a current tech entry; in any other case
			// the guild text falls back to the placeholder.
			if (SessionData.user.isTechMaxed()
					&& SessionData.techManager.getCurrent() != null) {
				ViewUtil.setRichTextByName(
						guildView,
						"<U>"
								+ SessionData.techManager.getCurrent()
										.getRuleSet().getName() + "</U>");
				guildView.setOnClickListener(new GuildClickListener3(this));
			} else {
				ViewUtil.setTextOfChild(content, R.id.guild, "无");
			}
		} else {
			ViewUtil.bindPlayerInfo(user.getUser(), content);
			ViewUtil.hide(securityLayout);
			ViewUtil.hide(editButton);
			ViewUtil.hide(manageButton);
			
			ViewUtil.setTextOfChild(content, R.id.sign, user.getSignText());
			// A player without a guild shows the placeholder text instead of a link.
			if (user.getGuild() != null) {
				ViewUtil.setRichTextByName(guildView, "<U>"
						+ user.getGuild().getName() + "</U>");
				guildView.setOnClickListener(new SignClickListener(this));
			} else {
				ViewUtil.setTextValue(guildView, "无");
			}
		}
		super.refresh();
	}

	@Override
	protected final void initView() {
		super.setTitle("查看资料");
		setContentLayout(R.layout.user_info_view);

		securityLayout = (ViewGroup) content
				.findViewById(R.id.securityLayout);
		editButton = (Button) content.findViewById(R.id.editBtn);
		editButton.setOnClickListener(this);
		manageButton = (Button) content.findViewById(R.id.manageBtn);
		manageButton.setOnClickListener(this);
		guildView = (TextView) content.findViewById(R.id.guild);
		iconView = (ImageView) content.findViewById(R.id.icon);
		iconView.setOnClickListener(this);
	}

	private TextView guildView;
	private ImageView iconView;

	/**
	 * Shows another player; the user is set before the page is laid out and filled.
	 */
	public final void setUser(ArmyInfo2 user) {
		this.user = user;
		selfMode = false;
		open();
	}

	/**
	 * Shows the session user's own profile. Does not clear user. onClick on the icon still prefers
	 * a user set earlier.
	 */
	public final void enableSelfMode() {
		selfMode = true;
		open();
	}

	@Override
	public final void onClick(View v) {
		// Edit and manage clicks are passed on to viewInflater; the icon opens a PlayerInfoDialog
		// built from a proto of whichever user applies.
		if (v == editButton) {
			viewInflater.onEditClick();
		} else if (v == manageButton) {
			viewInflater.onManageClick();
		} else if (v == iconView) {
			if (user != null) {
                new PlayerInfoDialog(user.getUser()).onLayout();
            } else {
            	new PlayerInfoDialog(SessionData.user.toProto()).onLayout();
            }
		}
	}
}
