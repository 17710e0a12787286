/*
 * Click handler for the i_know button that closes its DoubleRechargeDialog.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class KnowButtonListener implements View.OnClickListener {
	final DoubleRechargeDialog owner;

	KnowButtonListener(DoubleRechargeDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		this.owner.close();
	}
}
