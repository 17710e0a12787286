/*
 * Read-only description popup for one equipment item. The constructor inflates the layout once and
 * binds the equipment card, the template's description and an empty notice; show() re-lays out
 * that prebuilt view and displays it.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class EquipmentDescDialog extends BaseDialog {
	private EquipmentInfo equipment;
	private final int layoutId;
	private View view;

	public EquipmentDescDialog(EquipmentInfo equipment) {
		super(true);
		this.layoutId = R.layout.alert_equipment_desc;
		this.equipment = equipment;

		this.view = host.getViewAt(R.layout.alert_equipment_desc);

		// The card type is taken from the template, so the equipment must have a non-null template
		// by the time the constructor runs.
		EquipViewUtil.bindEquipment(view.findViewById(R.id.equipmentLayout), this.equipment.getTemplate().getType(),
				this.equipment, false);
		ViewUtil.setRichText(view.findViewById(R.id.equipDesc), this.equipment.getTemplate()
				.getDesc());
		ViewUtil.setTextValue(view.findViewById(R.id.notice), "");
	}

	public final void show() {
		view.requestLayout();
		super.show(view);
	}
}
