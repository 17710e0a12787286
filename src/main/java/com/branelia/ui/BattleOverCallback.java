/*
 * Callback that opens a new BattleLogPanel when run; the package constructor takes a byte it does
 * not read and delegates to the private one.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.hero.BattleLogPanel;

final class BattleOverCallback implements Callback {
	private BattleOverCallback(NotifyPanel panel){
		this.owner=panel;
	}
	@Override
	public final void onComplete() {
		new BattleLogPanel().open();
	}
	final NotifyPanel owner;

	BattleOverCallback(NotifyPanel panel, byte ignored) {
		this(panel);
	}
}
