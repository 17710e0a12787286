/*
 * Player card for one black list entry. show() fills the card from the entry and its user every
 * time, before the window appears. The remove button closes the card and opens a
 * DeleteBlackListDialog for the user. The content is taken ready made from the host rather than
 * inflated into contentFrame.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.RewardEntry2;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

/**
 * Card of a player on the black list; its button offers to take the player off the list.
 */
public final class BlackListEntryDialog extends ConfirmDialog implements View.OnClickListener {
	private RewardEntry2 entry;
	private ArmyInfo user;

	public BlackListEntryDialog(RewardEntry2 entry) {
		super("黑名单", 0);
		this.entry = entry;
		this.user = entry.getUser();
		setButton(0, "移出", this);
		setButton(1, "关闭", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return host.getViewAt(R.layout.alert_add_black_list_confirm);
	}

	@Override
	public final void show() {
		ViewGroup iconLayout = (ViewGroup) contentView.findViewById(R.id.iconLayout);
		// A VIP player's icon carries a VIP label with the level, as VIP3 for level 3.
		if (user.isVip()) {
			EquipViewUtil.showIcon(iconLayout, user, "VIP" + user.getVip().getLevel());
		} else {
			EquipViewUtil.showIcon(iconLayout, user);
		}
		ViewUtil.setTextById(contentView, R.id.name, user.getName());
		ViewUtil.setTextById(contentView, R.id.level, "" + user.getLevel());
		ViewUtil.setTextById(contentView, R.id.guild,
				entry.getGuild() == null ? "" : "" + entry.getGuild().getName());
		ViewUtil.setTextById(contentView, R.id.country,
				entry.getCountry() == null ? "" : "" + entry.getCountry().getTitle());
		ViewUtil.setTextById(contentView, R.id.userid, "" + user.getId());
		View vipLevel = contentView.findViewById(R.id.vipLevel);
		// At VIP level 0 the VIP icon is grayed and the level text hidden; above 0 any gray filter
		// is cleared and the level shown.
		if (user.getVip().getLevel() > 0) {
			ImageUtil.clearFilter(contentView.findViewById(R.id.vipIcon));
			ViewUtil.show(vipLevel);
			ViewUtil.setRichText(vipLevel, TextUtil.formatLevel(user.getVip().getLevel()));
		} else {
			ImageUtil.applyGrayFilter(contentView.findViewById(R.id.vipIcon));
			ViewUtil.hide(vipLevel);
		}
		super.show();
	}

	@Override
	public final void onClick(View v) {
		dismiss();
		new DeleteBlackListDialog(user).show();
	}
}
