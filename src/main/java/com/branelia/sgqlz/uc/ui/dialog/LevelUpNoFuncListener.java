/*
 * Listener on the whole level-up view when no unlocked feature is shown; a tap only dismisses.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

final class LevelUpNoFuncListener implements View.OnClickListener {
	final RewardDialog2 dialog;

	LevelUpNoFuncListener(RewardDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
