/*
 * On tap, during the attack phase shows a toast saying the siege must end before attacking;
 * otherwise requests battle info for the page.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class ReinforceClickListener implements View.OnClickListener {
	final WarInfoPage page;
	ReinforceClickListener(WarInfoPage page){
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		if (page.warInfo.isAttackPhase()) {
			page.game.showToast(page.warInfo.getBattleName()+"必须等待围城结束后才可以进攻");
		} else {
			page.requestBattleInfo();
		}
	}
}
