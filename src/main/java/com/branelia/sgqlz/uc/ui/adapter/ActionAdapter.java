/*
 * A list adapter for action menu rows: bindView writes each entry's name, with its count when it
 * has one, and attaches a click listener that opens the entry's action.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Entries of an action menu; a row opens its action.
 */
public final class ActionAdapter extends BaseListAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.common_type_item;
	}

	@Override
	public final void bindView(View view, Object item, int position) {
		ArmyInfo action = (ArmyInfo) item;
		// an entry with a count (unread messages) shows it after its name
		boolean counted = action.getCount() != null && action.getCount().intValue() > 0;
		// A name with count 3 shows as name(3); a null or zero count shows the name alone.
		ViewUtil.setRichTextById(view, R.id.desc,
				counted ? action.getName() + "(" + action.getCount() + ")" : action.getName());
		// A new listener on every bind, because a reused row view must open the entry it now
		// shows.
		view.setOnClickListener(new ActionClickListener(this, action));
	}
}
