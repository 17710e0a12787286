/*
 * Confirm callback for the shortfall dialog on EquipmentUnsealPage. If the user's currency is
 * below missingCount it shows NotEnoughDialog with that amount, and otherwise it starts
 * EquipmentUnsealTask with useMaterial true; for example, currency 2 against missingCount 3 shows
 * the dialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.dialog.NotEnoughDialog;

final class UnsealConfirmListener implements Callback {
	final EquipmentUnsealPage page;
	UnsealConfirmListener(EquipmentUnsealPage page){
		this.page = page;
	}
	
	public void onComplete() {
		if (SessionData.user
				.getCurrency() < page.missingCount){
			new NotEnoughDialog(page.missingCount).show();
		}else{
			new EquipmentUnsealTask(page, true).start2();
		}
	}
}
