/*
 * Battle log loader that opens a BattleView on success, passing the loaded animation and the page
 * type and index given at construction. It turns game input off while its progress display is up
 * and back on after it is hidden.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.task.BattleLogLoader;
import com.branelia.sgqlz.uc.ui.hero.BattleView;

final class PatronizeRequestTask extends BattleLogLoader {

	private int pageType;
	private int pageIndex;

	public PatronizeRequestTask(BattleLogAdapter adapter, long id, int pageType, int pageIndex) {
		// The id goes to the loader, and only pageType and pageIndex are kept here for use when
		// the BattleView opens.
		super(id);
		this.pageType = pageType;
		this.pageIndex = pageIndex;
	}

	@Override
	protected void onSuccess() {
		BattleView bv = new BattleView();
		bv.open(animation, null, true, pageType, pageIndex);
	}
	

	@Override
	protected void showProgress() {
		// Input is turned off before the progress display shows, so taps cannot start other
		// actions while the log loads.
		GameContext.getInstance().setInputEnabled(false);
		super.showProgress();
	}

	@Override
	protected void hideProgress() {
		// Input is turned back on only after the progress display has been hidden by the
		// superclass.
		super.hideProgress();
		GameContext.getInstance().setInputEnabled(true);
	}
	
	

}
