/*
 * Click handler that opens a HeroDevourWindow for the Army2 captured at construction, so each
 * row's listener opens the window for its own hero.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.ui.hero.HeroDevourWindow;

final class DevourClickListener implements View.OnClickListener {
	
	private Army2 item;
	
	public DevourClickListener(Army2 i){
		item = i;
	}

	@Override
	public void onClick(View v) {
		HeroDevourWindow progressTip = new HeroDevourWindow(item);
		progressTip.open();
	}
	
}
