/*
 * Purchase request for a store item that dismisses the owning store dialog on success before the
 * base success handling runs. The constructor arguments go straight to Request.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.task.Request;

final class BuyRequest extends Request {
	final StoreItemDialog dialog;
	
	public BuyRequest(StoreItemDialog d, ItemInstance ins_item,
			ArmyInfo ai, int count, boolean multi) {
		super(ins_item, ai, count, multi);
		dialog = d;
	}

	@Override
	protected final void onSuccess() {
		dialog.dismiss();
		super.onSuccess();
	}
}
