/*
 * Fills one team slot. open stores the slot array, the slot index, the fief and the callbacks, and
 * only then opens the list, because createAdapter, initView and refresh all read them. refresh
 * offers every session hero that does not already sit in another slot. The adapter receives the
 * current occupant of the slot and the two callbacks, so the pick and the redraw happen there.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.StringCallback;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.HeroChooseAdapter;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Picks the hero for one team slot. The heroes already placed in the other slots are not
 * offered; the pick is copied into the slot and the refresh callback runs.
 */
public final class HeroSelectWindow extends ListFrame {
	/** Set by the guide: the callback runs once, when the first row of the list is drawn. */
	public static boolean enabled = false;
	public static Callback callback = null;

	private Army2[] slots;
	private int index;
	private WorldObject fief;
	private Callback refreshCallback;
	private StringCallback tipCallback;

	public final void open(Army2[] slots, int index, WorldObject fief, Callback refreshCallback) {
		// Same as the five-argument open with no tip callback.
		open(slots, index, fief, refreshCallback, null);
	}

	public final void open(Army2[] slots, int index, WorldObject fief, Callback refreshCallback,
			StringCallback tipCallback) {
		this.slots = slots;
		this.index = index;
		this.fief = fief;
		this.refreshCallback = refreshCallback;
		this.tipCallback = tipCallback;
		open();
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		// slots[index] may be null for an empty slot; it is passed as is.
		return new HeroChooseAdapter(slots[index], refreshCallback, tipCallback);
	}

	@Override
	protected final void initView() {
		// Index 0 is the main general and every other index is a deputy.
		super.setTitle(index == 0 ? "选择主将" : "选择副将");
	}

	@Override
	public final void refresh() {
		super.refresh();
		List heroes = new ArrayList();
		for (Iterator it = SessionData.heroes.getHeroList().iterator(); it.hasNext();) {
			Army2 hero = (Army2) it.next();
			// The hero already in this slot stays in the list, so the player can pick it again.
			if (!isInOtherSlot(hero)) {
				heroes.add(hero);
			}
		}
		adapter.setItems(heroes);
		adapter.notifyDataSetChanged();
		updateEmptyState();
	}

	private boolean isInOtherSlot(Army2 hero) {
		for (int i = 0; i < slots.length; i++) {
			// A slot counts only when it is a different index, is not null and holds a hero with
			// the same id. For example, with index 0 a hero sitting in slots[1] is left out.
			if (i != index && slots[i] != null && slots[i].hasHero()
					&& slots[i].getHeroId() == hero.getHeroId()) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected final String getEmptyText() {
		// With no fief the team is going into battle; with a fief it is a garrison, and the empty
		// text differs to match.
		return fief == null ? "没有可上场的将领" : "没有可驻守的将领";
	}
}
