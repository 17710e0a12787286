/*
 * Adapts HeroDetailBase for the player's own hero. The base's bind hooks are routed to abstract
 * methods of this class, so a subclass draws the properties, aptitude, skills, equipment rows and
 * buttons, while this class draws the stars. initView copies the base's views into its own fields
 * and calls setupButtons last.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.model.BaseHeroInfoClient;
import com.branelia.sgqlz.uc.model.EquipSlotEntry;
import com.branelia.sgqlz.uc.model.SkillBinding;
import com.branelia.sgqlz.uc.util.ImageUtil;

/**
 * Detail page of one of the player's heroes: the hero_detail layout of HeroDetailBase with the
 * stars, the property sections and the action buttons.
 */
public abstract class BaseHeroPage extends HeroDetailBase {
	protected ViewGroup detailView;
	protected View heroIconView;
	protected ViewGroup buttonFrame;
	protected View upgradeButton;
	protected View skillButton;
	protected View evolveButton;
	protected View breakthroughButton;
	/**
	 * The label and value ids default to the base's arm aptitude ids; a subclass may replace them.
	 */
	protected int[] aptitudeNameIds = aptitudeArmIds;
	protected int[] aptitudeValueIds = aptitudeArmValIds;

	/**
	 * Whether the back key may leave the page.
	 */
	protected abstract boolean allowsBack();

	protected abstract void bindSkillItem(View view, EquipSlotEntry skillEntry);

	protected abstract void bindHeroCard(View view, SkillBinding skill);

	protected abstract int getMaxStar();

	protected abstract void updateButtonVisibility();

	protected abstract void refreshArmProps();

	protected abstract void refreshAddProps();

	protected abstract void refreshAptitude();

	/**
	 * Lights one star per star level of the hero, up to the most stars the hero can reach.
	 */
	protected void updateCurrentDesc(BaseHeroInfoClient hero) {
		ViewGroup stars = (ViewGroup) detailView.findViewById(R.id.starLayout);
		// Without a star layout nothing is drawn.
		if (stars == null) {
			return;
		}
		// Stars beyond getMaxStar are hidden, and stars beyond the hero's star level are grayed;
		// e.g. with a maximum of 5 and star 3, three are lit, two are gray and any others are
		// gone.
		for (int i = 0; i < stars.getChildCount(); i++) {
			View star = stars.getChildAt(i);
			star.setVisibility(i < getMaxStar() ? View.VISIBLE : View.GONE);
			if (i < hero.getStar()) {
				ImageUtil.clearFilter(star);
			} else {
				ImageUtil.applyGrayFilter(star);
			}
		}
	}

	protected void setupButtons() {
	}

	protected final void addTitleButton(String text, View.OnClickListener listener) {
		setRightButton(text, listener);
	}

	@Override
	public boolean onBackPressed() {
		// This inverts allowsBack, in the same way BattleView returns true while its page must
		// stay open.
		return !allowsBack();
	}

	@Override
	protected boolean isStaminaVisible() {
		return true;
	}

	@Override
	protected int getAbilityValue() {
		return getHero().getHeroPower();
	}

	@Override
	protected final void bindHeader() {
		updateCurrentDesc(getHero());
	}

	@Override
	protected final void bindDetails() {
		// Arm properties, added properties, then aptitude, always in this order.
		refreshArmProps();
		refreshAddProps();
		refreshAptitude();
	}

	@Override
	protected final void bindSkillSection() {
		updateButtonVisibility();
	}

	@Override
	protected final void bindSkill(View view, SkillBinding skill) {
		// Skill rows are handed to bindHeroCard.
		bindHeroCard(view, skill);
	}

	@Override
	protected final void bindEquipItem(View view, EquipSlotEntry slot) {
		// Equipment rows are handed to bindSkillItem.
		bindSkillItem(view, slot);
	}

	@Override
	protected void initView() {
		super.initView();
		// The base's views are copied only after super.initView has built them.
		detailView = (ViewGroup) pageView;
		heroIconView = seeLargePicView;
		buttonFrame = btnLayout;
		upgradeButton = upgradeBtn;
		skillButton = strengthBtn;
		evolveButton = evolveBtn;
		breakthroughButton = favourBtn;
		// the rows of the arm and added properties go into the sections' content views
		armPropLayout = armPropContent;
		addPropLayout = addPropContent;
		// setupButtons runs last, so an override can use every field set above.
		setupButtons();
	}
}
