/*
 * Click listener that runs FinishQuestInvoker for the honor task. After the invoker's own success
 * handling, it calls the VipAdapter owner's onComplete when the adapter has an owner.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.task.FinishQuestInvoker;

/**
 * Claims the honor task of the noble tier; the page is rebuilt once the claim succeeded.
 */
final class VipClaimClickListener extends FinishQuestInvoker implements View.OnClickListener {
	final VipAdapter adapter;

	VipClaimClickListener(VipAdapter adapter, ActivatableItem task) {
		super(task);
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		start2();
	}

	@Override
	protected final void onSuccess() {
		super.onSuccess();
		if (adapter.owner != null) {
			adapter.owner.onComplete();
		}
	}
}
