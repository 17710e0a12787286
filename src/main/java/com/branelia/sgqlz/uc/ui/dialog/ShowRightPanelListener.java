/*
 * As the right anchor's rise starts, places the right panel to the right of and above that anchor,
 * makes it visible and spins it without end.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.branelia.sgqlz.uc.battle.anim.BattleAnimFactory;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class ShowRightPanelListener implements AnimationListener {
	final BattleAnimView panel;
	boolean flag;

	public ShowRightPanelListener(BattleAnimView panel,
			boolean isDefenceAnchor) {
		this.panel = panel;
		this.flag = isDefenceAnchor;
	}

	@Override
	public void onAnimationEnd(Animation anim) {

	}

	@Override
	public void onAnimationRepeat(Animation anim) {
	}

	@Override
	public void onAnimationStart(Animation anim) {
		// The work is done in onAnimationStart, which fires on the first frame drawn, so the
		// listener attached right after startAnimation still receives it.
		int top = panel.rightAnchor.getTop();
		int right = panel.rightAnchor.getRight();
		int sw = panel.rightView.getWidth();
		int sh = panel.rightView.getHeight();
		// place the right view to the right of and above the right anchor
		int leftMargin = (int) (right + 70 * GameContext.density - sw / 2);
		// With density 2, right 400 and a panel width of 100, leftMargin is 400 + 140 - 50 = 490,
		// and with top 200, topMargin is 180.
		int topMargin = (int) (top - 10 * GameContext.density);
		ViewUtil.setFrameMargins(panel.rightView, leftMargin, topMargin,
				0, 0, Gravity.LEFT | Gravity.TOP);
		panel.rightView.layout(leftMargin, topMargin, leftMargin + sw, topMargin + sh);
		panel.rightView.setVisibility(View.VISIBLE);
		anim = BattleAnimFactory.spinForever();
		panel.rightView.startAnimation(anim);
	}
}
