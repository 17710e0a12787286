/*
 * Callback that, on completion, refreshes the WarInfoPage and then schedules its next refresh.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

final class RefreshListener implements Callback {
	final WarInfoPage page;
	RefreshListener(WarInfoPage page){
		this.page = page;
	}
	@Override
	public final void onComplete() {
		page.refresh();
		page.scheduleRefresh();
	}
}
