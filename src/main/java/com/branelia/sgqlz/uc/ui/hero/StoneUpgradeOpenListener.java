/*
 * Right-button handler on StoneUpgradePage that starts StoneUpgradeTask with the page's equipment
 * and owner; updateUpgradeButtons keeps this button disabled while nothing is selected.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class StoneUpgradeOpenListener implements View.OnClickListener {
	final StoneUpgradePage page;
	
	StoneUpgradeOpenListener(StoneUpgradePage page){
		this.page = page;
	}
	
	public void onClick(View v) {
		new StoneUpgradeTask(page, page.equipment, page.upgradeInfo).start2();
	}
}
