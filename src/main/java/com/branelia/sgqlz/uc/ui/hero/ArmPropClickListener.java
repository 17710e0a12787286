/*
 * Opens an attack confirm dialog when a bound skill row is tapped, passing the row's tag list and
 * the panel's current arm props.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.ui.dialog.AttackConfirmDialog;

import java.util.List;

final class ArmPropClickListener implements View.OnClickListener {
	final HeroPropsPanel panel;

	ArmPropClickListener(HeroPropsPanel paramHeroPropsPanel) {
		this.panel = paramHeroPropsPanel;
	}

	@Override
	public final void onClick(View paramView) {
		AttackConfirmDialog localAttackConfirmDialog = new AttackConfirmDialog();
		// The tag holds the one-element binding list set by bindSkill.
		List localList1 = (List) paramView.getTag();
		List localList2 = this.panel.getItems();
		localAttackConfirmDialog.show(localList1, localList2);
	}
}
