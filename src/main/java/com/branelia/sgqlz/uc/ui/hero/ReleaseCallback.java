/*
 * Image callback that, on completion, releases the battle view, refreshes its panels, then
 * requests garbage collection.
 */
package com.branelia.sgqlz.uc.ui.hero;

final class ReleaseCallback implements com.branelia.sgqlz.uc.image.Callback {
	final BattleView owner;

	ReleaseCallback(BattleView paramBattleView) {
		owner = paramBattleView;
	}

	@Override
	public final void onComplete() {
		owner.release();
		owner.refreshPanels();
		System.gc();
	}
}
