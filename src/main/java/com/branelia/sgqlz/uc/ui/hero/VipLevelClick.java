/*
 * Stores the required VIP level and, on click, shows it in an alert through the page controller;
 * it does nothing else.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

/**
 * Quality button while the VIP level is below the one the upgrade needs.
 */
final class VipLevelClick implements View.OnClickListener {
	final EquipUpgradePage page;
	private final int level;

	VipLevelClick(EquipUpgradePage page, int level) {
		this.page = page;
		this.level = level;
	}

	@Override
	public final void onClick(View v) {
		page.controller.alert("VIP等级达到" + level + "级才能提升装备品质");
	}
}
