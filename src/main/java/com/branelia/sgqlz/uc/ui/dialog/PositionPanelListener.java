/*
 * When the left anchor's rise animation ends, places the slide view beside that anchor and sets it
 * spinning without end.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class PositionPanelListener implements AnimationListener {
	final BattleAnimView panel;

	PositionPanelListener(BattleAnimView panel) {
		this.panel = panel;
	}

	@Override
	public void onAnimationEnd(Animation anim) {
		int top = panel.anchor.getTop();
		int left = panel.anchor.getLeft();
		int sw = panel.slideView.getWidth();
		int sh = panel.slideView.getHeight();
		// place the slide view to the left of and above the anchor
		int leftMargin = (int) (left - 70 * GameContext.density - sw / 2);
		// Offsets are in dp scaled by density: with density 2, left 300 and a slide width of 100,
		// leftMargin is 300 - 140 - 50 = 110, and with top 200, topMargin is 180.
		int topMargin = (int) (top - 10 * GameContext.density);
		ViewUtil.setFrameMargins(panel.slideView, leftMargin, topMargin, 0, 0, Gravity.LEFT | Gravity.TOP);
		// Calling layout puts the view at its new spot at once, so the spin that starts next runs
		// there without waiting for a layout pass.
		panel.slideView.layout(leftMargin, topMargin, leftMargin + sw, topMargin + sh);
		anim = BattleAnimFactory.spinForever();
		panel.slideView.startAnimation(anim);
	}

	public void onAnimationRepeat(Animation anim) {
	}

	public void onAnimationStart(Animation anim) {
	}
}
