/*
 * Builds a confirm-style dialog whose content is the city-search layout, sets its mode label from
 * the UI text table, and fills its list with every entry from ResourceType.createAll through a
 * ProvinceListAdapter that is given the dialog itself.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.widget.ListView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.ResourceType;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ConfirmDialog;

public final class CitySearchDialog extends ConfirmDialog {
	private ProvinceListAdapter adapter;
	private ListView cityList;

	public CitySearchDialog() {
		super("", 0);
		ViewUtil.setTextOfChild(this.dialogView, R.id.mode,
				CacheManager.propUiTextTable.loadFile(2501));
		resetCloseButton();
		this.cityList = ((ListView) this.dialogView.findViewById(R.id.listView));

		this.adapter = new ProvinceListAdapter(this);
		this.adapter.setItems(ResourceType.createAll());
		this.cityList.setAdapter(this.adapter);
		this.adapter.notifyDataSetChanged();
	}

	@Override
	protected final View createContentView() {
		// With attachToRoot set to false, the inflated view is returned unattached and dialogView
		// only supplies its layout parameters.
		return GameContext.getInstance().inflateView(R.layout.alert_search_city,
				this.dialogView, false);
	}
}
