/*
 * Wraps a single ActivityInfo reference that is null until setItem stores one.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.ActivityInfo;

public final class EquipSlot {

	private ActivityInfo item;

	public ActivityInfo getItem() {
		return item;
	}

	public void setItem(ActivityInfo item) {
		this.item = item;
	}
}
