/*
 * Confirm dialog warning that a hero or city is in a weak state. onLayout does not lay out
 * directly; it starts LoadLossInfoTask, which fetches target and then calls refreshContent to
 * write the text, set the buttons and run the parent layout. One constructor sets city and the
 * other sets hero, and refreshContent branches on whichever is set.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

import java.util.List;

public final class VulnerableStateDialog extends ConfirmDialog {
	ArmyInfo target;
	ArmyInfo2 city;
	BuildingInfo troop;
	int cost;
	LevelCache hero;

	public VulnerableStateDialog(ArmyInfo2 city, BuildingInfo troop, int cost) {
		super("", 0);
		this.city = city;
		this.troop = troop;
		this.cost = cost;
	}

	public VulnerableStateDialog(LevelCache hero, BuildingInfo troop, int cost) {
		super("", 0);
		this.hero = hero;
		this.troop = troop;
		this.cost = cost;
	}

	void refreshContent() {
		if (this.hero != null) {
			BuildingInfo buildingInfo = this.troop;
			// The price starts from dictTable entry (1417, 4), adds the price of every building
			// that has a prop, and is capped by entry (1417, 5). A base of 10 with prop prices 5
			// and 20 gives 35, which becomes 30 if that cap entry is 30.
			int total = CacheManager.dictTable.getInt(1417, 4);
			if (buildingInfo != null) {
				for (Building building : (List<Building>) buildingInfo.getBuildings()) {
					if (building.getProp() != null) {
						total = building.getProp().getPrice() + total;
					}
				}
			}

			int min = Math.min(total, CacheManager.dictTable.getInt(1417, 5));
			ViewUtil.setChildText(this.dialogView, R.id.desc,
					"领主大人，你被" + this.target.getName() + "" + this.target.getId().intValue()
							+ ""
							+ TextUtil.colorText(min + "", R.color.k7_color8) + "");
			// The pay button passes the capped price to ResourceCheckListener, which compares it
			// with the user's currency.
			this.setButton(0, "" + min, new ResourceCheckListener(this, min));
		} else if (this.city != null) {
			ViewUtil.setChildText(
					this.dialogView,
					R.id.desc,
					"" + this.target.getName() + "" + this.target.getId().intValue()
							+ ")屠城了，目前正处于虚弱状态!虚弱期间将无法使用资源招募士兵！");
		}

		this.setButton(1, "", super.closeClickListener);
		super.onLayout();
	}

	@Override
	protected final View createContentView() {
		return this.viewInflater.inflateView(R.layout.alert_common_custom, this.contentFrame, false);
	}

	@Override
	public final void onLayout() {
		(new LoadLossInfoTask(this, (byte) 0)).start2();
	}
}
