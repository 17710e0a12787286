/*
 * Handler for the empty-state button on StoneUpgradePage; it calls lockInput on the host and sets
 * needReload, so the page's next refresh rebuilds the stone list.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class UpgradeConfirmClickListener implements View.OnClickListener {
	final StoneUpgradePage page;
	
	UpgradeConfirmClickListener(StoneUpgradePage page){
		this.page = page;
	}
	public void onClick(View v) {
		page.host.lockInput();
		page.needReload = true;
	}
}
