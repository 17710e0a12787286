/*
 * Runs when the level-up dialog closes: a type 1 level entry either jumps to a screen by its flag
 * or dispatches an upgrade action. At certain user levels it then brings up a guide step. This is
 * where type 1 entries get handled, since those entries never get a go button.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.content.DialogInterface;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.UpgradeAction;
import com.branelia.sgqlz.uc.ui.guide.GuideManager;
import com.branelia.sgqlz.uc.ui.guide.RewardsButtonGuideStep;
import com.branelia.sgqlz.uc.ui.guide.WorldGuideStep;

final class LevelUpDismissListener implements DialogInterface.OnDismissListener {
	final RewardDialog2 dialog;

	LevelUpDismissListener(RewardDialog2 dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Count 1 means jump to the screen named by the flag; any other count is passed on as an
		// upgrade action.
		if (this.dialog.levelInfo != null && this.dialog.levelInfo.getType() == 1) {
			if (this.dialog.levelInfo.getCount() == 1) {
				this.dialog.ViewInflater.jumpTo(this.dialog.levelInfo
						.getFlag());
			} else {
				UpgradeAction.dispatch(this.dialog.levelInfo.getCount());
			}
		}
		
		// At level 15, this check and the level 10 check below can both run; each is skipped if
		// its mask is already hidden or a guide window is showing.
		if(SessionData.user.getLevel() == 15){
			if(!RewardsButtonGuideStep.hideMask() && !GuideManager.isGuideWindowShown()) {
				GameContext.getInstance().focusMap(SessionData.user.getMapId());
				new RewardsButtonGuideStep().postHide();
			}
		}
		
		if(SessionData.user.getLevel() >= 10 ){
			if(!WorldGuideStep.hideMask() && !GuideManager.isGuideWindowShown()) {
				GameContext.getInstance().focusMap(SessionData.user.getMapId());
				new WorldGuideStep().postHide();
			}
		}
	}
}
