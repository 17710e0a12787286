package com.branelia.sgqlz.uc.ui.hero;

final class RefreshRunnable implements Runnable {
	final WarInfoPage page;
	RefreshRunnable(WarInfoPage page){
		this.page = page;
	}
	@Override
	public final void run() {
		// Posted to retry the battle info request that was still pending.
		page.requestBattleInfo();
	}
}
