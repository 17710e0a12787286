/*
 * Callback for BattleNotice kinds 1 and 3; when the dialog completes it creates a WarInfoPage and
 * calls setBattle with the stored city's owner.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.CityData;
import com.branelia.sgqlz.uc.ui.hero.WarInfoPage;

final class ConfirmAttackCallback implements Callback{
	CityData troop;
	public ConfirmAttackCallback(NotifyPanel panel,CityData data){
		owner=panel;
		troop=data;
	}
	@Override
	public final void onComplete(){
		new WarInfoPage().setBattle(troop.getOwner());
	}
	final NotifyPanel owner;

	
}
