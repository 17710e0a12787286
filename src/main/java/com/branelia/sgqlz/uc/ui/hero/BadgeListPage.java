/*
 * A ListFrame of badges. Every refresh rebuilds the rows from the whole badge table, keeps only
 * the enabled badges and sorts them with an EntryComparator given this page.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.Badge;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The badges (徽章) that can be earned, by id; the help button explains them.
 */
public final class BadgeListPage extends ListFrame {

	@Override
	protected final BaseListAdapter createAdapter() {
		return new BadgeAdapter();
	}

	@Override
	protected final void initView() {
		super.setTitle("徽章");
		// The right-hand button opens a dialog through OpenDialogClickListener2.
		setRightButton("说明", new OpenDialogClickListener2(this));
	}

	@Override
	public final void refresh() {
		super.refresh();
		List badges = new ArrayList();
		for (Iterator it = CacheManager.badgeTable.getAll().iterator(); it.hasNext();) {
			Badge badge = (Badge) it.next();
			// Disabled badges never reach the list, so a table whose badges are all disabled shows
			// the empty state.
			if (badge.isEnabled()) {
				badges.add(badge);
			}
		}
		Collections.sort(badges, new EntryComparator(this));
		adapter.setItems(badges);
		adapter.notifyDataSetChanged();
		updateEmptyState();
	}

	/**
	 * Binds a badge into the func_item layout as one rich text line: the name, a line break, then
	 * the description.
	 */
	private static final class BadgeAdapter extends BaseListAdapter {
		@Override
		public final int getLayoutId() {
			return R.layout.func_item;
		}

		@Override
		public final void bindView(View view, Object item, int position) {
			Badge badge = (Badge) item;
			ViewUtil.setRichTextByName(view.findViewById(R.id.name), badge.getName() + "<br>" + badge.getDesc());
		}
	}
}
