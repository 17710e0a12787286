/*
 * On tap, opens a new TroopConfigScreen whatever the view or panel state.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class ShowHeroPageClickListener implements View.OnClickListener {
	final TroopPanel page;
	ShowHeroPageClickListener(TroopPanel page){
		this.page = page;
	}
	@Override
	public final void onClick(View v) {
		new TroopConfigScreen().open();
	}
}
