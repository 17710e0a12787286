/*
 * Click handler that checks the user's currency against a fixed amount. With 20 held and 30
 * needed, it closes the dialog and opens NotEnoughDialog; otherwise it starts ClearWeaknessTask.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;

final class ResourceCheckListener implements View.OnClickListener {
	final VulnerableStateDialog owner;
	private final int amount;

	ResourceCheckListener(VulnerableStateDialog owner, int amount) {
		this.owner = owner;
		this.amount = amount;
	}

	@Override
	public final void onClick(View view) {
		if (SessionData.user.getCurrency() < this.amount) {
			this.owner.close();
			(new NotEnoughDialog(this.amount)).onLayout();
		} else {
			(new ClearWeaknessTask(this.owner, (byte) 0)).start2();
		}

	}
}
