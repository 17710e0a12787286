/*
 * Handles a tap on the attack control of a WarInfoPage by opening an AttackConfirmDialog with the
 * war's attack skills and attack command skills.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.ui.dialog.AttackConfirmDialog;
import com.branelia.sgqlz.uc.util.ListUtil;

final class AttackClickListener implements View.OnClickListener {
	final WarInfoPage page;
	AttackClickListener(WarInfoPage page){
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		// Nothing opens unless attack skills are flagged and the list is non-empty.
		if(page.warInfo.hasAttackSkills() &&
				!ListUtil.isEmpty(page.warInfo.getAttackSkills())){
			new AttackConfirmDialog(page.warInfo.getAttackSkills(), 
					page.warInfo.getAttackCommandSkills(), -1)
			.show();
		}
	}
}
