/*
 * Alert dialog that inflates the alert_result_double_recharge layout into the reward area and
 * wires its i_know button to close the dialog. show() only triggers showContent, which pulls this
 * view through getContentView.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;

public final class DoubleRechargeDialog extends AlertDialogBase {
	public DoubleRechargeDialog() {
		super(false);
	}

	public final void show() {
		this.showContent();
	}

	@Override
	protected final View getContentView() {
		View view = this.viewInflater.inflateView(R.layout.alert_result_double_recharge, this.rewardLayout, false);
		view.findViewById(R.id.i_know).setOnClickListener(new KnowButtonListener(this));
		return view;
	}

	@Override
	protected final int getTitleResId() {
		return R.drawable.txt_jfbm;
	}
}
