/*
 * Click handler owned by an OptionsPanel; it keeps the panel so it can dismiss it before starting
 * a DeleteCfgInvoker.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.task.DeleteCfgInvoker;

final class ClearConfigClickListener implements View.OnClickListener {

	final OptionsPanel owner;

	ClearConfigClickListener(final OptionsPanel owner) {
		this.owner = owner;
	}

	/**
	 * Closes the options and clears the stored configuration.
	 */
	@Override
	public final void onClick(View v) {
		owner.dismiss();
		new DeleteCfgInvoker().start2();
	}
}
