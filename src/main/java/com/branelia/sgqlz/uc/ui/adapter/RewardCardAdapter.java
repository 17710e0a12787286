/*
 * Binds AttackNotice items into black_list_item rows, showing the attacker as the lord. Each row
 * gets a ShowDialogClickListener that holds this adapter and that lord. changeListener is
 * package-visible and is set only through the constructor.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.AttackNotice;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Lords whose fiefs give an extra reward when attacked. A row closes the list through
 * changeListener and shows the lord.
 */
public final class RewardCardAdapter extends BaseListAdapter {
	Callback changeListener;

	public RewardCardAdapter(Callback changeListener) {
		this.changeListener = changeListener;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.black_list_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		AttackNotice notice = (AttackNotice) item;
		ArmyInfo lord = notice.getAttacker();
		ViewUtil.hideChild(view, R.id.deleteBtn);
		EquipViewUtil.showIcon((ViewGroup) view.findViewById(R.id.iconLayout), lord);
		ViewUtil.setTextOfChild(view, R.id.name, lord.getName());
		// The level column comes from the notice's counter, not from the lord's own ArmyInfo.
		ViewUtil.setTextOfChild(view, R.id.level, "" + notice.getCounter().getLevel());
		// Cleared so a reused row shows no guild or country from an earlier binding.
		ViewUtil.setTextOfChild(view, R.id.guild, "");
		ViewUtil.setTextOfChild(view, R.id.country, "");
		view.setOnClickListener(new ShowDialogClickListener(this, lord));
	}
}
