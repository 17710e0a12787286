/*
 * Click handler that returns the owning page's game to its previous screen by calling goBack on
 * each tap.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

// BackClickListener -> RetrievePwdPage
final class BackClickListener implements View.OnClickListener {
	BackClickListener(RetrievePwdPage owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.game.goBack();
	}

	final RetrievePwdPage owner;
}
