/*
 * Lists the building props of one type from the cached building table.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.BuildingTypeRow;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.BuildingLineAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

/**
 * The buildings of one type: each row shows a building with its level and state, and opens its
 * unlock condition, its next level, or tells that it is at its highest level.
 */
public final class BuildingListPage extends ListFrame {
	private BuildingTypeRow type;

	/**
	 * Use this overload: it sets type before open(), and both initView (the name) and refresh (the
	 * id) read the type.
	 */
	public final void open(BuildingTypeRow type) {
		this.type = type;
		open();
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		return new BuildingLineAdapter();
	}

	@Override
	protected final void initView() {
		super.setTitle(type.getName());
	}

	@Override
	public final void refresh() {
		// The list is rebuilt from the cache on every refresh and cleared first, so rows do not
		// pile up; super.refresh runs only after the data is in place.
		adapter.clear();
		adapter.addItems(CacheManager.buildingPropTable.getPropsByType(type.getId()));
		adapter.notifyDataSetChanged();
		super.refresh();
	}
}
