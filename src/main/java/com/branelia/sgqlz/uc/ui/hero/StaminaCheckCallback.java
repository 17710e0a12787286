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
		// A NotEnoughDialog is shown whenever stamina is below its maximum; the restore task runs
		// only at full stamina.
		if (SessionData.user.getStamina() < SessionData.user.getMaxCapacity())
			new NotEnoughDialog(SessionData.user.getMaxCapacity()).show();
		else
			new ActionPowerRestoreTask(this.owner, (byte) 0).start2();
	}
}
