/*
 * Lists building categories and routes a tap on a row to the controller with that category. Each
 * row shows an icon, a name drawn as an image and a text description. Recycled rows keep their
 * child views in a BuildingTypeHolder stored as the view tag, and both images load through
 * CachedIconLoader.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.CachedIconLoader;
import com.branelia.sgqlz.uc.model.BuildingTypeRow;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class BuildingTypeAdapter extends BaseListAdapter {
	@Override
	public final int getLayoutId() {
		return R.layout.building_type_item;
	}

	@Override
	public final void bindView(View itemView, Object data, int position) {
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		BuildingTypeHolder holder;
		if (convertView == null) {
			convertView = GameContext.getController().getViewAt(R.layout.building_type_item);

			holder = new BuildingTypeHolder();
			holder.typeIconView = (ImageView) convertView.findViewById(R.id.typeIcon);
			// The name slot is an ImageView, so the category name comes from the row's image
			// asset, not from text.
			holder.typeNameView = (ImageView) convertView.findViewById(R.id.typeName);
			holder.typeDescView = (TextView) convertView.findViewById(R.id.typeDesc);
			convertView.setTag(holder);
		} else {
			holder = (BuildingTypeHolder) convertView.getTag();
		}

		BuildingTypeRow prop = (BuildingTypeRow) getItem(position);
		new CachedIconLoader(prop.getImage(), holder.typeNameView);
		ViewUtil.setTextValue(holder.typeDescView, prop.getDescription());
		new CachedIconLoader(prop.getIcon(), holder.typeIconView);
		// A fresh listener is set on every bind because a recycled row may previously have shown a
		// different category.
		convertView.setOnClickListener(new BuildingTypeClickListener(this, prop));
		return convertView;
	}
}
