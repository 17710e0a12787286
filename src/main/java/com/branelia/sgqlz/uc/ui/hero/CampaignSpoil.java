/*
 * Family window showing one family, either the player's own or another one, picked by comparing
 * familyId with the session's family id. open(familyId) builds the page and then starts
 * LoadFamilyTask, which fills the family fields and the level props. refresh draws the name,
 * level, member count and leader from whatever those fields hold at that time. The leader-only
 * buttons and the upgrade and quit confirmations work on this shared state.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.host.UiHost;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.GuildPropRow;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.ui.adapter.GuildHolder;
import com.branelia.sgqlz.uc.util.ViewUtil;

import android.view.View;

/**
 * The family window: name, level, members and leader of a family. For the player's own family it
 * also offers the upgrade and leaving it.
 */
public final class CampaignSpoil extends BaseWindow {
	/**
	 * The shown family's id; isOwnFamily compares it with the session to choose between family and
	 * otherFamily.
	 */
	int familyId;
	/** The player's own family, loaded from the session. */
	WorldObjectInfo family;
	/** Another family, loaded from the server. */
	WorldObjectInfo otherFamily;
	/** The family leader's user info. */
	ArmyInfo familyInfo;
	/**
	 * Props of the current, previous and next family level; a null nextProp makes the upgrade
	 * button report the highest level, and a null currentProp leaves out the member line.
	 */
	GuildPropRow currentProp;
	GuildPropRow prevProp;
	GuildPropRow nextProp;
	/**
	 * The view's host, used for toasts and confirm dialogs.
	 */
	final UiHost page = view;
	private TextView infoView;
	/** The leader's buttons: the upgrade and the settings. */
	private View upgradeButton;
	private View settingButton;
	/** The shown family, for the settings button. */
	private final GuildHolder holder = new GuildHolder();

	public final void open(int familyId) {
		this.familyId = familyId;
		// open() runs first so the page is built before LoadFamilyTask fills the fields; until
		// that happens refresh finds no family and returns early.
		open();
		new LoadFamilyTask(this).start2();
	}

	public final void show(int familyId) {
		open(familyId);
	}

	private boolean isOwnFamily() {
		return SessionData.techManager.getFamilyId() == familyId;
	}

	private WorldObjectInfo getShownFamily() {
		return isOwnFamily() ? family : otherFamily;
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("家族");
		setContentLayout(R.layout.gradient_msg);
		infoView = (TextView) pageView.findViewById(R.id.gradientMsg);
		addButton("成员", new MembersClickListener());
		addButton("日志", new LogClickListener());
		// The upgrade, settings and quit buttons exist only for the own family; refresh treats a
		// non-null upgradeButton as the sign that they exist.
		if (isOwnFamily()) {
			upgradeButton = addButton("升级", new UpgradeClickListener());
			settingButton = addButton("设置", new GuildOptionClickListener(holder));
			addButton("退出", new QuitClickListener());
		}
	}

	@Override
	public final void refresh() {
		super.refresh();
		WorldObjectInfo info = getShownFamily();
		// Nothing is drawn before initView has found the text view or before the load has stored
		// the family.
		if (info == null || infoView == null) {
			return;
		}
		holder.guildInfo = info;
		if (upgradeButton != null) {
			// the own family's leader as the session holds him, the new one after a transfer
			familyInfo = SessionData.currentTask;
			// Upgrade and settings show only when the session user is the family leader; other
			// members see the members, log and quit buttons.
			int shown = info.getLeaderId() == SessionData.user.getUserId().intValue() ? View.VISIBLE : View.GONE;
			upgradeButton.setVisibility(shown);
			settingButton.setVisibility(shown);
		}
		// The text is rendered as rich text, so a family X at stage 3 with 12 of 20 members reads
		// X  3级, then 成员：12/20 on a new line, then the leader line if familyInfo is set.
		StringBuilder text = new StringBuilder();
		text.append(info.getName()).append("  ").append(info.getStage()).append("级");
		if (currentProp != null) {
			text.append("<br>成员：").append(info.getMemberCount()).append("/")
					.append(currentProp.getMemberLimit());
		}
		if (familyInfo != null) {
			text.append("<br>族长：").append(familyInfo.getName());
		}
		ViewUtil.setRichTextByName(infoView, text.toString());
	}

	/**
	 * Loads the family again, keeping the props the last task set.
	 */
	final void reload() {
		new LoadFamilyTask(this).start2();
	}

	private final class MembersClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			WorldObjectInfo shown = getShownFamily();
			if (shown != null) {
				new MemberListPanel().open(shown);
			}
		}
	}

	private final class LogClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			GuildLogPage logPage = new GuildLogPage();
			logPage.open();
			logPage.setGuildId(familyId);
		}
	}

	private final class UpgradeClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			// The upgrade is asked for only while a next level prop is loaded; the confirm hands
			// this window to UpgradeCheckCallback.
			if (nextProp == null) {
				page.showToast("家族已经达到最高等级");
			} else {
				page.showConfirm("家族升级", 0, "确定要升级家族吗？", "", new UpgradeCheckCallback(CampaignSpoil.this));
			}
		}
	}

	private final class QuitClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			// Leaving always goes through a confirm, whose callback gets this window.
			page.showConfirm("退出家族", 0, "确定要退出家族吗？", "", new QuitCheckCallback(CampaignSpoil.this));
		}
	}
}
