/*
 * Runs the hospital screen. open stores the building and opens the panel. On showing, resetPanel
 * refills the adapter with every wounded troop, capped by the per-heal limit from the building
 * effect table. refresh reads the building level and the rest time from the city info and turns
 * the rest time into milliseconds. When the hospital is resting, refresh starts one
 * HealCountDownTimer, kept in the heal button's tag. The listener classes and HealSoldiersTask
 * call back into isReady, getSelected, showNotReady, updateSelectionInfo and removeFooter.
 * releaseView cancels any running timer.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.BuildingEffectTable;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.model.LimitedCounter;
import com.branelia.sgqlz.uc.model.ResourceEntry;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.SetOffTroopAdapter;
import com.branelia.sgqlz.uc.ui.guide.GuideManager;
import com.branelia.sgqlz.uc.ui.guide.HospitalGuideStep;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ListFrame;

import java.util.Iterator;
import java.util.List;

/**
 * The hospital (医馆): lists the wounded soldiers, heals the chosen ones or gives them up. After a
 * heal the hospital rests for a while before it can heal again.
 */
public final class HospitalPanel extends ListFrame {
	/** The hospital building. */
	BuildingProp hero;
	/**
	 * Set from the building's id in open.
	 */
	int buildingType;
	/**
	 * Refreshed on each refresh from the city info; getLimit depends on it.
	 */
	int buildingLevel;
	/** Rest time left, in milliseconds; 0 when the hospital can heal. */
	long countdownMillis;
	View rootView;
	/** Shows the rest countdown and the selection hints. */
	TextView countdownView;
	/**
	 * The list view itself; hidden when there is nothing to heal.
	 */
	View panel;
	/**
	 * Its tag holds the running HealCountDownTimer, or null when none is running.
	 */
	View healButton;
	private View footer;

	public final void open(BuildingProp building) {
		this.hero = building;
		this.buildingType = building.getId();
		open();
	}

	@Override
	protected final BaseListAdapter createAdapter() {
		// The adapter and this panel share a heal task bound to this panel.
		return new SetOffTroopAdapter(new HealSoldiersTask(this), true);
	}

	@Override
	protected final View createFooterView() {
		// The footer is inflated here, so countdownView exists before refresh can start a timer
		// that writes to it.
		footer = viewInflater.inflateView(R.layout.gradient_msg, listView, false);
		countdownView = (TextView) footer.findViewById(R.id.gradientMsg);
		return footer;
	}

