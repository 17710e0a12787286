/*
 * Panel a family leader opens on one member. Four buttons from the alert_member layout all route
 * to onClick, which tells them apart by comparing the clicked view with the stored references.
 * Promotion and demotion start their tasks at once. Transfer and kick first go through
 * game.showConfirm with an action object. Each task and action is built with this panel. refresh
 * closes the panel and reloads the member list when that list is the current panel.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.config.TechManager;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.ui.hero.MemberListPanel;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * What the leader of the player's family can do with one member: make the member an elder or
 * take the title back, hand over the leadership, or remove the member from the family. The last
 * two ask first.
 */
public final class MemberPanel extends ConfirmDialog implements View.OnClickListener {
	/**
	 * Taken from the session when the panel is created, not when a button is pressed.
	 */
	final TechManager guild = SessionData.techManager;
	final ArmyInfo member;
	private View promoteButton;
	private View demoteButton;
	private View transferButton;
	private View kickButton;

	public MemberPanel(ArmyInfo member) {
		super(member.getName(), 0);
		this.member = member;
		ViewUtil.setRichTextById(contentView, R.id.desc, member.getName() + "（" + member.getLevel()
				+ "级）");
		promoteButton = contentView.findViewById(R.id.promoteBtn);
		promoteButton.setOnClickListener(this);
		demoteButton = contentView.findViewById(R.id.demoteBtn);
		demoteButton.setOnClickListener(this);
		transferButton = contentView.findViewById(R.id.transferBtn);
		transferButton.setOnClickListener(this);
		kickButton = contentView.findViewById(R.id.kickBtn);
		kickButton.setOnClickListener(this);
		bindCloseButton();
	}

	@Override
	protected final View createContentView() {
		return game.inflateView(R.layout.alert_member, contentFrame, false);
	}

	/**
	 * Closes the panel and loads the member list below again, from the family's member ids.
	 */
	final void refresh() {
		dismiss();
		// The reload is skipped when the current panel is not a MemberListPanel; the panel still
		// closes either way.
		if (game.getCurrentPanel() instanceof MemberListPanel)
			((MemberListPanel) game.getCurrentPanel()).reload();
	}

	@Override
	public final void onClick(View v) {
		// Built once for both confirmation texts; promotion and demotion do not use it.
		String name = TextUtil.formatColored(member.getName(), R.color.k7_color5);
		if (v == promoteButton) {
			new PromoteElderTask(this, (byte) 0).start2();
		} else if (v == demoteButton) {
			new DemoteElderTask(this, (byte) 0).start2();
		} else if (v == transferButton) {
			game.showConfirm("转让族长", 0, "确定要将族长转让给" + name + "吗？", "",
					new TransferLeaderAction(this));
		} else if (v == kickButton) {
			game.showConfirm("踢出家族", 0, "确定要将" + name + "踢出家族吗？", "",
					new KickMemberAction(this));
		}
	}
}
