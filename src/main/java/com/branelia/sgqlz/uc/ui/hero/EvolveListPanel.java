/*
 * Lists the hero hall's five functions and opens the page each one stands for. createAdapter fills
 * a FunctionAdapter with the fixed NAMES. bindView gives each row a FunctionClickListener that
 * holds the row's position, and a click hands that position to openFunction, whose switch maps it
 * to a page. The order of NAMES and the switch cases must stay in step, so entry 2 of NAMES is
 * served by case 2.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.HeroPatronizeAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The hero hall (英雄殿): what can be done with the generals. Each row is tagged with its
 * position; row 1 is the evolve list.
 */
public final class EvolveListPanel extends ListFrame {
	/**
	 * Row labels in the order openFunction's cases expect; a label added here needs a matching
	 * case, or its row falls to default and opens nothing.
	 */
	private static final String[] NAMES = { "将领升级", "将领进化", "将领强化", "将领分解", "将领宠幸" };

	@Override
	protected final BaseListAdapter createAdapter() {
		BaseListAdapter functions = new FunctionAdapter();
		functions.setItems(Arrays.asList(NAMES));
		return functions;
	}

	@Override
	protected final void initView() {
		super.setTitle("英雄殿");
	}

	/**
	 * Any position outside 0 to 4 reaches default and opens nothing.
	 */
	final void openFunction(int position) {
		switch (position) {
		case 0:
			new DevourHeroListPage().open();
			break;
		case 1:
			new FirstItemPanel().open();
			break;
		case 2:
			// Unlike the other rows, this case calls loadHeroes rather than open.
			new StrengthenHeroPage().loadHeroes();
			break;
		case 3:
			new HeroSplitPage().open();
			break;
		case 4:
			new PatronizeListPage().open();
			break;
		default:
			break;
		}
	}

	/**
	 * The generals to patronise; a row opens the patronise window of that general.
	 */
	private static final class PatronizeListPage extends ListFrame {
		@Override
		protected final BaseListAdapter createAdapter() {
			return new HeroPatronizeAdapter();
		}

		@Override
		protected final void initView() {
			super.setTitle("将领宠幸");
		}

		@Override
		public final void refresh() {
			// Every refresh re-reads the generals from SessionData and sorts them by their natural
			// order before the adapter gets them; updateEmptyState runs last so it sees the new
			// rows.
			super.refresh();
			List heroes = SessionData.heroes.getHeroList();
			Collections.sort(heroes);
			adapter.setItems(heroes);
			adapter.notifyDataSetChanged();
			updateEmptyState();
		}
	}

	private final class FunctionAdapter extends BaseListAdapter {
		@Override
		public final int getLayoutId() {
			return R.layout.func_item;
		}

		@Override
		public final void bindView(View view, Object item, int position) {
			ViewUtil.setBoldValue(view.findViewById(R.id.name), (String) item);
			view.setTag(Integer.valueOf(position));
			view.setOnClickListener(new FunctionClickListener(position));
		}
	}

	/**
	 * Not static, so onClick can call the outer panel's openFunction.
	 */
	private final class FunctionClickListener implements View.OnClickListener {
		private final int position;

		FunctionClickListener(int position) {
			this.position = position;
		}

		@Override
		public final void onClick(View v) {
			openFunction(position);
		}
	}
}
