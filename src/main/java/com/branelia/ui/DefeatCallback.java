/*
 * Callback that opens a new DefendLogPanel when run. BattleNotice uses it for kind 2 when there is
 * no city or the flag matches the user.
 */
package com.branelia.ui;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.hero.DefendLogPanel;

final class DefeatCallback implements Callback {
	
	private DefeatCallback(NotifyPanel panel){
		this.owner=panel;
	}

	@Override
	public final void onComplete() {
		new DefendLogPanel().open();
	}
	final NotifyPanel owner;
	DefeatCallback(NotifyPanel panel, byte ignored) {
		this(panel);
	}
}
