/*
 * On tap, opens the march screen for the page's battle, unless the battle is in war and every
 * condition below calls for the BattleEnterDialog instead.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.util.ListUtil;
import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.CityGeoInfo;
import com.branelia.sgqlz.uc.ui.dialog.BattleEnterDialog;
import com.branelia.sgqlz.uc.widget.EnterBattleChecker;

final class EnterBattleClickListener implements View.OnClickListener {
	final WarInfoPage page;
	EnterBattleClickListener(WarInfoPage page){
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		if(page.battle != null && page.battle.isInWar()){
			CityGeoInfo cityInfo = null;
			try {
				// A GameException is only printed; cityInfo then stays null and the tap is
				// dropped.
				cityInfo = (CityGeoInfo) CacheManager.holyFiefTable.get(page.battle.getObjectId());
			} catch (GameException e) {
				e.printStackTrace();
			}
			if(cityInfo == null){
				return;
			}
			
			// avoidInCross is true when the battle is cross and already holds troops, which skips
			// the dialog.
			boolean avoidInCross = page.battle.isInWar() 
										&& page.battle.isCross() 
										&& !ListUtil.isEmpty(page.battle.getTroops());
			
			boolean selfCamp = page.isSelfCamp();
			// Each listed condition must hold for the dialog to show; any failing one falls
			// through to openMarch.
			if((page.warInfo == null || !page.warInfo.containsSelf(selfCamp)) 
					&&!avoidInCross&& !page.battle.isSpecial() && page.warInfo != null
					&& !page.warInfo.isSally() && !page.warInfo.isAttackPhase()
					&& !EnterBattleChecker.checkState(cityInfo, 2)
					){
				new BattleEnterDialog(cityInfo.getCallback()).show();
				return;
			}
		}
		
		page.openMarch();
	}
}
