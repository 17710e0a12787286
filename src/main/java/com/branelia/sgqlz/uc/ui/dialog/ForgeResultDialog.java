/*
 * Result popup for an equipment forge. show() plays the evolution sound and displays the view from
 * getContentView, which fills the upgraded equipment's name, card and upgrade effect, a hot-state
 * icon, and a message built from a UI text entry and the upgrade's expiry time. The title image
 * comes from getTitleResId.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.sound.SoundEffects;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class ForgeResultDialog extends AlertDialogBase {
	private EquipmentInfo equipment;

	public ForgeResultDialog(EquipmentInfo equipment) {
		super(true);
		this.equipment = equipment;
	}

	public final void show() {
		SoundEffects.playRaw(R.raw.sfx_evolution);
		super.showContent();
	}

	@Override
	protected final View getContentView() {
		// With attachToRoot set to false, rewardLayout only supplies layout params and is not
		// given the view.
		View view = host.inflateView(R.layout.result_equipment_forge, rewardLayout, false);

		ViewGroup equipLayout = (ViewGroup) view.findViewById(R.id.equipmentLayout);
		// The name is coloured by the equipment type's suffix. getUpgrade() and its template are
		// dereferenced several times here, so both must be non-null.
		ViewUtil.setRichText(equipLayout.findViewById(R.id.equipmentQuality), TextUtil.colorText(
				equipment.getUpgrade().getTemplate().getName(), equipment.getType().getSuffix()));
		EquipViewUtil.bindEquipment(equipLayout, (byte) 0, equipment, false);

		ViewUtil.setRichText(view.findViewById(R.id.upgrade_effect), ""
				+ equipment.getUpgrade().getTemplate().getDesc());
		ViewUtil.setRichText(view.findViewById(R.id.stateIconSmall),
				Integer.valueOf(R.drawable.forge_state_hot_small));
		ViewUtil.show(view.findViewById(R.id.stateDesc));
		// Joins UI text 3201, the formatted upgrade expiry time and a fixed trailing sentence into
		// one line.
		ViewUtil.setTextValue(view.findViewById(R.id.stateDesc), ""
				+ CacheManager.propUiTextTable.loadFile(3201) + ""
				+ DateUtil.formatTime(equipment.getUpgrade().getExpireTime()) + "内没有强化到下一级，赠送值将消失");
		return view;
	}

	@Override
	protected final int getTitleResId() {
		return R.drawable.txt_qhcg;
	}
}
