/*
 * Starts an EquipStoneTask for the tapped row's stone, passing the adapter so the task can reach
 * and update its host equipment.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.TimedItem;

final class EquipmentStoneClickListener implements View.OnClickListener {

	private final TimedItem item;
	final EquipmentStoneAdapter adapter;

	EquipmentStoneClickListener(EquipmentStoneAdapter adapter, TimedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		new EquipStoneTask(adapter, item.getItem()).start2();
	}

}
