/*
 * Stage setup page for a campaign battle. open binds the CampaignInfo, initViews builds the stage
 * header and the start button, and initView wires the three hero slots. refresh redraws the slots
 * from the heroes array, which HeroSelectWindow is given, and getSquads turns the filled slots
 * into teams. canProceed and canStart each show a message and return false when stamina or the
 * stage's restrictions forbid a battle. Subclasses may change the full-screen flag, the campaign
 * id, the views and startCampaign.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.host.UiHost;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.CampaignInfo;
import com.branelia.sgqlz.uc.model.ItemListMapper;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.BasePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets out for a campaign stage: shows the stage, lets the player choose the main and the
 * assisting generals, and starts the battle with the stamina it costs.
 */
public class AssistDialog extends BasePage {
	/** Stamina one campaign battle costs; the sweep page sets its own. */
	int staminaCost = 1;

	/**
	 * The stage being entered: bindChapter stores it here, and getCampaignId and the header views
	 * read it.
	 */
	CampaignInfo dungeon;
	protected CampaignInfo chapter;
	/**
	 * Three slots with index 0 leading. Each Army2 is created up front, so hasHero can be asked of
	 * every slot without a null check.
	 */
	Army2[] heroes = { Army2.create(), Army2.create(), Army2.create() };
	/**
	 * When true, every slot shows a hint on click instead of opening hero selection.
	 */
	boolean noHeroNeeded = false;
	final UiHost inflater = view;
	protected ViewGroup dialogView;
	private ViewGroup[] heroLayouts;

	/**
	 * A battle starts only when the player still has the stamina it costs; otherwise the player
	 * is asked to restore it.
	 */
	static boolean canProceed(AssistDialog owner) {
		// The check is inclusive: with a cost of 1, a player with exactly 1 stamina may go.
		if (SessionData.user.getStamina() >= owner.staminaCost) {
			return true;
		}
		// The confirm is shown and false is returned at once; this method does not wait for the
		// player's answer.
		owner.inflater.showConfirm("体力不足", 0, "体力不足，是否恢复体力？", "", new StaminaCheckCallback(owner));
		return false;
	}

	public final void open(CampaignInfo info) {
		// bindChapter runs before open, so the views built on opening can read dungeon.
		bindChapter(info);
		open();
	}

	protected final void bindChapter(CampaignInfo chapter) {
		this.dungeon = chapter;
	}

	protected boolean isFullScreen() {
		return false;
	}

	@Override
	protected final byte getLayoutType() {
		return (byte) (isFullScreen() ? 1 : 0);
	}

	@Override
	protected final byte getBottomType() {
		return 1;
	}

	protected int getCampaignId() {
		return dungeon.getCampaignId();
	}

	@Override
	protected final void initViews() {
		// dialogView is assigned here from the campaign header, and initView and refresh write
		// into it later.
		initPage(dungeon.getName());
		dialogView = (ViewGroup) setHeaderLayout(R.layout.campaign_detail);
		addButton("出战", new StartClickListener(this)).setId(R.id.belowBtn);
		super.initViews();
	}

	@Override
	protected void initView() {
		ViewUtil.setTextOfChild(dialogView, R.id.campaignName, dungeon.getName());
		ViewUtil.setBackgroundById(dialogView, R.id.difficultIcon, Integer.valueOf(dungeon.getDifficulty()));
		ViewUtil.setTextById(dialogView, R.id.heroName, "请选择出战将领");
		ViewGroup top = (ViewGroup) setHeaderLayout(R.layout.hero_top);
		// The slot views come from the hero_top header in the order hero1, hero2, hero3, matching
		// indexes 0 to 2 of heroes.
		heroLayouts = new ViewGroup[] { (ViewGroup) top.findViewById(R.id.hero1),
				(ViewGroup) top.findViewById(R.id.hero2), (ViewGroup) top.findViewById(R.id.hero3) };
		for (int i = 0; i < heroLayouts.length; i++) {
			if (noHeroNeeded) {
				heroLayouts[i].setOnClickListener(new HintClickListener(this));
			} else {
				// Each listener holds its slot index, so a click opens selection for that entry of
				// heroes.
				heroLayouts[i].setOnClickListener(new HeroSlotListener(i));
			}
		}
	}

