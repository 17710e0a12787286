/*
 * Paged player search results, shown through a PlayerListAdapter and sorted by level within each
 * page. Subclasses supply loadPage. appendPage then merges each loaded page into the adapter and
 * decides whether another page exists.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.Collections;
import java.util.List;

import com.branelia.sgqlz.uc.model.RewardEntry2;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.PlayerListAdapter;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.widget.PagedListFrame;

public abstract class PlayerSearchPage extends PagedListFrame {

	@Override
	public void onItemPicked(Object obj) {
		// a lord found by a search is visited in his city
		if (obj instanceof RewardEntry2)
			controller.showArmyInfo(((RewardEntry2) obj).getUser());
	}

	@Override
	protected BaseListAdapter createAdapter() {
		// Returns the adapter created in initView, so initView must run before this is called.
		return adapter;
	}

	@Override
	protected final void initView() {
		adapter = new PlayerListAdapter();
		super.setTitle("");
	}

	/**
	 * Opens the page, then reloads from the first page.
	 */
	public final void reload3() {
		open();
		reload();
	}

	// 将分页数据转换成显示数据
	@Override
	protected final void appendPage() {
		List list = pageData.getResult();
		// Holds the server's row count before duplicates are removed, so the end of paging depends
		// on what the server sent, not on what survived. With a page size of 20, 20 rows of which
		// 5 are duplicates still give 20, and paging continues.
		int original = 0;
		if (list != null && list.size() != 0) {
			// 去除列表中已有的项
			original = list.size();
			ListUtil.removeAll(list, adapter.getItems());

			Collections.sort(list, new PlayerSortComparator(this));
			adapter.addItems(list);
			adapter.notifyDataSetChanged();
		}

		// The start index always advances by a full page size, even when fewer rows arrived.
		pageData.updateIndex(pageData.getPageSize());
		pageData.clearData();

		// 当本页的数据少于每页需要查询的数据个数,则无下一页了
		if (original < pageData.getPageSize()) {
			// A short page, for example 12 of 20, pins the total at the current start, so no
			// further page is requested.
			pageData.setTotal(pageData.getStart());
		} else {
			pageData.setTotal(Integer.MAX_VALUE);
		}

		updateEmptyState();
	}

	@Override
	protected final String getEmptyText() {
		return "没有找到对应玩家";
	}
}
