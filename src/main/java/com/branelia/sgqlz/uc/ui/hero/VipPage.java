/*
 * VIP list page. refreshList builds the rows from the VIP table and builds the header from the
 * player's level, total charge and first type-14 task. On its first run it also scrolls to a
 * chosen row. It runs on every refresh and again when onComplete fires, using the VipAdapter
 * created in initView.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.ArrayList;
import java.util.List;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.model.BuildingConfig2;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.VipAdapter;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.widget.ListFrame;

public final class VipPage extends ListFrame implements Callback {

	/**
	 * Only the first refreshList call scrolls, so later refreshes keep the user's scroll position.
	 */
	private boolean firstShow = true;

	@Override
	protected final BaseListAdapter createAdapter() {
		// The adapter is created in initView.
		return adapter;
	}

	private void refreshList() {
		// Does nothing until initView has created the adapter.
		if (adapter != null) {
			adapter.clear();
			VipAdapter vipAdapter = (VipAdapter) adapter;
			List<BuildingConfig2> items = new ArrayList<BuildingConfig2>();
			byte vipLevel = SessionData.getPlayerStats().getKind();
			int point = SessionData.user.getTotalCharge();
			List<BuildingConfig2> all = CacheManager.vipTable.getAll();

			List<ActivatableItem> honorTasks = SessionData.getType14Tasks();
			ActivatableItem honorTask = null;
			if (!ListUtil.isEmpty(honorTasks)) {
				honorTask = honorTasks.get(0);
			}
			byte noble = 0;
			int firstPositoin = -1;
			for (BuildingConfig2 item : all) {
				// Keeps rows whose kind runs from 1 to vipLevel + 5; at level 2 that means kinds 1
				// to 7.
				if (item.getKind() > 0 && item.getKind() <= vipLevel + 5) {
					items.add(item);
				}
				// The scroll target is the first kept row of the next level (kind 3 at level 2). A
				// later row whose crit equals the task id replaces it and also sets noble to that
				// row's kind. If that row was filtered out, the index points at the last kept row.
				if (firstPositoin == -1 && item.getKind() == vipLevel + 1) {
					firstPositoin = items.size() - 1;
				}
				if (honorTask != null && honorTask.getId() == item.getCrit()) {
					noble = item.getKind();
					firstPositoin = items.size() - 1;
				}
			}

			vipAdapter.setItems(items);
			
			// The header gets noble = 0 when no row matched the task, or when there is no task.
			vipAdapter.setupHeader(vipLevel, noble, point, honorTask);
			adapter.notifyDataSetChanged();
			if (firstShow) {
				listView.setSelection(firstPositoin);
				firstShow = false;
			}

		}
	}

	@Override
	public final void refresh() {
		super.refresh();
		refreshList();
	}

	@Override
	protected final void initView() {
		adapter = new VipAdapter(this);
		super.setTitle("至尊VIP");
		// Divider height is 8 scaled by screen density, e.g. 16 pixels at density 2.
		listView.setDividerHeight((int) (8 * GameContext.density));
		
	}

	@Override
	public final void onComplete() {
		refreshList();
	}

}
