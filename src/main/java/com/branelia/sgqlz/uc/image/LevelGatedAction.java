package com.branelia.sgqlz.uc.image;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.dialog.NotEnoughDialog;

/**
 * Runs execute only when the user has the gold (元宝) it costs; otherwise shows the shortfall.
 */
public abstract class LevelGatedAction implements Callback {
	private int level;
	private Callback fallback;

	public LevelGatedAction(int level, Callback fallback) {
		this.level = level;
		this.fallback = fallback;
	}

	public LevelGatedAction(int level) {
		this.level = level;
	}

	public abstract void execute();

	@Override
	public final void onComplete() {
		if (SessionData.user.getCurrency() < level) {
			// The fallback runs before the shortfall dialog appears.
			if (fallback != null) fallback.onComplete();
			new NotEnoughDialog(level).show();
		} else {
			execute();
		}
	}
}
