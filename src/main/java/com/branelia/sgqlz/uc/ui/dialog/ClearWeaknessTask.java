/*
 * Clears the weak state of a VulnerableStateDialog's hero or city in the background, after
 * fetching a Reward2 from the server. It then shows that reward, closes the dialog and alerts
 * success.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.task.AsyncInvoker;

final class ClearWeaknessTask extends AsyncInvoker {
	private Reward2 result;
	final VulnerableStateDialog owner;

	private ClearWeaknessTask(VulnerableStateDialog owner) {
		this.owner = owner;
	}

	ClearWeaknessTask(VulnerableStateDialog owner, byte marker) {
		this(owner);
	}

	@Override
	protected final String getLoadingText() {
		return "";
	}

	@Override
	protected final String getFailText() {
		return "";
	}

	@Override
	protected final void loadInBackground() throws GameException {
		this.result = ServerApi.getInstance().queryDailyTasks();
		// Only one target is cleared: the hero wins if both are set, and nothing is touched if
		// both are null.
		if (this.owner.hero != null) {
			this.owner.hero.clearWeak();
		} else if (this.owner.city != null) {
			this.owner.city.clearWeak();
		}

	}

	@Override
	protected final void onSuccess() {
		this.game.showRewardOptions(this.result, false, true);
		this.owner.close();
		this.game.alert("成功解除虚弱状态");
	}
}
