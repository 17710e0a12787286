/*
 * Binds each Group2 into the blood_rank_item layout. The owner's icon and name are shown when
 * there is an owner, and the place comes from the entry's level.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.IconLoader;
import com.branelia.sgqlz.uc.model.Group2;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * One row per lord of the peak battlefield ranking: icon, name and place.
 */
final class ArenaRankAdapter extends BaseListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.blood_rank_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		Group2 entry = (Group2) item;
		// Without an owner no icon load is started and the name is set to empty text.
		if (entry.getOwner() != null) {
			// The icon is requested at 60 times GameContext.scale in both directions, e.g. 120 by
			// 120 at a scale of 2.
			new IconLoader(entry.getOwner(), (View) view.findViewById(R.id.icon), 60 * GameContext.scale,
					60 * GameContext.scale);
			ViewUtil.setTextOfChild(view, R.id.name, entry.getOwner().getName());
		} else {
			ViewUtil.setTextOfChild(view, R.id.name, "");
		}
		// The place text wraps the level number, so level 3 shows 第3名.
		ViewUtil.setTextOfChild(view, R.id.desc, "第" + entry.getLevel() + "名");
	}
}
