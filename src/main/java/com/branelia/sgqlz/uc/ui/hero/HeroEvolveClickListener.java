/*
 * Opens the hero action dialog for the page's army from the evolve title button; the dialog's
 * completion callback navigates back from the page.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.ui.dialog.HeroActionDialog;

final class HeroEvolveClickListener implements View.OnClickListener {
	final HeroDetailPage page;

	HeroEvolveClickListener(HeroDetailPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		new HeroActionDialog(page.army, new HeroEvolveCallback(this)).show();
	}
}
