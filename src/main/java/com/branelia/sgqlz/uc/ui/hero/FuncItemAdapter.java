/*
 * List adapter that draws each row of the options panel from the panel's arrays: the name at the
 * row's position is set in bold, and the listener at that position handles clicks on the row.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class FuncItemAdapter extends BaseListAdapter {
	
	final OptionsPanel owner;

	private FuncItemAdapter(final OptionsPanel owner) {
		this.owner = owner;
	}

	FuncItemAdapter(final OptionsPanel owner, byte flag) {
		this(owner);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.func_item;
	}

	@Override
	public final void bindView(View v, Object item, int position) {
		// position indexes both itemNames and itemListeners, so each array needs an entry for
		// every row.
		ViewUtil.setBoldValue(v.findViewById(R.id.name), owner.itemNames[position]);
		v.setOnClickListener(owner.itemListeners[position]);
	}
}
