/*
 * Runs the single normal upgrade once the player confirms it. The lord's money is compared with
 * the page's ptCost. If it is short, a NotEnoughDialog with that cost shows; otherwise an
 * UpgradeRequest with the byte 1 and the normal upgrade type starts.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.dialog.NotEnoughDialog;

/**
 * Confirms the normal upgrade that pays the missing materials with gold.
 */
final class PtConfirm implements Callback {
	final EquipUpgradePage page;

	PtConfirm(EquipUpgradePage page) {
		this.page = page;
	}

	@Override
	public final void onComplete() {
		// Equal money is enough: with money 50 and ptCost 50 the request is sent.
		if (SessionData.user.getMoney() < page.ptCost) {
			new NotEnoughDialog(page.ptCost).show();
		} else {
			new UpgradeRequest(page, (byte) 1, EquipUpgradePage.normalUpgradeType, true).start2();
		}
	}
}
