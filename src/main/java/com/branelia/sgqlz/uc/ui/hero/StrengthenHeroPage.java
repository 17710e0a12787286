/*
 * List page that shows the session's heroes for choosing one to strengthen, with a tip header and
 * an empty-state message. loadHeroes sorts the returned list in place by natural order, stores it
 * and opens the page. refresh then reloads the adapter from that stored list.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.HeroStrengthenAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.Collections;
import java.util.List;

public final class StrengthenHeroPage extends ListFrame {
	private List heroes;

	/**
	 * Returns the adapter field that initView assigns, so initView has to run before this is
	 * relied on.
	 */
	protected BaseListAdapter createAdapter() {
		return this.adapter;
	}

	public void refresh() {
		this.adapter.clear();
		this.adapter.setItems(this.heroes);
		this.adapter.notifyDataSetChanged();
		updateEmptyState();
		super.refresh();
	}

	protected void initView() {
		this.adapter = new HeroStrengthenAdapter();
		setTitle("将领强化");
		setHeaderLayout(R.layout.gradient_msg);
		TextView txtTip = (TextView) this.pageView
				.findViewById(R.id.gradientMsg);
		txtTip.setTextSize(14.0F);
		ViewUtil.setTextValue((View) txtTip, (Object) "请点击选择想强化的武将");
	}

	public void loadHeroes() {
		List list = SessionData.heroes.getHeroList();
		Collections.sort(list);
		this.heroes = list;
		open();
	}

	protected String getEmptyText() {
		return "您的府衙中一名将领都没有<br><br>快去[红楼]中招募将领吧";
	}
}
