package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.ui.dialog.NotEnoughDialog;

final class StaminaCheckCallback implements Callback {
	final AssistDialog owner;

	StaminaCheckCallback(AssistDialog assistDialog) {
		this.owner = assistDialog;
	}

	@Override
	public final void onComplete() {
		// A NotEnoughDialog is shown when the lord's gold is below the restore's price; otherwise
		// the restore task runs.
		if (SessionData.user.getCurrency() < SessionData.user.getPendingBase3())
			new NotEnoughDialog(SessionData.user.getPendingBase3()).show();
		else
			new ActionPowerRestoreTask(this.owner, (byte) 0).start2();
	}
}
