package com.branelia.sgqlz.uc.ui.guide;

import android.view.View;

import com.branelia.sgqlz.uc.BattleRules;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.ui.FiefMapScreen;
import com.branelia.sgqlz.uc.ui.dialog.FiefBuildDialog;
import com.branelia.sgqlz.uc.util.BattleStatCalc;

/**
 * Masks a fixed square at the screen centre and, on entering, opens a march dialog for the
 * territory the map screen picked near home.
 */
public final class WildFieldGuideStep extends GuideOverlay {

	private WorldObject target;
	private View anchorView;

	private int width = 110;
	private int height = 110;

	@Override
	protected void onStart() {
		// Centres the box, e.g. on a 480x800 screen (480-110)/2 = 185 and (800-110)/2 = 345.
		anchorView = createMaskImage((GameContext.screenWidth - width) / 2,
				(GameContext.screenHeight - height) / 2, width, height);
		postMask(anchorView, 3);
		setTipText("\u91ce\u5730");
	}

	@Override
	protected View createView() {
		return anchorView;
	}

	@Override
	protected void onEnter() {
		// target stays null when the picked id matches no cached territory, and then nothing opens.
		target = host.getMapScreen().getTerritory(
				host.getMapScreen().getHomeId());

		if (target != null) {
			int state = BattleStatCalc.resolveState(target.getFlags(), target
					.getSubState());
			// The dialog opens only while the resolved state is not running.
			if (!BattleRules.isRunning(state)) {
				new FiefBuildDialog().show(target);
			}
		}
	}

	@Override
	protected boolean isCancelable() {
		return GameContext.getActivity().getCurrentPanel() != null
				&& GameContext.getActivity().getCurrentPanel() instanceof FiefMapScreen;
	}

	@Override
	protected GuideOverlay getPrevious() {
		if (target != null) {
			int state = BattleStatCalc.resolveState(target.getFlags(), target
					.getSubState());
			if (BattleRules.isRunning(state)) {
				return null;
			}
		}
		return null;
	}

}
