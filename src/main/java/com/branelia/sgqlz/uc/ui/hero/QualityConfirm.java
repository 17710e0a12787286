/*
 * Runs the quality upgrade once the player confirms it. The lord's money is checked against the
 * page's qualityCost. If it is short, a NotEnoughDialog shows; otherwise an UpgradeRequest starts
 * with the caller's refine type and the advanced upgrade type, so one class serves every refine
 * type.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.dialog.NotEnoughDialog;

/**
 * Confirms the quality upgrade that pays the missing materials with gold.
 */
final class QualityConfirm implements Callback {
	final EquipUpgradePage page;
	private final byte refineType;

	QualityConfirm(EquipUpgradePage page, byte refineType) {
		this.page = page;
		this.refineType = refineType;
	}

	@Override
	public final void onComplete() {
		// Equal money is enough; only money below qualityCost stops the request.
		if (SessionData.user.getMoney() < page.qualityCost) {
			new NotEnoughDialog(page.qualityCost).show();
		} else {
			new UpgradeRequest(page, refineType, EquipUpgradePage.advancedUpgradeType, true).start2();
		}
	}
}
