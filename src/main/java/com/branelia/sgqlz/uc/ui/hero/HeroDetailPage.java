/*
 * Shows one army's hero detail (equipment slots, skill cards, troop-prop rows, added-prop rows and
 * aptitude) by filling BaseHeroPage's hook methods. bind stores the army, the evolve flag and an
 * optional callback before calling super.open(), and the hooks below read those fields, so bind
 * must come first. Each tappable element gets a small listener object that holds this page and
 * reads army, evolveCallback or controller from it when tapped. Rows in the two prop layouts are
 * reused between refreshes and only ever added, never removed.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.model.Aptitude;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.BaseHeroInfoClient;
import com.branelia.sgqlz.uc.model.BuffRef2;
import com.branelia.sgqlz.uc.model.EquipSlotEntry;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.SkillBinding;
import com.branelia.ui.ProgressBar;
import com.branelia.sgqlz.uc.ui.dialog.TroopDetailPanel;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;
import com.branelia.sgqlz.uc.widget.ScoreCalculator;

import java.util.ArrayList;
import java.util.List;

public final class HeroDetailPage extends BaseHeroPage implements View.OnClickListener {
	/**
	 * Army being shown; it stays null until bind runs, and most hooks dereference it.
	 */
	com.branelia.sgqlz.uc.model.Army2 army;
	/**
	 * Set by bind; when true it adds the evolve title button and makes getLayoutType return 1.
	 */
	private boolean evolveEnabled;
	/**
	 * Optional; when null the bottom battle frame is hidden, otherwise HeroBattleClickListener
	 * invokes it.
	 */
	Callback evolveCallback;

	@Override
	protected final boolean allowsBack() {
		return true;
	}

	@Override
	protected final void bindSlot(View view, byte slotIndex) {
		// The slot is bound with no item; tapping it opens the add-equipment page for this slot
		// index.
		EquipViewUtil.bindEquipment(view, slotIndex, null, true);
		view.setOnClickListener(new HeroSlotClickListener(this, slotIndex));
	}

	@Override
	protected final void bindSkillItem(View view, EquipSlotEntry skillEntry) {
		// The entry's slot number is narrowed to a byte, so values outside -128..127 would wrap.
		byte slotIndex = (byte) skillEntry.getSlot();
		EquipmentInfo equip = skillEntry.getItem();
		army.hasComboSkill();
		EquipViewUtil.bindEquipment(view, slotIndex, equip, true);
		view.setOnClickListener(new HeroEquipClickListener(this, skillEntry));
	}

	@Override
	protected final void bindHeroCard(View view, SkillBinding skill) {
		// A card counts as filled only if the binding is bound and has a badge; otherwise it
		// becomes an add card that opens the skill-learn page.
		if (skill.isBound() && skill.getBadge() != null) {
			ViewUtil.showChild(view, R.id.name);
			StringBuilder sb = new StringBuilder(skill.getBadge().getName());
			int index = sb.indexOf("");
			if (index >= 0) {
				sb.insert(index, "");
			}
			ViewUtil.setTextById(view, R.id.name, sb.toString());
			ViewUtil.hideChild(view, R.id.level);
			ViewUtil.hideChild(view, R.id.addDesc);
			// The icon is sized 40 × GameContext.scale on both axes (for example 80 px at scale
			// 2); the loader instance is not kept.
			new SizedBackgroundLoader(skill.getBadge().getIconName(), view.findViewById(R.id.icon), 40.0F * GameContext.scale, 40.0F
					* GameContext.scale);
			view.setOnClickListener(new HeroSkillDetailClickListener(this, skill));
		} else {
			ViewUtil.hideChild(view, R.id.name);
			ViewUtil.hideChild(view, R.id.level);
			ViewUtil.showChild(view, R.id.addDesc);
			ViewUtil.setBackgroundValue(view.findViewById(R.id.icon), Integer.valueOf(R.drawable.hero_skill_unit_add));
			view.setOnClickListener(new HeroAddPropClickListener(this, skill));
		}
	}

	/**
	 * The fields are set before super.open() so any hook called while opening sees them;
	 * evolveCallback may be null.
	 */
	public final void bind(Army2 army, boolean evolveEnabled, Callback evolveCallback) {
		this.army = army;
		this.evolveEnabled = evolveEnabled;
		this.evolveCallback = evolveCallback;
		super.open();
	}

	@Override
	protected final void updateCurrentDesc(BaseHeroInfoClient departure) {
		super.updateCurrentDesc(departure);
		// Only a max-level army with sufficient attack gets the "full level, can evolve" note in
		// curDesc; every other case writes empty text.
		if (army.isAttackSufficient()) {
			if (army.isMaxLevel()) {
				ViewUtil.setTextOfChild((View) detailView, R.id.curDesc, (Object) "(已满级，可进化)");
			} else {
				ViewUtil.setTextOfChild((View) detailView, R.id.curDesc, (Object) "");
			}
		} else {
			ViewUtil.setTextOfChild((View) detailView, R.id.curDesc, (Object) "");
		}
	}

	@Override
	protected final void setupButtons() {
		super.setupButtons();
		// The title button appears only when the page was bound with evolve enabled; it opens the
		// action dialog, whose callback goes back.
		if (evolveEnabled) {
			addTitleButton("", new HeroEvolveClickListener(this));
		}
		// The page handles hero icon taps itself; see onClick.
		heroIconView.setOnClickListener(this);
		upgradeButton.setOnClickListener(new HeroUpgradeClickListener(this));
		skillButton.setOnClickListener(new HeroSkillClickListener(this));
		evolveButton.setOnClickListener(new HeroEvolveVipListener(this));
		breakthroughButton.setOnClickListener(new HeroBreakthroughClickListener(this));
		// With a callback, the bottom frame is shown, and the scroll view gets MATCH_PARENT width
		// (-1), WRAP_CONTENT height (-2) and a bottom margin of 60 × scale, for example 90 px at
		// scale 1.5, leaving room for the frame.
		if (evolveCallback != null) {
			findView(R.id.hero_go_battle).setOnClickListener(new HeroBattleClickListener(this));
			ViewUtil.show(findView(R.id.heroBelowBtnFrame));
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
			params.setMargins(0, 0, 0, (int) (60.0F * GameContext.scale));
			findView(R.id.hero_detail_scrollview).setLayoutParams(params);
		} else {
			ViewUtil.hide(findView(R.id.heroBelowBtnFrame));
		}
	}

	@Override
	protected final BaseHeroInfoClient getHero() {
		return army;
	}

	@Override
	public final void onClick(View v) {
		// Only the hero icon is handled here; a locked army ignores the tap, and otherwise the
		// controller shows the army.
		if (v == heroIconView) {
			if (!army.isLocked()) {
				controller.showArmy(army);
			}
		}
	}

	@Override
	protected final int getMaxStar() {
		return army.getMaxStar();
	}

	@Override
	protected final void updateButtonVisibility() {
		// The three action buttons start hidden, and the chain below shows exactly one:
		// breakthrough when awake-ready, an enabled evolve button at max level, an enabled skill
		// button when a skill can be learned, or else a disabled evolve button.
		ViewUtil.show((View) buttonFrame);
		ViewUtil.hide(skillButton);
		ViewUtil.hide(evolveButton);
		ViewUtil.hide(breakthroughButton);
		// The upgrade button is never hidden here; it is only switched between enabled and
		// disabled.
		if (army.canUpgrade()) {
			ViewUtil.enable(upgradeButton);
		} else {
			ViewUtil.disable(upgradeButton);
		}
		if (army.isAwakeReady()) {
			ViewUtil.show(breakthroughButton);
		} else if (army.isMaxLevel()) {
			ViewUtil.show(evolveButton);
			ViewUtil.enable(evolveButton);
		} else if (army.canLearnSkill()) {
			ViewUtil.show(skillButton);
			ViewUtil.enable(skillButton);
		} else {
			ViewUtil.show(evolveButton);
			ViewUtil.disable(evolveButton);
		}
	}

	@Override
	protected final void refreshArmProps() {
		// Rows only grow: the loop adds props.size() - count rows, so 3 props with 1 existing
		// child adds 2, while surplus children from an earlier, longer list are left in place
		// untouched.
		List<BuffRef2> props = army.getSoldiers();
		int count = armPropLayout.getChildCount();
		int i = 0;
		for (i = 0; i < props.size() - count; i++) {
			ViewGroup view = (ViewGroup) controller.getViewAt(R.layout.hero_armprop_detail);
			armPropLayout.addView(view);
		}
		for (i = 0; i < props.size(); i++) {
			BuffRef2 buff = props.get(i);
			View view = armPropLayout.getChildAt(i);
			ViewUtil.setBackgroundById(view, R.id.smallIcon, buff.getProp().getIcon());
			ViewUtil.setTextOfChild(view, R.id.name, buff.getProp().getName());
			ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
			progressBar.setBackgroundResource(R.drawable.progress_bg_forge_271);
			progressBar.setImageResource(R.drawable.progress_blue_271);
			progressBar.set(buff.getValue(), buff.getMax());
			// The label reads value/max, for example 45/100.
			ViewUtil.setTextById(view, R.id.progressDesc, new StringBuilder(String.valueOf(buff.getValue())).append("/")
					.append(buff.getMax()).toString());
			List<ItemTemplate> armProps = CacheManager.propTroopTable.getPropsByType((byte) buff.getKind());
			// Entries 0 and 1 are added to total attack and defense, so getSkillTotals must return
			// at least two values.
			int[] props2 = army.getSkillTotals();
			view.findViewById(R.id.attack).setVisibility(View.GONE);
			view.findViewById(R.id.defend).setVisibility(View.GONE);
			// Only the first template of this buff kind is used; if the table has none, no rate
			// text is written for the row.
			if (armProps.size() > 0) {
				ItemTemplate data = armProps.get(0);
				// Rates are scaled by 100 and then truncated by the int cast, so a rate of 0.237
				// shows as 23.
				double attack = buff.calcAttackRate(army.getTotalAttack() + props2[0], data) * 100.0D;
				double defend = buff.calcDefendRate(army.getTotalDefense() + props2[1], data) * 100.0D;
				ViewUtil.setRichTextByName(view.findViewById(R.id.attack),
						new StringBuilder()
								.append(TextUtil.colorText(new StringBuilder().append((int) attack).append("").toString(),
										R.color.color19)).toString());
				ViewUtil.setRichTextByName(view.findViewById(R.id.defend),
						new StringBuilder()
								.append(TextUtil.colorText(new StringBuilder().append((int) defend).append("").toString(),
										R.color.color19)).toString());
			}
		}
	}

	@Override
	protected final void refreshAddProps() {
		List<BuffRef2> armList = army.getSoldiers();
		// This uses the same grow-only reuse as refreshArmProps, but rows here are inflated
		// against addPropLayout before being added.
		int count = addPropLayout.getChildCount();
		int i = 0;
		for (i = 0; i < armList.size() - count; i++) {
			ViewGroup view = (ViewGroup) controller.inflateView(R.layout.hero_add_prop_detail, addPropLayout, false);
			addPropLayout.addView(view);
		}
		for (i = 0; i < armList.size(); i++) {
			BuffRef2 buff = armList.get(i);
			View view = addPropLayout.getChildAt(i);
			army.getSoldiers();
			List<ItemTemplate> armProps = CacheManager.propTroopTable.getPropsByType((byte) buff.getKind());
			army.getSkillTotals();
			// Rows whose buff kind has no troop template keep whatever text they held before.
			if (armProps.size() > 0) {
				ItemTemplate data = armProps.get(0);
				ViewUtil.setBackgroundById(view, R.id.addPropIcon, buff.getProp().getIcon());
				ViewUtil.setTextOfChild(view, R.id.addPropName, buff.getProp().getName());
				// The score and bonus helpers take a list of armies, so this army is wrapped alone
				// in a new list.
				List<Army2> list = new ArrayList<Army2>();
				list.add(army);
				int addBlood = ScoreCalculator.calcItemValue(data, list, null);
				// The attack skill bonus comes from the template's speed value with code 3, and
				// the defense bonus from its crit value with code 4; both are truncated to int.
				int attackSkillAdd = (int) TroopDetailPanel.computeRawBonus(data.getSpeed(), 3, list, null, data);
				int defendSkillAdd = (int) TroopDetailPanel.computeRawBonus(data.getCrit(), 4, list, null, data);
				// The troop bonus is 3% of the buff value in integer math on both sides: a value
				// of 250 gives 750 / 100 = 7.
				int attackArmAdd = buff.getValue() * 3 / 100;
				int defendArmAdd = buff.getValue() * 3 / 100;
				int[] buffs = army.getSkillTotals();
				// The base bonus is 45% of the total plus skill totals, multiplying first: attack
				// 1000 + 200 gives 45 × 1200 / 100 = 540; the product stays within int only while
				// the sum is below about 47 million.
				int attackAdd = 45 * (army.getTotalAttack() + buffs[0]) / 100;
				int defendAdd = 45 * (army.getTotalDefense() + buffs[1]) / 100;
				// Each total sums the three parts, for example 30 + 7 + 540 = 577.
				int attackTotal = attackSkillAdd + attackArmAdd + attackAdd;
				int defendTotal = defendSkillAdd + defendArmAdd + defendAdd;
				// A non-negative value gets a leading plus, for example +120; a negative value
				// already carries its minus sign.
				ViewUtil.setRichTextByName(view.findViewById(R.id.addBlood),
						TextUtil.colorText(new StringBuilder(String.valueOf(addBlood < 0 ? "" : "+")).append(addBlood)
								.toString(), R.color.color20));
				ViewUtil.setRichTextByName(view.findViewById(R.id.attackTotal),
						TextUtil.colorText(new StringBuilder().append(attackTotal).append("").toString(), R.color.color8));
				ViewUtil.setRichTextByName(view.findViewById(R.id.defendTotal),
						TextUtil.colorText(new StringBuilder().append(defendTotal).append("").toString(), R.color.color8));
				ViewUtil.setRichTextByName(view.findViewById(R.id.defendArmPropAdd),
						TextUtil.colorText(new StringBuilder().append(attackArmAdd).append("").toString(), R.color.color20));
				ViewUtil.setRichTextByName(view.findViewById(R.id.attackArmPropAdd),
						TextUtil.colorText(new StringBuilder().append(defendArmAdd).append("").toString(), R.color.color20));
				ViewUtil.setRichTextByName(view.findViewById(R.id.attackAdd),
						TextUtil.colorText(new StringBuilder().append(attackAdd).append("").toString(), R.color.color20));
				ViewUtil.setRichTextByName(view.findViewById(R.id.defendAdd),
						TextUtil.colorText(new StringBuilder().append(defendAdd).append("").toString(), R.color.color20));
				ViewUtil.setRichTextByName(view.findViewById(R.id.attackEffectAdd),
						TextUtil.colorText(new StringBuilder().append(attackSkillAdd).append("").toString(), R.color.color20));
				ViewUtil.setRichTextByName(view.findViewById(R.id.defendEffectAdd),
						TextUtil.colorText(new StringBuilder().append(defendSkillAdd).append("").toString(), R.color.color20));
			}
		}
	}

	@Override
	protected final void refreshAptitude() {
		List<BuffRef2> props = army.getSoldiers();
		ViewUtil.setRichTextByName(detailView.findViewById(R.id.hero_aptitude_desc),
				CacheManager.propUiTextTable.loadFile(3001));
		// The aptitude row is keyed by army type and quality level; when none is found, the whole
		// aptitude section is left unchanged.
		Aptitude aptitude = (Aptitude) CacheManager.heroAptitudeTable.find(army.getTypeId(), army.getQualityLevel());
		int i = 0;
		if (aptitude != null) {
			ViewUtil.setTextById(detailView, R.id.aptitudeAttack, "");
			ViewUtil.setTextById(detailView, R.id.aptitudeDefend, "");
			ViewUtil.setTextById(detailView, R.id.aptitudeAttackVal, new StringBuilder().append(army.getAttackAptitude())
					.append(Aptitude.formatGrade(aptitude.getAttackGrade())).toString());
			ViewUtil.setTextById(detailView, R.id.aptitudeDefendVal, new StringBuilder().append(army.getDefendAptitude())
					.append(Aptitude.formatGrade(aptitude.getDefendGrade())).toString());
			// With fewer than three props the aptitude layout is hidden, though the loop still
			// fills the rows; with more than three, nothing is filled and the layout stays as it
			// was.
			if (props.size() < 3) {
				ViewUtil.hide(detailView.findViewById(R.id.aptitudeLayout));
			}
			if (props.size() <= 3) {
				for (i = 0; i < props.size(); i++) {
					// Index i picks the view ids from aptitudeNameIds and aptitudeValueIds and the
					// grade from getGrade(i), so both arrays need at least three entries.
					ViewUtil.setTextById(detailView, aptitudeNameIds[i],
							new StringBuilder().append(props.get(i).getProp().getName()).append("").toString());
					ViewUtil.setTextById(detailView, aptitudeValueIds[i], new StringBuilder().append(props.get(i).getLevel())
							.append(Aptitude.formatGrade(aptitude.getGrade(i))).toString());
				}
			}
		}
	}

	@Override
	protected final byte getLayoutType() {
		// Layout type is 1 when evolve is enabled; otherwise the base class chooses.
		return evolveEnabled ? 1 : super.getLayoutType();
	}
}
