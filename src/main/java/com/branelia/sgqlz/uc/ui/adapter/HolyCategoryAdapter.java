/*
 * Binds HolyCategory items into common_type_item rows: the icon is loaded into the img view, and
 * the name and description share one rich-text view, split by a line break.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.CachedIconLoader;
import com.branelia.sgqlz.uc.model.HolyCategory;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Categories of holy cities to march on, with their icon, name and description.
 */
public final class HolyCategoryAdapter extends BaseListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.common_type_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		HolyCategory category = (HolyCategory) item;
		// The loader is built only for its effect of filling the image view; no reference to it is
		// kept.
		new CachedIconLoader(category.getIcon(), view.findViewById(R.id.img));
		ViewUtil.setRichTextById(view, R.id.desc, category.getName() + "<br>" + category.getDesc());
	}
}
