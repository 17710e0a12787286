/*
 * Click handler that builds a new hero statistics page and asks it to refresh its heroes on each
 * click.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class OpenDialogClickListener3 implements View.OnClickListener {
	
	final OptionsPanel owner;

	OpenDialogClickListener3(final OptionsPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		new HeroStatisticsPage().refreshHeroes();
	}
}
