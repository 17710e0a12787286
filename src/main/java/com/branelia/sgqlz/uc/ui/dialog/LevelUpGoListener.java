/*
 * Go-button listener for the level-up dialog. It is attached only when the level entry exists and
 * has type 2, so the dismiss listener's type 1 handling never repeats this action.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.model.UpgradeAction;

final class LevelUpGoListener implements View.OnClickListener {
	final RewardDialog2 dialog;

	LevelUpGoListener(RewardDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		// Count 1 jumps to the flag's screen; otherwise a positive rank goes back and opens that
		// window on the main screen; otherwise the count is dispatched as an upgrade action.
		if (this.dialog.levelInfo.getCount() == 1) {
			dialog.ViewInflater.jumpTo(this.dialog.levelInfo.getFlag());
		} else if (this.dialog.levelInfo.getRank() > 0) {
			dialog.ViewInflater.goBack();
			dialog.ViewInflater.getMainScreen().openWindow(
					this.dialog.levelInfo.getRank());
		} else {
			UpgradeAction.dispatch(this.dialog.levelInfo.getCount());
		}
	}
}
