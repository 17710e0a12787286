/*
 * Builds a march. An open overload records the origin, troops, target and mode, and then open()
 * builds the HeroPanel page, whose list holds one LimitedCounter per troop entry from loadHeroes.
 * The confirm button, or the guide through showDeployPanel, calls deploy. deploy checks the main
 * general slot and the soldier total, then hands everything to a LoadingState dialog. The static
 * autoDeploy flag makes loadHeroes preselect every soldier and refresh place the first available
 * hero, and deploy clears it.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.ArmyInfo2;
import com.branelia.sgqlz.uc.model.ItemBundle;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.model.LimitedCounter;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.SetOffTroopAdapter;
import com.branelia.sgqlz.uc.ui.dialog.LoadingState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Sets out from one place to another: choose the generals and how many of each troop go, then
 * confirm the march. The mode is the action: 1 occupy, 2 plunder, 3 send resources, 4 move the
 * garrison, 5 duel, 6 massacre.
 */
public class DeployScreen extends HeroPanel {
	/** Set by the guide so the next screen fills its slots and troops by itself. */
	public static boolean autoDeploy = false;

	/**
	 * Indexed by mode: index 0 is the generic title and 1 to 6 match the modes.
	 */
	private static final String[] TITLES = { "出征", "占领", "掠夺", "运送", "调兵", "单挑", "屠城" };

	WorldObject from;
	WorldObject to;
	ArmyInfo2 target;
	int mode;
	private List troops;

	/**
	 * Sets out from a place with the soldiers stationed there: those of the lord's bag of that
	 * place (the city's own soldiers for the main city).
	 */
	public final void open(WorldObject from, WorldObject to, ArmyInfo2 target, int mode) {
		// The bag is looked up by the origin's object id; a place without a bag sets out with an
		// empty troop list, so there are no soldiers to choose.
		ItemBundle bag = SessionData.fiefManager.getEntry(from.getObjectId());
		open(from, bag != null ? bag.getItems() : new ArrayList(), to, target, mode);
	}

	/**
	 * Sets out from the main city with the given troops.
	 */
	public final void open(List troops, WorldObject to, ArmyInfo2 target, int mode) {
		// The main city's current state is turned into a WorldObject packet to serve as the
		// origin.
		open(SessionData.fiefManager.getCurrent().toPacket(), troops, to, target, mode);
	}

	private void open(WorldObject from, List troops, WorldObject to, ArmyInfo2 target, int mode) {
		this.from = from;
		this.troops = troops;
		this.to = to;
		this.target = target;
		this.mode = mode;
		open();
	}

	@Override
	protected final String getPanelTitle() {
		// Modes outside 1 to 6, such as 0 or 7, fall back to the generic title 出征.
		return mode > 0 && mode < TITLES.length ? TITLES[mode] : TITLES[0];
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
	protected void initView() {
		super.initView();
		// The confirm button gets R.id.belowBtn, so it can be found by that id.
		addButton("确定", new DeployClickListener()).setId(R.id.belowBtn);
	}

	@Override
	protected final List loadHeroes() throws GameException {
		List counters = new ArrayList();
		// Null troops give an empty list instead of failing.
		if (troops != null) {
			for (Iterator it = troops.iterator(); it.hasNext();) {
				LimitedCounter counter = new LimitedCounter((LimitEntry) it.next());
				if (autoDeploy) {
					// With autoDeploy each counter starts at its full count, so an entry of 500
					// soldiers starts with 500 pending.
					counter.setPending(counter.getData().getCount());
				}
				counters.add(counter);
			}
		}
		return counters;
	}

	@Override
	public final void onItemPicked(Object item) {
	}

	@Override
	protected final WorldObject getSlotCost() {
		return from;
	}

	@Override
	protected final Callback getRefreshCallback() {
		return new SlotRefreshCallback();
	}

	@Override
	public void refresh() {
		// The guide's hero goes into slot 0 only while it is empty, so a general already placed is
		// kept; this runs before super.refresh so the redraw shows it.
		if (autoDeploy) {
			Army2 hero = SessionData.heroes.getFirstAvailableHero();
			if (hero != null && !heroSlots[0].hasHero()) {
				heroSlots[0].copyFrom(hero);
			}
		}
		super.refresh();
	}

	/**
	 * Guide: redraws the slots and the troop list.
	 */
	public final void refreshLayout() {
		refresh();
	}

	/**
	 * Guide: confirms the march as the confirm button would.
	 */
	public final void showDeployPanel() {
		deploy();
	}

	/**
	 * Needs a main general and at least one soldier; the march is then confirmed with its food.
	 */
	final void deploy() {
		// Cleared on every confirm attempt, even one that fails the checks below, so the next
		// screen does not fill itself.
		autoDeploy = false;
		// Slot 0 holds the main general, which every march needs.
		if (!heroSlots[0].hasHero()) {
			controller.showToast("请选择主将");
			return;
		}
		if (sumCounts() <= 0) {
			controller.showToast("请选择出征的士兵");
			return;
		}
		try {
			// Only nonzero troop entries and the hero team go to the dialog; if building them
			// throws GameException, the error is shown as an alert and no dialog opens.
			new LoadingState(from, to, target, collectNonZeroEntries(), buildHeroTeamList(), mode).show();
		} catch (GameException e) {
			controller.alert(e.resolveMessage());
		}
	}

	private final class DeployClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			deploy();
		}
	}

	private final class SlotRefreshCallback implements Callback {
		@Override
		public final void onComplete() {
			refresh();
		}
	}
}
