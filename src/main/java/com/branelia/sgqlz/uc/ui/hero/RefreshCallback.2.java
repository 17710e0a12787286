package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

final class RefreshCallback implements Callback {
	final TroopPanel owner;

	RefreshCallback(TroopPanel panel) {
		owner = panel;
	}

	@Override
	public void onComplete() {
		// Redraws the panel once the loader signals it has finished.
		owner.updateView();
	}
}
