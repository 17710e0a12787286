/*
 * On tap, decides whether joining the battle first needs the BattleEnterDialog or can go straight
 * to the march screen, after first trying to add the current role as support. Outside a war the
 * march screen opens directly.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.util.ListUtil;
import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.CityGeoInfo;
import com.branelia.sgqlz.uc.ui.dialog.BattleEnterDialog;
import com.branelia.sgqlz.uc.widget.EnterBattleChecker;

final class EnterBattleCheckedClickListener implements View.OnClickListener {
	final WarInfoPage page;
	EnterBattleCheckedClickListener(WarInfoPage page){
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		if(page.battle != null && page.battle.isInWar()){
			// When tryAddSupport returns true the tap ends here, and neither the dialog nor the
			// march screen opens.
			if(page.warInfo.tryAddSupport(SessionData.user.getRoleId())){
				return;
			}
			
			CityGeoInfo cityInfo = null;
			try {
				cityInfo = (CityGeoInfo) CacheManager.holyFiefTable.get(page.battle.getObjectId());
			} catch (GameException e) {
				e.printStackTrace();
			}
			// Without cached geo info for the battle object the tap does nothing.
			if(cityInfo == null){
				return;
			}
			
			boolean avoidInCross = page.battle.isInWar() 
										&& page.battle.isCross() 
										&& !ListUtil.isEmpty(page.battle.getTroops());
			
			boolean selfCamp = page.isSelfCamp();
			
			// The dialog shows only if the player is not already in the war on their camp's side,
			// avoidInCross is false, the battle is not special, the war is neither a sally nor in
			// attack phase, and checkState with 2 fails; otherwise the march screen opens.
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
