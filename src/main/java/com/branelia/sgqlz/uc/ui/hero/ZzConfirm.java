/*
 * Callback run on confirmation. When the user's money is below page.zzCost it shows
 * NotEnoughDialog with that cost; otherwise it sends an UpgradeRequest of refine type 5 as a
 * normal upgrade with useGold set.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.dialog.NotEnoughDialog;

/**
 * Confirms the aptitude upgrade that pays the missing materials with gold.
 */
final class ZzConfirm implements Callback {
	final EquipUpgradePage page;

	ZzConfirm(EquipUpgradePage page) {
		this.page = page;
	}

	@Override
	public final void onComplete() {
		// Strict less-than: money equal to the cost is enough.
		if (SessionData.user.getMoney() < page.zzCost) {
			new NotEnoughDialog(page.zzCost).show();
		} else {
			new UpgradeRequest(page, (byte) 5, EquipUpgradePage.normalUpgradeType, true).start2();
		}
	}
}
