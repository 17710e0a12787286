/*
 * Sell task tied to a sell dialog. After the base success handling finishes, it refreshes the
 * dialog so the dialog shows the updated item state.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.task.SellItemTask;

final class RetryTask extends SellItemTask {
	final SellDialog owner;

	public RetryTask(SellDialog owner, ItemInstance target, int count) {
		super(target, count);
		this.owner = owner;
	}

	@Override
	protected final void onSuccess() {
		super.onSuccess();
		owner.refresh();
	}
}
