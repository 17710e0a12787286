/*
 * Handles a tap on one activity row. Checks run in the order invalid, locked, done, then no
 * chapters available, and the first match decides the message. Only a row that passes all four
 * checks opens the page for that row.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.PropActTypeRow;
import com.branelia.sgqlz.uc.util.ListUtil;

final class ItemClickListener implements View.OnClickListener {
	final ActItemPanel owner;
	private final PropActTypeRow item;

	 ItemClickListener(ActItemPanel panel, PropActTypeRow row) {
		this.owner = panel;
		this.item = row;
	}

	@Override
	public final void onClick(View view) {
		if (!this.item.isValid()) {
			this.owner.host.page.showMessage("");
		} else if (this.item.isLocked()) {
			this.owner.host.page.showLocked();
		} else if (this.item.isDone()) {
			this.owner.host.page.showCompleted();
		} else {
			// Looks up entries of this row's type with state 1; an empty result shows the message
			// instead of opening the page.
			if (ListUtil.isEmpty(SessionData.gameDataLoader.findByState(this.item
					.getType(), (byte) 1))) {
				this.owner.host.page.showMessage("\u6682\u65f6\u6ca1\u6709\u7ae0\u8282!");
			} else {
				this.owner.host.page.open(this.item);
			}
		}
	}
}
