/*
 * Click handler that shows the roulette rule dialog.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;

final class RuleButtonListener implements View.OnClickListener {
	final RoulettePage owner;

	RuleButtonListener(RoulettePage paramRoulettePage) {
		this.owner = paramRoulettePage;
	}

	@Override
	public final void onClick(View paramView) {
		// The title is fixed. The body text comes from UI text table entry 2301, and onLayout is
		// called directly to fill in and show the dialog.
		new RuleDialog("凤仪亭规则说明",
				CacheManager.propUiTextTable
						.loadFile(2301)).onLayout();
	}
}
