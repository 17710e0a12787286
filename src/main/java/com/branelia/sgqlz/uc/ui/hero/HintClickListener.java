/*
 * Click handler that uses the owning dialog's inflater to toast that this stage uses
 * system-provided assist generals, so the player need not send any.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class HintClickListener implements View.OnClickListener {
	final AssistDialog owner;

	HintClickListener(AssistDialog assistDialog) {
		this.owner = assistDialog;
	}

	@Override
	public final void onClick(View v) {
		this.owner.inflater.showToast("本关为系统将领助战，无需自己派遣将领");
	}
}
