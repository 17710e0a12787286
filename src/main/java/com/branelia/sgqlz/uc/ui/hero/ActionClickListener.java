/*
 * Click handler that ignores the clicked view and its stored panel, and asks the current game
 * context to go back.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;

final class ActionClickListener implements View.OnClickListener {
	
	final OptionsPanel owner;

	ActionClickListener(final OptionsPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		GameContext.getCurrent().goBack();
	}

}
