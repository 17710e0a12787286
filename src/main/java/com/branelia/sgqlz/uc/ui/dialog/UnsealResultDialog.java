/*
 * Shows the result of an unseal. The first call to display plays the sound and builds the content,
 * and later calls only show the window again. getContentView builds the view from the current
 * equipment, compares its power with the before copy, and hides the open effect and stone slot
 * parts of the level-up layout.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Result alert of an equipment unseal: the equipment as it is now, with its power before and
 * after.
 */
public final class UnsealResultDialog extends AlertDialogBase {
	private EquipmentInfo equipment;
	private EquipmentInfo before;
	/**
	 * Set on the first display, so the sound and the content are built only once.
	 */
	private boolean prepared;

	public UnsealResultDialog(EquipmentInfo equipment, EquipmentInfo before) {
		super(true);
		this.equipment = equipment;
		this.before = before;
	}

	/**
	 * Plays the sound and fills the alert the first time; any later pass only shows the window.
	 */
	@Override
	public final void display() {
		if (prepared) {
			super.display();
			return;
		}
		prepared = true;
		SoundEffects.playRaw(R.raw.sfx_evolution);
		super.showContent();
		super.display();
	}

	@Override
	protected final View getContentView() {
		View root = ViewInflater.inflateView(R.layout.result_equipment_levelup, this.rewardLayout,
				false);
		ViewGroup equipLayout = (ViewGroup) root.findViewById(R.id.equipmentLayout);
		ViewUtil.setRichTextByName(equipLayout.findViewById(R.id.equipmentName), equipment.getName());
		ViewUtil.setRichTextByName(equipLayout.findViewById(R.id.equipmentQuality),
				equipment.getTypeName());
		EquipViewUtil.bindEquipment(equipLayout, (byte) 0, equipment, false);
		// The power line puts the before copy's power first and the current power second, for
		// example "1200 → 1350".
		ViewUtil.setRichTextByName(root.findViewById(R.id.upgrade_effect), "装备战力: "
				+ before.getPower() + " → " + equipment.getPower());
		ViewUtil.hideChild(root, R.id.openEffect);
		ViewUtil.hideChild(root, R.id.openStoneSlot);
		return root;
	}

	@Override
	protected final int getTitleResId() {
		return R.drawable.txt_sjcg;
	}
}
