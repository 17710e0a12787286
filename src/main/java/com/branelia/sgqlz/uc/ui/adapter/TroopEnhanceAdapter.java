package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Troop types that can be strengthened. An unlocked troop opens its strengthen page; a locked one
 * is shown greyed with its lock and does nothing.
 */
public final class TroopEnhanceAdapter extends BaseListAdapter {

	public static boolean isUnlocked(int troopId) {
		return SessionData.cityInfo.getArmIds().contains(troopId);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.arm_training_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		ItemTemplate troop = (ItemTemplate) item;
		ViewUtil.setTextOfChild(view, R.id.name, troop.getName());
		ViewUtil.setBackgroundById(view, R.id.armicon, troop.getTag());
		ViewUtil.setTextOfChild(view, R.id.count, "" + SessionData.fiefList.getUnitCountByType(troop.getId()));
		new SizedBackgroundLoader(troop.getIcon(), view.findViewById(R.id.icon),
				80 * GameContext.scale, 80 * GameContext.scale);
		ViewUtil.hideChild(view, R.id.buyBtn);
		ViewUtil.hideChild(view, R.id.draftCd);
		ViewUtil.hideChild(view, R.id.draftCdDesc);
		if (isUnlocked(troop.getId())) {
			ViewUtil.hideChild(view, R.id.blackIcon);
			view.setOnClickListener(new EnhanceOpenListener(troop));
		} else {
			ViewUtil.showChild(view, R.id.blackIcon);
			view.setOnClickListener(null);
		}
	}
}
