/*
 * Click handler holding one guild log entry; a tap shows army info for that entry's user.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.GuildLogItem;

final class GuildLogClickListener implements View.OnClickListener {

	private final GuildLogItem item;

	GuildLogClickListener(GuildLogItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		GameContext.getContext().showArmyInfo(item.getUser());
	}

}