	@Override
	public void refresh() {
		super.refresh();
		// refresh may run before initView has built the slots; in that case it stops after the
		// base refresh.
		if (heroLayouts == null) {
			return;
		}
		int count = 0;
		// Filled slots show their hero's icon and are counted, and empty slots hide the icon; e.g.
		// heroes in slots 0 and 2 give a count of 2.
		for (int i = 0; i < heroLayouts.length; i++) {
			if (heroes[i].hasHero()) {
				ViewUtil.show(heroLayouts[i].findViewById(R.id.heroIcon));
				EquipViewUtil.setHeroIcon(heroLayouts[i].findViewById(R.id.heroIcon), heroes[i]);
				count++;
			} else {
				ViewUtil.hide(heroLayouts[i].findViewById(R.id.heroIcon));
			}
		}
		ViewUtil.setTextById(dialogView, R.id.armCount, "出战将领：" + count);
	}

	/**
	 * The campaign's own conditions must be met before a battle.
	 */
	final boolean canStart() {
		// Any restriction blocks the battle, and only the first one is shown as an alert.
		List restrictions = dungeon.getRestrictions();
		if (!ListUtil.isEmpty(restrictions)) {
			inflater.alert((String) restrictions.get(0));
			return false;
		}
		return true;
	}

	final void startBattle() {
		startCampaign();
	}

	protected void startCampaign() {
		// The battle starts through a DataLoadTask given this page; subclasses may replace this
		// step.
		new DataLoadTask(this).start2();
	}

	/**
	 * The chosen generals as teams; the first slot leads.
	 */
	protected final List getSquads() throws GameException {
		List squads = new ArrayList();
		for (int i = 0; i < heroes.length; i++) {
			Army2 army = heroes[i];
			// Empty slots are skipped, so the list may hold fewer than three squads, or none at
			// all.
			if (army != null && army.hasHero()) {
				ItemListMapper squad = new ItemListMapper(army.getSoldiers(), army.isSelected(),
						army.getHeroId(), army.getPower());
				// Role 1 goes only to slot 0 and role 2 to the others, so an empty slot 0 leaves
				// no squad with role 1.
				squad.setRole(i == 0 ? 1 : 2);
				squads.add(squad);
			}
		}
		return squads;
	}

	final List getSelectedHeroes() throws GameException {
		return getSquads();
	}

	final void onDataChanged() {
		refresh();
	}

	final void reload() {
		refresh();
	}

	/**
	 * Guide: puts the first free general into the main slot.
	 */
	public final void prepare() {
		// A hero already in slot 0 is kept. An empty main slot is filled through copyFrom with the
		// first available hero, and nothing changes when there is none.
		if (!heroes[0].hasHero()) {
			Army2 hero = SessionData.heroes.getFirstAvailableHero();
			if (hero != null) {
				heroes[0].copyFrom(hero);
			}
		}
		refresh();
	}

	/**
	 * Guide: the main slot is filled as by prepare, the other slots stay as chosen.
	 */
	public final void prepareOther() {
		prepare();
	}

	/**
	 * Opens HeroSelectWindow with the shared heroes array, this slot's index and a
	 * RefreshCallback2 built on the page.
	 */
	private final class HeroSlotListener implements View.OnClickListener {
		private final int index;

		HeroSlotListener(int index) {
			this.index = index;
		}

		@Override
		public final void onClick(View v) {
			new HeroSelectWindow().open(heroes, index, null, new RefreshCallback2(AssistDialog.this));
		}
	}
}
