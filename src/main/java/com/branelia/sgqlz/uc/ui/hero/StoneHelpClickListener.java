/*
 * Help-button handler for StoneUpgradePage that opens a RuleDialog with the gem upgrade
 * instructions title and text entry 3161 from propUiTextTable.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;

final class StoneHelpClickListener implements View.OnClickListener {
	final StoneUpgradePage page;
	
	StoneHelpClickListener(StoneUpgradePage page){
		this.page = page;
	}
	
	public void onClick(View v) {
		new RuleDialog("宝石升级说明", CacheManager.propUiTextTable.loadFile(3161)).show(); 
	}
}
