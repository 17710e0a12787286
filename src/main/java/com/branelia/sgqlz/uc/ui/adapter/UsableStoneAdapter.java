/*
 * Lists the stones that can be chosen for upgrading one equipment, one StoneUsage per row, and
 * lets a tap add one use of a stone. Whether a row is usable comes from isUsable, which combines
 * the stone's own counts with the shared StoneUpgradePage.selectedStones, so a row reflects the
 * selection as of its last bind. The callback is package-visible for UsableStoneClickListener,
 * which calls it after each pick.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.model.StoneUsage;
import com.branelia.sgqlz.uc.ui.hero.StoneUpgradePage;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class UsableStoneAdapter extends BaseListAdapter {

	private EquipmentInfo host;
	Callback listener;

	public UsableStoneAdapter(EquipmentInfo host, Callback listener) {
		this.host = host;
		this.listener = listener;
	}

	@Override
	public void bindView(View v, Object item, int position) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.equipment_stone_item;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		UsableStoneHolder holder = null;
		if (v == null) {
			v = GameContext.getContext().getViewAt(R.layout.equipment_stone_item);
			holder = new UsableStoneHolder();
			holder.icon = (ImageView) v.findViewById(R.id.icon);
			holder.name = (TextView) v.findViewById(R.id.name);
			holder.state = (TextView) v.findViewById(R.id.state);
			holder.desc = (TextView) v.findViewById(R.id.desc);
			v.setTag(holder);
		} else {
			holder = (UsableStoneHolder) v.getTag();
		}
		StoneUsage o = (StoneUsage) getItem(position);
		SkillProperty prop = o.getItem().getTemplate();

		if (prop != null) {

			new SizedBackgroundLoader(prop.getRmbText(), holder.icon,
					GameContext.density * 80, GameContext.density * 80);

			ViewUtil.setTextValue(holder.name, prop.getLabel());
			ViewUtil.setRichTextByName(holder.desc, o.getDescription());
			holder.desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
			// The count shown is what remains, e.g. 5 owned with 2 used shows 3.
			ViewUtil.setRichTextByName(holder.state, TextUtil.withColor(o
					.getItem().getAmount()
					- o.getUsedCount() + "", R.color.color9));

			// The gray filter is cleared on usable rows because a recycled view may still carry it
			// from a row that was disabled.
			if (isUsable(o)) {
				ViewUtil.enable(v);
				ImageUtil.clearFilter(v);
				v.setOnClickListener(new UsableStoneClickListener(this, o));
			} else {
				ViewUtil.disable(v);
				ImageUtil.applyGrayFilter(v);
			}
		}

		return v;
	}

	// a stone can be picked while some are left and fewer than 6 are selected
	static boolean isUsable(StoneUsage o) {
		// Zero remaining blocks a pick, e.g. 3 owned with 3 used gives 0; the selection's size is
		// compared with 6 only after ListUtil.isEmpty reports it non-empty.
		if (!o.isAvailable()
				|| o.getItem().getAmount() - o.getUsedCount() <= 0
				|| (!ListUtil.isEmpty(StoneUpgradePage.selectedStones) && StoneUpgradePage.selectedStones.size() == 6)) {
			return false;
		}

		return true;
	}

}
