/*
 * Button listener that ArmTrainingAdapter sets when a VIP requirement is unmet; each tap opens the
 * shop through GameContext.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.core.GameContext;

final class OpenArmShopListener implements View.OnClickListener {
	final ArmTrainingAdapter owner;

	OpenArmShopListener(ArmTrainingAdapter armTrainingAdapter) {
		owner = armTrainingAdapter;
	}

	public void onClick(View v) {
		GameContext.getInstance().openShop();
	}
}
