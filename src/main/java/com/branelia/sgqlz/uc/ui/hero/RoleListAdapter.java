/*
 * Binds one campaign type per list row: its icon, name image, rich-text description, grey filter
 * and click listener. The icon and the name image each load through a CachedIconLoader that is not
 * kept. The grey state follows the row's lock flag on every bind. The click listener pairs the row
 * with a new ActItemPanel for this adapter.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.CachedIconLoader;
import com.branelia.sgqlz.uc.model.PropActTypeRow;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * One row per campaign type: its icon, name image and description, greyed while locked. A row
 * asks the page to open the type.
 */
final class RoleListAdapter extends BaseListAdapter {
	final RoleListPage page;

	RoleListAdapter(RoleListPage page) {
		this.page = page;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.common_type_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		PropActTypeRow row = (PropActTypeRow) item;
		// A new loader is made on each bind and is not kept.
		new CachedIconLoader(row.getIcon(), view.findViewById(R.id.img));
		new CachedIconLoader(row.getImage(), view.findViewById(R.id.name));
		ViewUtil.setRichTextByName(view.findViewById(R.id.desc), row.getDesc());
		// The filter is applied or cleared on every bind, so a row view reused from a locked row
		// does not stay grey.
		if (row.isLocked())
			ImageUtil.applyGrayFilter(view);
		else
			ImageUtil.clearFilter(view);
		view.setOnClickListener(new ItemClickListener(new ActItemPanel(this), row));
	}
}
