/*
 * Click handler that opens a HeroPatronizeWindow for the Army2 captured at construction, with one
 * listener per bound row.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.ui.hero.HeroPatronizeWindow;

final class PatronizeClickListener implements View.OnClickListener {
	
	private Army2 item;
	
	public PatronizeClickListener(Army2 i){
		item = i;
	}

	@Override
	public void onClick(View v) {
		HeroPatronizeWindow heroPatronizeBarNew = new HeroPatronizeWindow(item);
		heroPatronizeBarNew.open();
	}
	
}
