/*
 * Click handler that always dismisses its ItemUseDialog, then opens the reward dialog for the item
 * through userCommonConfig unless the item is null or zero.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.Reward2;

final class ItemUseClickListener implements android.view.View.OnClickListener {
	final ItemUseDialog dialog;
	private final Reward2 item;

	ItemUseClickListener(ItemUseDialog dialog, Reward2 item) {
		this.dialog = dialog;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		if (item == null || item.isZero())
			return;
		
		CacheManager.userCommonConfig.openRewardDialog(item);
	}
}
