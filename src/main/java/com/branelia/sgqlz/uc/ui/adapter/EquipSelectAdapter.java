/*
 * A list adapter of equipment for one hero. bindView shows each item's icon, name, worn state and
 * description, and attaches an EquipSelectClickListener. On click that listener calls the optional
 * callback and then starts an EquipReplaceTask for the hero.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Equipment that can be put on a hero; a row puts the item on that hero. The listener, when
 * given, runs on each pick.
 */
public final class EquipSelectAdapter extends BaseListAdapter {
	/**
	 * May be null; the click listener checks it before calling onComplete.
	 */
	final Callback listener;
	final Army2 hero;

	public EquipSelectAdapter(Callback listener, Army2 hero) {
		this.listener = listener;
		this.hero = hero;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.equipment_stone_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		EquipmentInfo equip = (EquipmentInfo) item;
		// The 0 and true are passed to bindEquipment as given.
		EquipViewUtil.bindEquipment(view, 0, equip, true);
		ViewUtil.setTextOfChild(view, R.id.name, equip.getDisplayName());
		// Equipment already worn shows a marker and can still be picked; EquipReplaceTask then
		// takes it from its wearer.
		ViewUtil.setTextOfChild(view, R.id.state, equip.isEquipped() ? "已装备" : "");
		ViewUtil.setRichTextById(view, R.id.desc, equip.getDescription());
		// A new listener on every bind, because a reused row must pick the equipment it now shows.
		view.setOnClickListener(new EquipSelectClickListener(this, equip));
	}
}
