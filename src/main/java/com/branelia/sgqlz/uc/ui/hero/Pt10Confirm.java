/*
 * Runs the tenfold normal upgrade once the player confirms it. The lord's money is compared with
 * the page's pt10Cost. If it is short, a NotEnoughDialog with that cost shows; otherwise an
 * UpgradeRequest starts with the byte 7 where PtConfirm passes 1.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.dialog.NotEnoughDialog;

/**
 * Confirms the tenfold normal upgrade that pays the missing materials with gold.
 */
final class Pt10Confirm implements Callback {
	final EquipUpgradePage page;

	Pt10Confirm(EquipUpgradePage page) {
		this.page = page;
	}

	@Override
	public final void onComplete() {
		// Equal money is enough: with 80 money and a cost of 80 the request is sent, and with 79
		// the dialog shows.
		if (SessionData.user.getMoney() < page.pt10Cost) {
			new NotEnoughDialog(page.pt10Cost).show();
		} else {
			new UpgradeRequest(page, (byte) 7, EquipUpgradePage.normalUpgradeType, true).start2();
		}
	}
}
