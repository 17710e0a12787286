/*
 * Binds two kinds of item into black_list_item rows. A RewardEntry2 gives a user with an optional
 * guild and country, and any other item is treated as a PlayerMessage. The layout is shared with
 * the other player lists, and neither branch sets a click listener.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.message2.PlayerMessage;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.RewardEntry2;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Players found by a search: a search result shows the player's icon, name, level, guild and
 * country; a name picked from a list shows its name, level and title.
 */
public final class PlayerListAdapter extends BaseListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.black_list_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		ViewUtil.hideChild(view, R.id.deleteBtn);
		// The type test picks the branch; an item of neither type fails the cast in the else
		// branch with a ClassCastException.
		if (item instanceof RewardEntry2) {
			RewardEntry2 entry = (RewardEntry2) item;
			ArmyInfo user = entry.getUser();
			EquipViewUtil.showIcon((ViewGroup) view.findViewById(R.id.iconLayout), user);
			ViewUtil.setTextOfChild(view, R.id.name, user.getName());
			ViewUtil.setTextOfChild(view, R.id.level, "" + user.getLevel());
			// Guild and country may be absent on an entry, so each falls back to an empty string
			// instead of being read through null.
			ViewUtil.setTextOfChild(view, R.id.guild,
					entry.getGuild() != null ? entry.getGuild().getName() : "");
			ViewUtil.setTextOfChild(view, R.id.country,
					entry.getCountry() != null ? entry.getCountry().getTitle() : "");
		} else {
			PlayerMessage player = (PlayerMessage) item;
			ViewUtil.hideChild(view, R.id.iconLayout);
			ViewUtil.setTextOfChild(view, R.id.name, player.getName());
			ViewUtil.setTextOfChild(view, R.id.level, "" + player.getLevel());
			// In this branch the guild column carries the player's title.
			ViewUtil.setTextOfChild(view, R.id.guild, player.getTitle());
			ViewUtil.setTextOfChild(view, R.id.country, "");
		}
	}
}
