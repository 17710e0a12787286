/*
 * Quest-finishing request for an upgrade entry that redraws the owning UpgradeDialog's panels
 * after the base success handling runs.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.task.FinishQuestInvoker;

final class UpgradeRequest extends FinishQuestInvoker {
	final UpgradeDialog dialog;
	
	public UpgradeRequest(UpgradeDialog d, ActivatableItem item) {
		super(item);
		dialog = d;
	}

	@Override
	protected final void onSuccess() {
		super.onSuccess();
		dialog.refreshButtons();
	}
}
