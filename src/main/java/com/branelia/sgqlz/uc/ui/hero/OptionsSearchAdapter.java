/*
 * List adapter for the search panel's options. Each row takes its icon, title, description and
 * click listener from the panel's arrays at the row's position. All four arrays therefore need an
 * entry for every row.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.image.CachedIconLoader;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class OptionsSearchAdapter extends BaseListAdapter {
	
	final SearchPanel owner;

	private OptionsSearchAdapter(final SearchPanel owner) {
		this.owner = owner;
	}

	OptionsSearchAdapter(final SearchPanel owner, byte flag) {
		this(owner);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.options_search_item;
	}

	@Override
	public final void bindView(View v, Object item, int position) {
		// The loader is only constructed, never stored; it is given the icon and the row's image
		// view.
		new CachedIconLoader(owner.icons[position], v.findViewById(R.id.img));
		ViewUtil.setTextOfChild(v, R.id.title, (Object) owner.titles[position]);
		ViewUtil.setTextOfChild(v, R.id.desc, (Object) owner.descriptions[position]);
		v.setOnClickListener(owner.clickListeners[position]);
	}
}
