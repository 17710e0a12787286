/*
 * Grid page that lists the valid hero entries from the cached property table, sorted by sort key,
 * with their count in the top text. initView reads the heroes list, which only refreshHeroes sets,
 * and refreshHeroes builds that list before calling open.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.widget.GridView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.BaseInfo;
import com.branelia.sgqlz.uc.ui.adapter.HeroStatisticsAdapter;
import com.branelia.sgqlz.uc.widget.BasePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HeroStatisticsPage extends BasePage {
	private List<BaseInfo> heroes;
	private HeroStatisticsAdapter adapter = new HeroStatisticsAdapter();
	private GridView gridView;

	protected void initView() {
		setTitle("将领图鉴");
		setTopText("共计:" + heroes.size());
		setContentLayout(R.layout.hero_statistics);
		gridView = ((GridView) view.findViewById(R.id.gridView));
		adapter.setItems(heroes);
		gridView.setAdapter(adapter);
	}

	public void refreshHeroes() {
		List<BaseInfo> data = CacheManager.heroPropTable.getAll();
		List list = new ArrayList();
		for (BaseInfo woi : data) {
			// Skips invalid entries and entries already in the list, with duplicates judged by
			// equals.
			if ((woi.isValid()) && (!(list.contains(woi)))) {
				list.add(woi);
			}
		}
		Collections.sort(list, new HeroSortComparator(this));
		heroes = list;
		open();
	}

	protected byte getSpanCount() {
		return 2;
	}
}
