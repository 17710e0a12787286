/*
 * Listener on the whole level-up view when a non-type-2 feature is shown; a tap only dismisses.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class LevelUpViewClickListener implements View.OnClickListener {
	final RewardDialog2 dialog;

	LevelUpViewClickListener(RewardDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
