/*
 * On tap, opens an AttackConfirmDialog with the war's defend skills and defend command skills when
 * a main attack or main defend hero is among the defend units, or when the battle has an owner.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.message2.HeroRoleType;
import com.branelia.sgqlz.uc.model.ArmyUnitFactory;
import com.branelia.sgqlz.uc.ui.dialog.AttackConfirmDialog;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.util.List;

final class TroopSelectClickListener implements View.OnClickListener {
	final WarInfoPage page;
	TroopSelectClickListener(WarInfoPage page){
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		boolean hasHeroUnit = false;
		// Defend units are scanned only when the defend skill list is non-empty, and the scan
		// stops at the first main-role unit.
		if(!ListUtil.isEmpty(page.warInfo.getDefendSkills())){
			for(ArmyUnitFactory u : (List<ArmyUnitFactory>) page.warInfo.getDefendUnits()){
				if(u.getRole() == HeroRoleType.HERO_ROLE_ATTACK_MAIN.getValue() ||
						u.getRole() == HeroRoleType.HERO_ROLE_DEFEND_MAIN.getValue()){
					hasHeroUnit = true;
					break;
				}
			}
		}
		
		// The battle's troop id goes to the dialog as its third argument.
		if(hasHeroUnit || page.battle.getOwner() != null){
			new AttackConfirmDialog(page.warInfo.getDefendSkills(), 
					page.warInfo.getDefendCommandSkills(), page.battle.getTroopId())
			.show();
		}
	}
}