	@Override
	protected final void initView() {
		super.setTitle("医馆");
		rootView = setHeaderLayout(R.layout.user_info_head);
		// panel points at the list so resetPanel can hide the whole list when no one is wounded.
		panel = listView;
		healButton = addButton("救治", new HealClickListener(this));
		addButton("放弃治疗", new AbandonCureClickListener(this));
		addButton("急救", new OpenFirstAidClickListener(this));
		setRightButton("建筑说明", new ClinicDescClickListener(this));
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	/**
	 * Shown, the panel lists the wounded again; a hospital that can heal tells what is chosen.
	 */
	@Override
	public final void onShow() {
		resetPanel();
		super.onShow();
		if (countdownMillis <= 0)
			new HealSoldiersTask(this).onComplete();
		// The hospital guide starts when no other guide runs and bit 21 of the user flags is clear.
		if (!GuideManager.isGuideWindowShown() && !TextUtil.checkBit(SessionData.user.getCombinedFlags(), 21))
			new HospitalGuideStep().postHide();
	}

	/**
	 * Reads the hospital's level and rest time; the rest status holds the time it ends at. A
	 * selection change refreshes too, so the chosen soldiers stay chosen and the rows show them.
	 */
	@Override
	public final void refresh() {
		// Redraws the rows first, so the current selection shows right away.
		adapter.notifyDataSetChanged();
		buildingLevel = SessionData.cityInfo.getBuildingLevel(hero.getId());
		// Rest time left is the end time minus now, never below 0, times 1000. For example, an end
		// time of 1000 with now at 940 gives 60 × 1000 = 60000 ms, and an end time already past
		// gives 0.
		countdownMillis = Math.max(0, SessionData.cityInfo.getReviveCd(hero.getId())
				- GameContext.currentTime()) * 1000L;
		// Redraws the resource header from the current user data.
		ViewUtil.fillAttributes(rootView, ResourceEntry.createDefaults(), SessionData.user);
		super.refresh();
		// The tag check keeps a second refresh from starting a duplicate timer while one is
		// already running.
		if (countdownMillis > 0 && healButton.getTag() == null) {
			HealCountDownTimer timer = new HealCountDownTimer(this, countdownView, countdownMillis);
			timer.start();
			healButton.setTag(timer);
		}
	}

	/**
	 * Refills the list with the wounded soldiers, all of them chosen.
	 */
	final void resetPanel() {
		// Clearing first keeps a troop from being added twice over repeated shows.
		adapter.clear();
		List wounded = SessionData.fiefList.getWoundedTroops();
		if (!ListUtil.isEmpty(wounded)) {
			for (Iterator it = wounded.iterator(); it.hasNext();) {
				adapter.getItems().add(new LimitedCounter((LimitEntry) it.next()));
			}
		}
		((SetOffTroopAdapter) adapter).setMaxCount(getLimit());
		adapter.notifyDataSetChanged();
		if (ListUtil.isEmpty(wounded)) {
			ViewUtil.hide(panel);
		} else {
			ViewUtil.show(panel);
		}
	}

	/**
	 * The most soldiers one heal may take, by the hospital's type and level.
	 */
	private int getLimit() {
		int[] limits = BuildingEffectTable.getEffects(hero, buildingLevel);
		// Only the first effect value is used; a missing or empty effect list gives a cap of 0.
		return limits == null || limits.length == 0 ? 0 : limits[0];
	}

	/**
	 * The chosen soldiers, as the troop id and count entries of the heal request.
	 */
	final List getSelected() {
		// Turns the adapter's chosen counts into LimitEntry messages for the heal request.
		return LimitEntry.toMessages(((SetOffTroopAdapter) adapter).getSelectedCounts());
	}

	final int getSelectedCount() {
		return ((SetOffTroopAdapter) adapter).getTotalCount();
	}

	/**
	 * Heals only when the rest time is over and soldiers are chosen.
	 */
	final boolean isReady() {
		// With no timer tag, or with the rest time at 0, only the selection count decides.
		return (healButton.getTag() == null || countdownMillis <= 0) && getSelectedCount() > 0;
	}

	final void showNotReady() {
		// Picks the reason for the toast in order: nothing wounded, then nothing chosen, and
		// otherwise the hospital is still resting.
		if (ListUtil.isEmpty(SessionData.fiefList.getWoundedTroops())) {
			controller.showToast("目前没有受伤的士兵");
		} else if (getSelectedCount() <= 0) {
			controller.showToast("请选择要救治的士兵");
		} else {
			controller.showToast("医馆休息中，请稍后再救治");
		}
	}

	/**
	 * Enables healing once at least one soldier is chosen.
	 */
	final void updateSelectionInfo() {
		if (getSelectedCount() > 0) {
			ViewUtil.enable(healButton);
		} else {
			ViewUtil.disable(healButton);
		}
	}

	/**
	 * Called when the rest countdown ends.
	 */
	final void removeFooter() {
		// Clearing both the time and the tag lets isReady pass and lets the next refresh start a
		// new timer if needed.
		countdownMillis = 0;
		healButton.setTag(null);
	}

	@Override
	protected final void releaseView() {
		super.releaseView();
		// The instanceof check also covers a null tag, so a panel with no timer skips the cancel.
		if (healButton != null && healButton.getTag() instanceof HealCountDownTimer) {
			((HealCountDownTimer) healButton.getTag()).cancel();
		}
	}
}
