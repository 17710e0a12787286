/*
 * On each click, starts a new gift task for the owning dialog. The byte argument only selects the
 * constructor.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

// GiftClickListener -> GiftDialog
final class GiftClickListener implements View.OnClickListener {
	GiftClickListener(GiftDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		new FavorGiftTask(owner, (byte) 0).start2();
	}

	final GiftDialog owner;
}
