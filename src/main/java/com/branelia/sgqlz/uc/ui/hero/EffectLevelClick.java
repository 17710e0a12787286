/*
 * Click handler for EquipUpgradePage that only shows an alert, through the page's controller, that
 * the effect level is too low to raise quality; nothing is sent.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

/**
 * Quality button while the equipment's effect level is below the one the upgrade needs.
 */
final class EffectLevelClick implements View.OnClickListener {
	final EquipUpgradePage page;

	EffectLevelClick(EquipUpgradePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		page.controller.alert("装备特效等级不足，无法提升装备品质");
	}
}
