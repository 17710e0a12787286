/*
 * Shows another player's generals. open stores the player, opens the page and starts LoadDataTask
 * to fill heroData's general list. refreshView builds a sorted copy of that list and one button
 * per general, and a button click selects that general through select. refresh passes to the base
 * only once getHeroData is non-null.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.BaseHeroInfoClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Another player's generals: one button per general, the chosen one shown in full.
 */
public final class FavorPanel extends HeroPropsPanel implements View.OnClickListener {
	/** The player whose generals are shown; his general list is loaded into it. */
	ArmyInfo2 heroData;
	/** Index of the general shown. */
	int selection = 0;
	/**
	 * refreshView replaces this with a sorted copy, so button i and heroes.get(i) are the same
	 * general.
	 */
	private List heroes = new ArrayList();
	private View[] heroButtons;

	public final void open(ArmyInfo2 player) {
		this.heroData = player;
		open();
		new LoadDataTask(this, (byte) 0).start2();
	}

	static void select(FavorPanel panel, int index) {
		// An out-of-range index, e.g. 5 with five generals, is ignored and the selection stays as
		// it was.
		if (index >= 0 && index < panel.heroes.size()) {
			panel.selection = index;
			panel.setHero((BaseHeroInfoClient) panel.heroes.get(index));
		}
	}

	/**
	 * The page shows a general once his list has loaded.
	 */
	@Override
	public final void refresh() {
		if (getHeroData() != null)
			super.refresh();
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final void initView() {
		super.initView();
		super.setTitle(heroData.getName() + "的将领");
	}

	/**
	 * Shows the loaded generals, best first.
	 */
	final void refreshView() {
		heroes = new ArrayList(heroData.getTroopStatusList());
		Collections.sort(heroes, new EntrySortComparator(this));
		// Buttons are made only on the first call; later calls re-sort heroes but keep the old
		// buttons and labels.
		if (heroButtons == null) {
			heroButtons = new View[heroes.size()];
			for (int i = 0; i < heroes.size(); i++) {
				heroButtons[i] = addButton(((BaseHeroInfoClient) heroes.get(i)).getHeroProp().getName(), this);
			}
		}
	}

	@Override
	public final void onClick(View v) {
		// The clicked view is matched by identity against the buttons, and its index selects the
		// same position in heroes.
		for (int i = 0; i < heroButtons.length; i++) {
			if (heroButtons[i] == v) {
				select(this, i);
				return;
			}
		}
	}
}
