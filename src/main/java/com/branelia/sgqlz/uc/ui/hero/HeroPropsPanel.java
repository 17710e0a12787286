/*
 * Fills a read-only hero detail panel from one hero model: equipment rows, skill badges, arm prop
 * progress bars with attack and defense rates, a per-prop bonus breakdown, and aptitude grades.
 * Each overridden binding and refresh hook reads the hero field, so setHero with a non-null hero
 * has to come before any refresh. Tapping a filled equipment row opens a description dialog.
 * Tapping a bound skill row opens an attack confirm dialog that gets the hero's arm props. Row
 * containers only grow and reuse their existing children on later refreshes.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.BuffRef2;
import com.branelia.sgqlz.uc.model.Aptitude;
import com.branelia.sgqlz.uc.model.BaseHeroInfoClient;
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

public class HeroPropsPanel extends BaseHeroPanel {
	/**
	 * Set only through setHero and null until then; passing null there keeps the previous hero.
	 */
	private BaseHeroInfoClient hero;

	@Override
	protected boolean isSelectable() {
		// Rows in this panel only show data and none can be selected.
		return false;
	}

	@Override
	protected final void resetBinding(View row, byte slot) {
		// Clears the slot's item display and its listener, so a reused row keeps no stale item or
		// click action.
		EquipViewUtil.bindEquipment(row, slot, null, false);
		row.setOnClickListener(null);
	}

	@Override
	protected final void bindRow(View row, EquipSlotEntry bind) {
		byte slot = (byte) bind.getSlot();
		isFullyUpgraded();
		EquipViewUtil.bindEquipment(row, slot, bind.getItem(), false);
		final EquipmentInfo skill = bind.getItem();
		// Only filled slots are clickable; empty ones drop any listener left from an earlier
		// binding.
		if (skill != null) {
			row.setOnClickListener(new SkillClickListener(this, skill));
		} else {
			row.setOnClickListener(null);
		}
	}

	@Override
	protected final void bindSkill(View row, SkillBinding bind) {
		ViewUtil.hideChild(row, R.id.addDesc);
		// The badge is shown only when the binding is bound and has a badge; otherwise name, level
		// and icon are hidden and the row is not clickable.
		if (bind.isBound() && bind.getBadge() != null) {
			ViewUtil.showChild(row, R.id.name);
			StringBuilder name = new StringBuilder(bind.getBadge().getName());
			int index = name.indexOf("");
			if (index >= 0) {
				name.insert(index, "");
			}
			ViewUtil.setTextById(row, R.id.name, name.toString());
			ViewUtil.hideChild(row, R.id.level);
			ViewUtil.showChild(row, R.id.icon);
			// Starts a sized image load from the badge's extra value into the icon view, 40 by 40
			// times GameContext.scale, e.g. 60 by 60 at scale 1.5.
			new SizedBackgroundLoader(bind.getBadge().getExtra(), row
					.findViewById(R.id.icon), GameContext.scale * 40f,
					GameContext.scale * 40f);
			// ArmPropClickListener casts the row tag to a List, so the single binding is wrapped
			// in a one-element list.
			List<SkillBinding> binds = new ArrayList<SkillBinding>();
			binds.add(bind);
			row.setTag(binds);
			row.setOnClickListener(new ArmPropClickListener(this));
		} else {
			ViewUtil.hideChild(row, R.id.name);
			ViewUtil.hideChild(row, R.id.level);
			ViewUtil.hideChild(row, R.id.icon);
			row.setOnClickListener(null);
		}
	}

	public final void setHero(BaseHeroInfoClient hero) {
		// A null hero is ignored, leaving the current hero and the display untouched.
		if (hero == null) {
			return;
		}
		this.hero = hero;
		refresh();
	}

	@Override
	public final void setActive(boolean performAction) {
		super.setActive(performAction);
	}

	@Override
	protected BaseHeroInfoClient getHeroModel() {
		return this.hero;
	}

	/**
	 * Also handed to the attack confirm dialog by the skill row click handler.
	 */
	protected List getItems() {
		return hero.getArmProps();
	}

	protected int getBaseDefend() {
		return hero.getDefense();
	}

	protected int getBaseAttack() {
		return hero.getAttack();
	}

	protected boolean isFullyUpgraded() {
		return hero.isMaxLevel();
	}

	@Override
	protected int getMaxSlots() {
		return hero.getMaxSlots();
	}

	public BaseHeroInfoClient getHeroData() {
		return hero;
	}

	@Override
	protected final void refreshArmProps() {
		List<BuffRef2> props = getItems();
		// Without an arm prop container nothing is drawn, and the description child stays as it
		// was.
		if (armPropContainer != null) {
			int size = armPropContainer.getChildCount();
			// Inflates only the missing children: with 5 props and 3 rows it adds 2, and rows left
			// over from a longer earlier list are kept but not updated.
			for (int i = 0; i < props.size() - size; i++) {
				ViewGroup v = (ViewGroup) ViewInflater
						.getViewAt(R.layout.hero_armprop_detail);
				armPropContainer.addView(v);
			}
			for (int i = 0; i < props.size(); i++) {
				BuffRef2 prop = props.get(i);
				View v = armPropContainer.getChildAt(i);
				ViewUtil.setBackgroundById(v, R.id.smallIcon, prop.getProp()
						.getDescription());
				ViewUtil.setTextOfChild(v, R.id.name, prop.getProp().getName());
				ProgressBar b = (ProgressBar) v
						.findViewById(R.id.progressBar);
				b.set(prop.getValue(), prop.getMax());
				ViewUtil
						.setTextById(v, R.id.progressDesc, prop.getValue()
								+ "/" + prop.getMax());
				List<ItemTemplate> fitDatas = CacheManager.propTroopTable
						.getPropsByType((byte) prop.getKind());
				// Index 0 is added to base attack and index 1 to base defense below.
				int[] total = getHeroModel().getSkillTotals();
				// Both rate views are hidden on each refresh, and their text is set only when a
				// template exists for the prop's kind; only the first such template is used.
				v.findViewById(R.id.attack).setVisibility(View.GONE);
				v.findViewById(R.id.defend).setVisibility(View.GONE);
				if (fitDatas.size() > 0) {
					ItemTemplate fitItem = fitDatas.get(0);
					// The rate is scaled by 100 and truncated by the int cast, so a return of
					// 0.1237 becomes 12.37 and is shown as 12.
					double attackRate = prop.calcAttackRate(
							getBaseAttack() + total[0], fitItem) * 100;
					int baseDefend = getBaseDefend();
					double defendRate = prop.calcDefendRate(
							total[1] + baseDefend, fitItem) * 100;
					ViewUtil.setRichTextByName(v.findViewById(R.id.attack),
							"" + TextUtil.colorText(""
									+ (int) attackRate + "", R.color.color19));
					ViewUtil.setRichTextByName(v.findViewById(R.id.defend),
							"" + TextUtil.colorText(""
									+ (int) defendRate + "", R.color.color19));
				}
			}
			// The placeholder description is hidden once rows are drawn, even when the prop list
			// is empty.
			ViewUtil.hideChild(rootView, R.id.armPropsDesc);
		}
	}

	@Override
	protected final void refreshAddProps() {
		List<BuffRef2> props = getHeroData().getArmProps();
		// Grows the container as refreshArmProps does, inflating each new row with the container
		// as layout parent before adding it.
		int size = addPropContainer.getChildCount();
		for (int i = 0; i < props.size() - size; i++) {
			ViewGroup v = (ViewGroup) ViewInflater.inflateView(
					R.layout.hero_add_prop_detail, addPropContainer, false);
			addPropContainer.addView(v);
		}
		for (int i = 0; i < props.size(); i++) {
			BuffRef2 prop = props.get(i);
			View v = addPropContainer.getChildAt(i);
			getHeroData().getArmProps();
			List<ItemTemplate> fitDatas = CacheManager.propTroopTable
					.getPropsByType((byte) prop.getKind());
			getHeroData().getSkillTotals();
			// Rows whose prop kind has no template keep their earlier text.
			if (fitDatas.size() > 0) {
				ItemTemplate fitItem = fitDatas.get(0);
				ViewUtil.setBackgroundById(v, R.id.addPropIcon, prop.getProp()
						.getDescription());
				ViewUtil.setTextOfChild(v, R.id.addPropName, prop.getProp().getName());
				List heroes = new ArrayList();
				heroes.add(getHeroData());
				// Item value of the template for this one-hero list. Zero and positive values get
				// a leading plus sign.
				int addBlood = ScoreCalculator.calcItemValue(fitItem, null,
						heroes);
				int attackEffectAdd = (int) TroopDetailPanel.computeRawBonus(
						fitItem.getSpeed(), 3, null, heroes, fitItem);
				int defendEffectAdd = (int) TroopDetailPanel.computeRawBonus(
						fitItem.getCrit(), 4, null, heroes, fitItem);
				// Three percent of the prop value with integer division: a value of 250 gives 750
				// / 100 = 7, and any value under 34 gives 0. Both prop shares use this formula and
				// are always equal.
				int defendArmPropAdd = prop.getValue() * 3 / 100;
				int attackArmPropAdd = prop.getValue() * 3 / 100;
				int[] skills = getHeroModel().getSkillTotals();
				// 45 percent of base attack plus skill attack, truncated: attack 100 and skill 20
				// give 120 * 45 / 100 = 54.
				int attackAdd = ((getHeroData().getAttack() + skills[0])
						* 45 / 100);
				int baseDefend = getHeroData().getDefense();
				int defendAdd = ((skills[1] + baseDefend) * 45 / 100);
				// Each total is the stat share plus a prop share plus the effect bonus; the two
				// prop shares are equal, so either one gives the same sum.
				int attackTotal = (attackAdd + defendArmPropAdd + attackEffectAdd);
				int defendTotal = (defendAdd + attackArmPropAdd + defendEffectAdd);
				ViewUtil.setRichTextByName(
						v.findViewById(R.id.addBlood),
						TextUtil.colorText((addBlood < 0 ? "" : "+")
								+ addBlood, R.color.color20));
				ViewUtil.setRichTextByName(
						v.findViewById(R.id.attackTotal),
						TextUtil.colorText("" + attackTotal + "", R.color.color8));
				ViewUtil.setRichTextByName(
						v.findViewById(R.id.defendTotal),
						TextUtil.colorText("" + defendTotal + "", R.color.color8));
				ViewUtil.setRichTextByName(v
						.findViewById(R.id.defendArmPropAdd), TextUtil
						.colorText("" + defendArmPropAdd + "", R.color.color20));
				ViewUtil.setRichTextByName(v
						.findViewById(R.id.attackArmPropAdd), TextUtil
						.colorText("" + attackArmPropAdd + "", R.color.color20));
				ViewUtil.setRichTextByName(v
						.findViewById(R.id.attackAdd),
						TextUtil.colorText("" + attackAdd + "", R.color.color20));
				ViewUtil.setRichTextByName(v.findViewById(R.id.defendAdd),
						TextUtil.colorText("" + defendAdd + "", R.color.color20));
				ViewUtil.setRichTextByName(v
						.findViewById(R.id.attackEffectAdd), TextUtil
						.colorText("" + attackEffectAdd + "", R.color.color20));
				ViewUtil.setRichTextByName(v
						.findViewById(R.id.defendEffectAdd), TextUtil
						.colorText("" + defendEffectAdd + "", R.color.color20));
			}
		}
	}

	@Override
	protected final void refreshAptitude() {
		List<BuffRef2> props = getItems();
		// Aptitude is looked up by the hero's race and class; if none is found, the whole aptitude
		// section keeps its earlier content.
		Aptitude ap = (Aptitude) CacheManager.heroAptitudeTable.find(
				getHeroModel().getRaceId(), getHeroModel().getClassId());
		if(ap!=null){
			ViewUtil.setRichTextByName(rootView.findViewById(R.id.hero_aptitude_desc), CacheManager.propUiTextTable.loadFile(3001));
			ViewUtil.setTextById(rootView, R.id.aptitudeAttack, "");
			ViewUtil.setTextById(rootView, R.id.aptitudeDefend, "");
			// Each value shows the numeric grade followed by the grade text converted from its
			// rank.
			ViewUtil.setTextById(rootView, R.id.aptitudeAttackVal, ap.getAttackGrade() + Aptitude.toGrade(ap.getAttackRank()));
			ViewUtil.setTextById(rootView, R.id.aptitudeDefendVal, ap.getDefendGrade() + Aptitude.toGrade(ap.getDefendRank()));
			// With fewer than three props the aptitude layout is hidden, but the labels below are
			// still filled.
			if (props.size() < 3) {
				ViewUtil.hide(rootView.findViewById(R.id.aptitudeLayout));
			}
			// Labels and values are filled by position only when there are at most three props, so
			// indices stay within 0 to 2; with more props none are set.
			if (props.size() <= 3) {
				for (int i = 0; i < props.size(); i++) {
					ViewUtil.setTextById(rootView, labelIds[i], props.get(i).getProp()
							.getName()+"");
					// Prop value followed by the grade text of the skill rank at the same
					// position.
					ViewUtil.setTextById(rootView, valueIds[i], props.get(i).getValue() + Aptitude.toGrade(ap.getSkillRank(i)));
				}
			}
		}
	}

}
