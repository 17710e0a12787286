/*
 * Confirmation dialog that shows one player's card (icon, name, level, guild, country, id and VIP
 * badge), built from a reward entry, and starts an AddBlackListTask for that player from its first
 * button. The constructor looks up its child views in contentView, so contentView already exists
 * when the superclass constructor returns. show() refills every field on each call before calling
 * super.show().
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.RewardEntry2;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class AddBlackListDialog extends ConfirmDialog implements
		View.OnClickListener {
	/**
	 * Taken from the entry once in the constructor and used both for display and for the task
	 * started on click.
	 */
	private ArmyInfo user;
	private ViewGroup iconLayout;
	private ImageView vipIcon;
	private TextView vipLevelView;
	private RewardEntry2 info;

	public AddBlackListDialog(RewardEntry2 entry) {
		super("");
		info = entry;
		user = entry.getUser();
		iconLayout = (ViewGroup) contentView.findViewById(R.id.iconLayout);
		vipIcon = (ImageView) contentView.findViewById(R.id.vipIcon);
		vipLevelView = (TextView) contentView.findViewById(R.id.vipLevel);
		setButton(0, "", this);
		setButton(1, "", closeClickListener);
	}

	@Override
	protected final View createContentView() {
		return host.getViewAt(R.layout.alert_add_black_list_confirm);
	}

	@Override
	public final void show() {
		// VIP players get an extra label passed to the icon, "VIP" followed by the level; for
		// example, level 3 gives "VIP3". Others get the plain icon.
		if (user.isVip()) {
			EquipViewUtil.showIcon(iconLayout, user, "VIP" + user.getVip().getLevel());
		} else {
			EquipViewUtil.showIcon(iconLayout, user);
		}
		ViewUtil.setTextById(contentView, R.id.name, user.getName());
		ViewUtil.setTextById(contentView, R.id.level, "" + user.getLevel() + "");
		// Guild and country are optional on the entry; a null one blanks its field instead of
		// being dereferenced.
		if (info.getGuild() == null) {
			ViewUtil.setTextById(contentView, R.id.guild, "");
		} else {
			ViewUtil.setTextById(contentView, R.id.guild, "" + info.getGuild().getName());
		}
		if (info.getCountry() == null) {
			ViewUtil.setTextById(contentView, R.id.country, "");
		} else {
			ViewUtil.setTextById(contentView, R.id.country, "" + info.getCountry().getTitle());
		}
		ViewUtil.setTextById(contentView, R.id.userid, "" + user.getId());
		// A positive VIP level shows the badge in colour with the formatted level text. Zero or
		// below greys the badge and hides the level text.
		if (user.getVip().getLevel() > 0) {
			ImageUtil.clearFilter(vipIcon);
			ViewUtil.show(vipLevelView);
			ViewUtil.setRichText(vipLevelView, TextUtil
					.formatLevel(user.getVip().getLevel()));
		} else {
			ImageUtil.applyGrayFilter(vipIcon);
			ViewUtil.hide(vipLevelView);
		}
		super.show();
	}

	/**
	 * Only button 0 uses this listener, so the clicked view is ignored; the task receives this
	 * dialog and the stored user.
	 */
	@Override
	public final void onClick(View v) {
		(new AddBlackListTask(this, user)).start2();
	}
}
