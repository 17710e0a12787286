/*
 * Scrolls the battle view's scrollView horizontally to an offset computed from the number of
 * positions, treating any count of 8 or fewer as 8.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.core.GameContext;

import java.util.List;

final class ScrollToSelectedRunnable implements Runnable {
	final BattleView owner;
	private final List positions;

	ScrollToSelectedRunnable(BattleView paramBattleView, List paramList) {
		owner = paramBattleView;
		positions = paramList;
	}

	@Override
	public final void run() {
		int count = this.positions.size();
		if (this.positions.size() <= 8)
			count = 8;
		// Example: density 1, screen width 480 and 5 positions give 8 * 75 - (480 - 189) + 15 =
		// 324.
		int i = (int) (count
				* (75.0F * GameContext.density)
				- (GameContext.screenWidth - 189.0F * GameContext.density) + 15.0F
				* GameContext.density);
		this.owner.scrollView.scrollTo(i, 0);
	}
}
