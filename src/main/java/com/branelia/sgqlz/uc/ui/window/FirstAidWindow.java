/*
 * Revives picked wounded soldiers at the player's hospital. createAdapter finds the hospital and
 * gives the adapter the same selectedIds list that onClick reads later. refresh loads the wounded
 * troops from fiefList. The revive button turns the listed items whose ids are picked into request
 * entries, starts a ReviveSoulTask for the hospital and closes the window.
 */
package com.branelia.sgqlz.uc.ui.window;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.message2.BuildingStatusType;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.task.ReviveSoulTask;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.ReviveGridAdapter;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The hospital's revive window (英魂复活): the soldiers the hospital holds. Ordinary soldiers are
 * picked and revived together; a premium soldier opens its own revive dialog from its row.
 */
public final class FirstAidWindow extends ListFrame implements View.OnClickListener {
	private BuildingProp hospital;
	/**
	 * Holds Integer ids; getSelected tests membership with Integer.valueOf, so the entries must be
	 * Integers to match.
	 */
	private List selectedIds = new ArrayList();

	@Override
	protected final BaseListAdapter createAdapter() {
		// hospital is set only here, so it stays null until the adapter is created, or when no
		// building carries the revive cooldown status.
		hospital = findHospital();
		return new ReviveGridAdapter(hospital, selectedIds, null, 1);
	}

	/**
	 * The building that carries the revive status in the player's city.
	 */
	private static BuildingProp findHospital() {
		for (Iterator it = SessionData.cityInfo.getBuildings().iterator(); it.hasNext();) {
			// Buildings are searched in list order, and the first one with a revive cooldown
			// status is used.
			Building b = (Building) it.next();
			if (b.findStatus(BuildingStatusType.BUILDING_STATUS_REVIVE_CD) != null)
				return b.getProp();
		}
		return null;
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.setTitle("英魂复活");
		addButton("复活", this);
	}

	@Override
	public final void refresh() {
		super.refresh();
		adapter.setItems(SessionData.fiefList.getWoundedTroops());
		adapter.notifyDataSetChanged();
		updateEmptyState();
	}

	@Override
	protected final String getEmptyText() {
		return "目前没有受伤的士兵";
	}

	/**
	 * The picked soldiers, as the troop id and count entries of the revive request.
	 */
	private List getSelected() {
		List picked = new ArrayList();
		for (Iterator it = adapter.getItems().iterator(); it.hasNext();) {
			LimitEntry entry = (LimitEntry) it.next();
			// The entries keep the adapter's item order, not the order in which they were picked.
			if (selectedIds.contains(Integer.valueOf(entry.getId())))
				picked.add(entry);
		}
		return LimitEntry.toMessages(picked);
	}

	@Override
	public final void onClick(View v) {
		if (ListUtil.isEmpty(selectedIds)) {
			controller.showToast("请选择要复活的士兵");
		} else {
			// Needs the hospital found by createAdapter; its id names the building the request is
			// sent for.
			new ReviveSoulTask(1, hospital.getId(), getSelected(), 0, 0).start2();
			// The picks are cleared after getSelected has already turned them into the request
			// entries.
			selectedIds.clear();
			controller.close();
		}
	}
}
