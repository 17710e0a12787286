/*
 * Callback run on confirmation. When the user's money is below page.zz10Cost it shows
 * NotEnoughDialog with that cost; otherwise it sends an UpgradeRequest of refine type 6 as a
 * normal upgrade with useGold set.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.dialog.NotEnoughDialog;

/**
 * Confirms the tenfold aptitude upgrade that pays the missing materials with gold.
 */
final class Zz10Confirm implements Callback {
	final EquipUpgradePage page;

	Zz10Confirm(EquipUpgradePage page) {
		this.page = page;
	}

	@Override
	public final void onComplete() {
		// Strict less-than: money equal to the cost is enough.
		if (SessionData.user.getMoney() < page.zz10Cost) {
			new NotEnoughDialog(page.zz10Cost).show();
		} else {
			new UpgradeRequest(page, (byte) 6, EquipUpgradePage.normalUpgradeType, true).start2();
		}
	}
}
