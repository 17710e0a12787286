/*
 * Buy-button handler for BuyEquipmentDialog: it closes the detail dialog and opens a purchase
 * confirmation for the same equipment.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class BuyEquipmentClickListener implements View.OnClickListener {
	final BuyEquipmentDialog owner;

	BuyEquipmentClickListener(BuyEquipmentDialog dialog) {
		this.owner = dialog;
	}

	@Override
	public final void onClick(View v) {
		owner.dismiss();
		(new BuyEquipmentConfirmDialog(owner.equipment)).show();
	}
}
