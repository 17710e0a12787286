/*
 * Refreshes the equipment detail page it holds when its callback completes.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;

/**
 * Redraws the equipment detail page once a recast is done.
 */
final class RecastCallback implements Callback {
	final EquipmentDetailPage page;

	RecastCallback(EquipmentDetailPage page) {
		this.page = page;
	}

	@Override
	public final void onComplete() {
		page.refresh();
	}
}
