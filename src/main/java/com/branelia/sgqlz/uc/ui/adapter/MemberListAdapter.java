/*
 * Binds ArmyInfo guild members into black_list_item rows. Every row shows the one guild name given
 * at construction, and only the icon area reacts to clicks.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Members of a guild; a member's icon opens the member's info.
 */
public final class MemberListAdapter extends BaseListAdapter {
	/**
	 * Source of the guild column for every row; it must be non-null before the first bind.
	 */
	private final WorldObjectInfo guild;

	public MemberListAdapter(WorldObjectInfo guild) {
		this.guild = guild;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.black_list_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		ArmyInfo member = (ArmyInfo) item;
		ViewUtil.hideChild(view, R.id.deleteBtn);
		EquipViewUtil.showIcon((ViewGroup) view.findViewById(R.id.iconLayout), member);
		ViewUtil.setTextOfChild(view, R.id.name, member.getName());
		ViewUtil.setTextOfChild(view, R.id.level, "" + member.getLevel());
		ViewUtil.setTextOfChild(view, R.id.guild, guild.getName());
		ViewUtil.setTextOfChild(view, R.id.country, "");
		// The listener sits on the icon layout, not on the row, so taps elsewhere on the row do
		// nothing.
		view.findViewById(R.id.iconLayout).setOnClickListener(new PlayerInfoClickListener(member));
	}
}
