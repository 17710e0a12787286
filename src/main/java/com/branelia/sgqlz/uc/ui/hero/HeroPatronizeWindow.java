/*
 * Runs the favour screen for one general. initView makes one button per favour item from the
 * cached item table and tags each button with its item. A click checks the player's stock of that
 * item and, if any is held, starts a StrengthenTask. The static helpers redraw the slot labels and
 * the "好感：n/100" progress line. refreshPanel and refresh both relabel every slot, but only after
 * initView has built them.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.host.UiHost;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.PropHeroFavour;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

/**
 * Patronises (宠幸) a general: each favour item raises the general's favour; a full favour bar
 * advances the general a stage.
 */
public final class HeroPatronizeWindow extends HeroPropsPanel implements View.OnClickListener {
	private final Army2 hero;
	/** One button per favour item, tagged with its item. */
	View[] slots;
	int currentState;
	boolean busy = false;
	/** The slot last used; its highlight is removed after a delay. */
	View selectedView;
	/** The general whose favour was last shown. */
	long lastHeroId;
	/** While set, the shown general is not reloaded. */
	boolean locked = false;
	/** The patronise session; its current general is the one shown. */
	final HeroPatronizeWindow session = this;
	final UiHost activity = view;
	/** Holds the flying effect views. */
	ViewGroup container;

	public HeroPatronizeWindow(Army2 hero) {
		this.hero = hero;
		// Records the general's stage at opening.
		this.currentState = hero.getStage();
		setHero(hero);
	}

	final Army2 getCurrentHero() {
		return hero;
	}

	final long getCurrentId() {
		return hero.getHeroId();
	}

	static void reloadCurrentHero(HeroPatronizeWindow host) {
		// The shown id is stored before the redraw, so lastHeroId always matches the general on
		// screen.
		host.lastHeroId = host.getCurrentId();
		host.refreshPanel();
	}

	static void updateSlotView(HeroPatronizeWindow host, Army2 hero, View slot) {
		PropHeroFavour material = (PropHeroFavour) slot.getTag();
		ItemInstance owned = SessionData.itemSet.getItem(material.getId());
		// Labels the slot as the item name with the owned count; an item the player has never held
		// shows as "(0)", for example "name(0)".
		ViewUtil.setTextValue(slot, material.getName() + "(" + (owned == null ? 0 : owned.getAmount()) + ")");
	}

	static void updateProgress(HeroPatronizeWindow host) {
		// The favour level comes from StrengthenTask.levelOf and is shown out of 100, for example
		// "好感：35/100".
		host.setInfoText("好感：" + StrengthenTask.levelOf(host.hero) + "/100");
	}

	static void onStageAdvanced(HeroPatronizeWindow host) {
		host.refreshPanel();
		host.controller.showToast(host.hero.getNameWithLevel() + " 好感提升了一个阶段");
	}

	static void showBonus(HeroPatronizeWindow host, int bonus) {
		host.controller.showToast("加成提高了" + bonus + "%");
	}

	final void refreshPanel() {
		// setHero runs again so the general's stats reflect the stage or favour change before the
		// slots are relabelled.
		setHero(hero);
		for (int i = 0; i < slots.length; i++) {
			updateSlotView(this, hero, slots[i]);
		}
		updateProgress(this);
	}

	@Override
	protected final byte getBottomType() {
		return 2;
	}

	@Override
	protected final void initView() {
		super.initView();
		super.setTitle("宠幸");
		container = content;
		lastHeroId = hero.getHeroId();
		// There is one slot per favour item in table order, so slots[i] pairs with
		// materials.get(i).
		List materials = CacheManager.propHeroFavourSource.getAll();
		slots = new View[materials.size()];
		for (int i = 0; i < slots.length; i++) {
			slots[i] = addButton(((PropHeroFavour) materials.get(i)).getName(), this);
			slots[i].setTag(materials.get(i));
		}
	}

	@Override
	public final void refresh() {
		super.refresh();
		// slots is null until initView has run; the guard keeps an early refresh from failing.
		if (slots != null) {
			for (int i = 0; i < slots.length; i++) {
				updateSlotView(this, hero, slots[i]);
			}
			updateProgress(this);
		}
	}

	@Override
	public final void onClick(View v) {
		PropHeroFavour material = (PropHeroFavour) v.getTag();
		ItemInstance owned = SessionData.itemSet.getItem(material.getId());
		// A missing item and a zero count are both treated as not enough, so no task starts
		// without stock.
		if (owned == null || owned.getAmount() <= 0) {
			controller.showToast(material.getName() + "不足");
		} else {
			new StrengthenTask(this, hero, material).start2();
		}
	}
}
