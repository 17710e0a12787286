/*
 * A list adapter for the armies at one target. bindView fills each row with the army's icon, name
 * and level, blanks the guild and country fields and hides the delete button. It attaches a
 * DetailClickListener that gets this adapter, through which the listener can reach the target.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Armies at a target; a row opens the army's details against that target.
 */
public final class ArmyListAdapter extends BaseListAdapter {
	/**
	 * Package-visible so the row's click listener can read the target through the adapter.
	 */
	final WorldObject target;

	public ArmyListAdapter(WorldObject target) {
		this.target = target;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.black_list_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		ArmyInfo info = (ArmyInfo) item;
		// The row layout is shared with a list that has a delete button; here the button is
		// hidden.
		ViewUtil.hideChild(view, R.id.deleteBtn);
		EquipViewUtil.showIcon((ViewGroup) view.findViewById(R.id.iconLayout), info);
		ViewUtil.setTextOfChild(view, R.id.name, info.getName());
		// Concatenating with an empty string turns the numeric level into text.
		ViewUtil.setTextOfChild(view, R.id.level, "" + info.getLevel());
		// Cleared explicitly, because a reused row could still show text from another list.
		ViewUtil.setTextOfChild(view, R.id.guild, "");
		ViewUtil.setTextOfChild(view, R.id.country, "");
		view.setOnClickListener(new DetailClickListener(this, info));
	}
}
