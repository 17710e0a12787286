/*
 * Text-only step over a BattleResultView that shows UI text 2521, with the whole guide window as
 * the click target; entering builds a VipFailDialog with argument 2 and calls its onLayout, and
 * getPrevious returns null.
 */
package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.ui.dialog.VipFailDialog;
import com.branelia.sgqlz.uc.ui.hero.BattleResultView;

public final class PveStep extends GuideOverlay {

	@Override
	protected boolean isCancelable() {
		return GameContext.getUiManager().getCurrentPanel() == null ? false
				: (GameContext.getUiManager().getCurrentPanel() instanceof BattleResultView);
	}

	@Override
	protected void onStart() {
		showTipPopup(CacheManager.propUiTextTable.loadFile(2521));
	}

	@Override
	protected View createView() {
		return guideWindow;
	}

	@Override
	protected void onEnter() {
		(new VipFailDialog(2)).onLayout();
	}

	@Override
	protected GuideOverlay getPrevious() {
		return null;
	}

}
