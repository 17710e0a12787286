/*
 * A HeroPanel subclass: loadHeroes turns each troop entry of the current fief into a
 * LimitedCounter preset to its full count, initHeroSlots fills the slots from the fief's info, and
 * the save button's listener is given the screen itself. getHeroIds, getTroopId and getHeroCount
 * read the current choice back out of heroSlots and heroes, the state this screen shares with
 * HeroPanel. getRefreshCallback hands out a callback that reruns refresh when it completes.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.model.LimitedCounter;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.SetOffTroopAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Configures the lord's standing troop: the generals in the three slots and the soldiers of the
 * main city that go with them. Saving sends both to the server.
 */
public final class TroopConfigScreen extends HeroPanel {

	@Override
	protected final String getPanelTitle() {
		return "部队配置";
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		return new SetOffTroopAdapter(null, true);
	}

	@Override
	protected final void initView() {
		super.initView();
		addButton("保存", new SaveConfigClickListener(this));
	}

	/**
	 * The slots show the generals the main city's data holds, as the last save left them.
	 */
	@Override
	protected final void initHeroSlots() {
		super.initHeroSlots();
		// The slot contents come from getUnlockedSkills of the current fief's info, placed after
		// the base setup has run.
		FiefTroopPanel.fillHeroSlots(this, SessionData.fiefManager.getCurrent().getInfo().getUnlockedSkills());
	}

	@Override
	protected final List loadHeroes() throws GameException {
		List counters = new ArrayList();
		List troops = SessionData.fiefManager.getCurrent().getItems();
		// A fief without items gives an empty list rather than an error.
		if (troops != null) {
			for (Iterator it = troops.iterator(); it.hasNext();) {
				LimitedCounter counter = new LimitedCounter((LimitEntry) it.next());
				// Every counter starts with its pending value at the entry's full count, so an
				// entry of 300 soldiers starts at 300.
				counter.setPending(counter.getData().getCount());
				counters.add(counter);
			}
		}
		return counters;
	}

	/**
	 * Picking a row has no effect on this screen.
	 */
	@Override
	public final void onItemPicked(Object item) {
	}

	@Override
	protected final WorldObject getSlotCost() {
		// The current fief, as its packet, serves as the slot cost.
		return SessionData.fiefManager.getCurrent().toPacket();
	}

	@Override
	protected final Callback getRefreshCallback() {
		// A new callback per call; its completion reruns this screen's refresh.
		return new SlotRefreshCallback();
	}

	final int getHeroCount() {
		return countActiveSlots();
	}

	/**
	 * Ids of the troop types that go with the generals.
	 */
	final List getTroopId() {
		List ids = new ArrayList();
		if (heroes != null) {
			for (Iterator it = heroes.iterator(); it.hasNext();) {
				LimitedCounter counter = (LimitedCounter) it.next();
				// Uses the counter's own count, not its entry's, so a counter at 0 is left out
				// even when its entry still holds soldiers.
				if (counter.getCount() > 0)
					ids.add(Long.valueOf(counter.getData().getId()));
			}
		}
		return ids;
	}

	/**
	 * Ids of the generals in the slots, the main general first.
	 */
	final List getHeroIds() {
		List ids = new ArrayList();
		// Slots keep their order and empty or hero-less slots are skipped, so slots [A, empty, C]
		// give [A, C].
		for (int i = 0; i < heroSlots.length; i++) {
			Army2 army = heroSlots[i];
			if (army != null && army.hasHero())
				ids.add(Long.valueOf(army.getHeroId()));
		}
		return ids;
	}

	private final class SlotRefreshCallback implements Callback {
		@Override
		public final void onComplete() {
			refresh();
		}
	}
}
