/*
 * Click listener for an equipment row: it runs the adapter's optional callback and starts an
 * EquipReplaceTask for the adapter's hero and this row's equipment.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.EquipmentInfo;

/**
 * Puts the picked equipment on the adapter's hero.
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
		// The callback runs before the task starts and does not wait for the server reply.
		if (adapter.listener != null) {
			adapter.listener.onComplete();
		}
		// Each tap starts a new task.
		new EquipReplaceTask(adapter.hero, equip).start2();
	}
}
