/*
 * Adapts HeroDetailBase to show a hero without actions. getHero and the power come from
 * getHeroModel, and the bind hooks go to abstract methods. isSelectable decides whether the icon
 * keeps its click listener and whether the button row shows. Stamina is never shown here.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.host.UiHost;
import com.branelia.sgqlz.uc.model.BaseHeroInfoClient;
import com.branelia.sgqlz.uc.model.EquipSlotEntry;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * Read-only view of a hero in the hero_detail layout: properties, skills and the equipment of
 * its open slots, without the action buttons.
 */
public abstract class BaseHeroPanel extends HeroDetailBase {
	protected View rootView;
	protected ViewGroup armPropContainer;
	protected ViewGroup addPropContainer;
	protected UiHost ViewInflater = view;
	protected int[] labelIds = aptitudeArmIds;
	protected int[] valueIds = aptitudeArmValIds;

	/**
	 * Whether the hero icon opens the hero's info window and the action buttons show.
	 */
	protected abstract boolean isSelectable();

	protected abstract void resetBinding(View row, byte slot);

	protected abstract void bindRow(View row, EquipSlotEntry bind);

	protected abstract BaseHeroInfoClient getHeroModel();

	protected abstract int getMaxSlots();

	protected abstract void refreshArmProps();

	protected abstract void refreshAddProps();

	protected abstract void refreshAptitude();

	/**
	 * Opens the panel; the flag tells whether the hero is shown for a battle.
	 */
	public void setActive(boolean performAction) {
		// Only forwards the flag to the base's setForBattle.
		setForBattle(performAction);
	}

	@Override
	protected final BaseHeroInfoClient getHero() {
		return getHeroModel();
	}

	@Override
	protected boolean isStaminaVisible() {
		return false;
	}

	@Override
	protected int getAbilityValue() {
		return getHeroModel().getHeroPower();
	}

	@Override
	protected final void bindHeader() {
		// When the panel is not selectable, the icon's click listener is removed; the null check
		// covers layouts that have no icon.
		if (!isSelectable() && heroIconLayout != null) {
			heroIconLayout.setOnClickListener(null);
		}
	}

	@Override
	protected final void bindDetails() {
		refreshArmProps();
		refreshAddProps();
		refreshAptitude();
	}

	@Override
	protected final void bindSkillSection() {
		if (isSelectable()) {
			ViewUtil.show(btnLayout);
		} else {
			hideButtons();
		}
	}

	@Override
	protected final void bindSlot(View view, byte partIdx) {
		// Slots past the hero's open slots stay hidden.
		if (partIdx > getMaxSlots()) {
			// The test is strict, so an index equal to getMaxSlots still shows; e.g. with 3 slots,
			// index 3 shows and index 4 is hidden.
			ViewUtil.hide(view);
		} else {
			ViewUtil.show(view);
			// Each shown slot is passed to resetBinding with its index.
			resetBinding(view, partIdx);
		}
	}

	@Override
	protected final void bindEquipItem(View view, EquipSlotEntry slot) {
		bindRow(view, slot);
	}

	@Override
	protected void initView() {
		super.initView();
		// As in BaseHeroPage, the base's views are taken only after super.initView has built them.
		rootView = pageView;
		armPropContainer = armPropContent;
		addPropContainer = addPropContent;
	}
}
