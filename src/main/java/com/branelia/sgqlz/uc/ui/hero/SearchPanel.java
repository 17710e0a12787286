/*
 * Offers three ways of finding players as a list of rows. Row i is built from titles[i], and the
 * first two rows share this panel's onClick, which picks its action by row index. The third row
 * has its own OpenPanelClickListener. The right button 刷新 gets a RefreshClickListener for this
 * panel.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.dialog.UserIdSearchDialog;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.Arrays;

/**
 * Ways of finding other lords (查找玩家): by user id, by the search form, or the players the server
 * recommends for this lord.
 */
public final class SearchPanel extends ListFrame implements View.OnClickListener {
	/** Row icons, titles, descriptions and click listeners, by row. */
	final String[] icons = new String[] { "icon_search_001", "icon_search_002", "icon_search_003" };
	final String[] titles = new String[] { "按ID查找", "条件查找", "推荐玩家" };
	final String[] descriptions = new String[] { "输入玩家ID，直接找到该玩家", "按昵称、ID和性别查找玩家",
			"查看系统为您推荐的玩家" };
	/**
	 * Rows 0 and 1 use this panel; row 2 uses its own listener, so onClick never needs a case for
	 * it.
	 */
	final View.OnClickListener[] clickListeners = new View.OnClickListener[] { this, this,
			new OpenPanelClickListener(this) };
	/** The list this panel shows; its refresh redraws the rows. */
	final ListFrame listFrame = this;

	@Override
	protected final BaseListAdapter createAdapter() {
		// Reads titles, so it depends on the field initializers having run before the base list
		// calls it.
		OptionsSearchAdapter adapter = new OptionsSearchAdapter(this, (byte) 0);
		adapter.setItems(Arrays.asList(titles));
		return adapter;
	}

	@Override
	protected final void initView() {
		super.setTitle("查找玩家");
		setRightButton("刷新", new RefreshClickListener(this));
	}

	@Override
	public final void onClick(View v) {
		// A view outside the list gives -1 and opens nothing.
		int position = listView.getPositionForView(v);
		if (position == 0)
			new UserIdSearchDialog().show();
		else if (position == 1)
			new PlayerSearchForm().reset();
	}
}
