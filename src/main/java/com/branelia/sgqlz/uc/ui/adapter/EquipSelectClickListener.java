package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.ui.hero.EquipmentDetailPage;

/**
 * Opens the detail page of the picked equipment for the adapter's hero.
 */
final class EquipSelectClickListener implements View.OnClickListener {
	final EquipSelectAdapter adapter;
	private final EquipmentInfo equip;

	EquipSelectClickListener(EquipSelectAdapter adapter, EquipmentInfo equip) {
		this.adapter = adapter;
		this.equip = equip;
	}

	@Override
	public final void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onComplete();
		}
		new EquipmentDetailPage().setData(equip, adapter.hero, true);
	}
}
