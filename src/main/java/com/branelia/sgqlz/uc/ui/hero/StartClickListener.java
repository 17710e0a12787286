/*
 * Start-button handler. Unless the dialog needs no hero, an empty or missing main-general slot 0
 * produces a "select a main general" toast. Otherwise the battle starts only when both canStart
 * and canProceed pass.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

final class StartClickListener implements View.OnClickListener {
	final AssistDialog owner;

	StartClickListener(AssistDialog assistDialog) {
		this.owner = assistDialog;
	}

	@Override
	public final void onClick(View v) {
		if (!this.owner.noHeroNeeded && (this.owner.heroes[0] == null || !this.owner.heroes[0].hasHero()))
			this.owner.inflater.showToast("请选择主将");
		else if (this.owner.canStart()) {
			if (AssistDialog.canProceed(this.owner))
				this.owner.startBattle();
		}
	}
}
