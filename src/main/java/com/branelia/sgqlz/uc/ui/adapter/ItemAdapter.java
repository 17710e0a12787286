/*
 * Binds ArmyInfo items into black_list_item rows, the layout the member, player and reward-card
 * lists also use, and makes the whole row open the player's info through PlayerInfoClickListener.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

/**
 * Players of a list of ids, loaded page by page; a row opens the player's info.
 */
public final class ItemAdapter extends BaseListAdapter {
	private final List ids;

	public ItemAdapter(List ids) {
		this.ids = ids;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.black_list_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		ArmyInfo user = (ArmyInfo) item;
		// The shared layout carries a delete button that this list never uses.
		ViewUtil.hideChild(view, R.id.deleteBtn);
		EquipViewUtil.showIcon((ViewGroup) view.findViewById(R.id.iconLayout), user);
		ViewUtil.setTextOfChild(view, R.id.name, user.getName());
		ViewUtil.setTextOfChild(view, R.id.level, "" + user.getLevel());
		// Guild and country are cleared so that a reused row keeps no text from an earlier item.
		ViewUtil.setTextOfChild(view, R.id.guild, "");
		ViewUtil.setTextOfChild(view, R.id.country, "");
		view.setOnClickListener(new PlayerInfoClickListener(user));
	}
}
