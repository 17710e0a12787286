/*
 * Holds a hero's client-side stats, skill slots, skill bindings and equipment, and derives combat
 * values from them and from the cached config tables. Slot and binding changes go through lookups
 * that act on the first match only. Power is built up in steps: getSkillTotals sums the slot
 * items, getTotalAttack and getTotalDefense add the set bonus, getAttrBonus combines these, and
 * getHeroPower adds the base attack and defense. State checks feed the 0/1 can* flags. Fields such
 * as state, star and heroType come from HeroInfoBase.
 */
package com.branelia.sgqlz.uc.model;

import android.util.Log;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseHeroInfoClient extends HeroInfoBase {
	protected EquipInfo equipInfo;
	protected int extraAttack;
	protected int extraDefense;
	protected int level;
	protected int command;
	protected int attack;
	protected int defense;
	protected int rarity;
	protected int quality;
	protected List skillSlots;
	protected long heroId;
	protected List skillBindings;
	protected int stamina;
	protected int talent;
	protected int camp;
	protected int speed;
	protected int hp;
	protected List equipments;
	protected List effects;

	protected BaseHeroInfoClient() {
	}

	public BaseHeroInfoClient(long heroId, int typeId, int l, int r, int step)
			throws GameException {
		super(heroId, typeId, l, r, step);

	}

	/**
	 * Maps skill refs to badges from the badge table. It returns null for an empty or null input.
	 * Ids missing from the table are logged and skipped, so the result can be shorter than the
	 * input.
	 */
	public static List toBattleSkills(List src) {
		if (ListUtil.isEmpty(src)) {
			return null;
		}
		List ss = new ArrayList();
		for (SkillRef s : (List<SkillRef>) src) {
			try {
				ss.add((Badge) CacheManager.badgeTable.get(Integer.valueOf(s.getSkillId())));
			} catch (GameException e) {
				Log.e("BaseHeroInfoClient", "battleSkill  id:" + s.getSkillId()
						+ "  not found!");
				e.printStackTrace();
			}
		}
		return ss;
	}

	public final int getLevel() {
		return this.level;
	}

	/**
	 * Returns the first slot with this slot id, or null. It iterates the skillSlots field
	 * directly, so that field must be set before the call.
	 */
	public final EquipSlotEntry findSkillSlot(byte slotId) {
		EquipSlotEntry ss = null;
		for (Iterator iterator = this.skillSlots.iterator(); iterator.hasNext();) {
			ss = (EquipSlotEntry) iterator.next();

			if (ss.getSlot() != slotId)
				continue;
			return ss;
		}

		return null;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Binds only the first binding whose skill id matches. It does nothing when there are no
	 * bindings or none match.
	 */
	public final void bindSkill(int skillId, int slot, Badge skill) {
		if (this.skillBindings != null)
			for (Iterator iterator = this.skillBindings.iterator(); iterator.hasNext();) {
				SkillBinding b = (SkillBinding) iterator.next();

				if (b.getSkillId() != skillId)
					continue;
				b.bind(slot, skill);
				return;
			}
	}

	// The binding of the slot takes the skill; the other slots keep theirs.
	public final void updateSkill(int slot, int skillId, Badge skill) {
		for (SkillBinding b : (List<SkillBinding>) getSkillBindings())
			if (b.getSlot() == slot) {
				b.setSkillId(skillId);
				b.setSkill(skill);
			}
	}

	// The binding of the slot loses its skill; the other slots keep theirs.
	public final void removeSkill(int slot) {
		for (SkillBinding b : (List<SkillBinding>) getSkillBindings())
			if (b.getSlot() == slot)
				b.clear();
	}

	public final void setHeroId(long heroId) {
		this.heroId = heroId;
	}

	public final void setEquipInfo(EquipInfo equipInfo) {
		this.equipInfo = equipInfo;
	}

	public final int getRarity() {
		return this.rarity;
	}

	public final void setRarity(int rarity) {
		this.rarity = rarity;
	}

	/**
	 * Skips empty slots, then matches on the item's uid. It returns null when no occupied slot
	 * holds that uid.
	 */
	public final EquipmentInfo findSkillByKey(long key) {
		for (EquipSlotEntry slot : (List<EquipSlotEntry>) this.skillSlots) {

			if ((!slot.hasItem())
					|| (slot.getItem().getUid() != key))
				continue;
			return slot.getItem();
		}

		return null;
	}

	// Needs at least four occupied, available slots; uses the lowest equipment level among them.
	public final Badge getComboSkill() {
		// The first check counts all slots. The check after the loop counts only occupied slots
		// whose template is available, so both must reach four.
		if (getSkillSlots().size() >= 4) {
			List skill = new ArrayList();
			int level = 0;
			for (int i = 0; i < this.skillSlots.size(); i++) {
				EquipSlotEntry ss = (EquipSlotEntry) this.skillSlots.get(i);
				if ((!ss.hasItem())
						|| (!ss.getItem().getTemplate()
								.isAvailable()))
					continue;
				skill.add(Integer.valueOf(ss.getItem().getTemplateId()));
				// Keeps the lowest item level. For example, levels 5, 3, 7 and 4 give 5, then 3,
				// and 3 stays, because each later level is at least 3.
				if ((level != 0) && (level <= ss.getItem().getLevel()))
					continue;
				level = ss.getItem().getLevel();
			}

			if (skill.size() < 4)
				return null;
			// The first element of the best-stats lookup names the badge through its raw hp value.
			// A missing badge is swallowed and the method returns null.
			RawStats s = CacheManager.heroExpTable.getBestStats(getStarLevel(),
					skill, level)[0];

			if (s != null) {
				try {
					return (Badge) CacheManager.badgeTable.get(Integer.valueOf(s.getRawHp()));
				} catch (GameException e) {
				}
			}
		}
		return null;
	}

	public final void setAttack(int attack) {
		this.attack = attack;
	}

	public final void setSkillSlots(List skillSlots) {
		this.skillSlots = skillSlots;
	}

	public final void setDefense(int defense) {
		this.defense = defense;
	}

	public final boolean hasComboSkill() {
		return getComboSkill() != null;
	}

	public final List getAvailableSkills() {
		List all = new ArrayList();
		List suits = CacheManager.taskTable.getAll();

		// Keeps the task table entries for which this hero type is any of the three sources.
		for (SkillRef t : (List<SkillRef>) suits) {
			if ((this.heroType != t.getSourceA())
					&& (this.heroType != t.getSourceB())
					&& (this.heroType != t.getSourceC()))
				continue;
			all.add(t);
		}

		List                     select = new ArrayList();
		select.addAll(all);
		// Among entries that share a skill id, removes each one whose priority is higher than
		// another's. For example, priorities 1 and 3 for skill 10 keep only the 1. Equal
		// priorities are all kept.
		for (SkillRef t : (List<SkillRef>) all) {
			for (SkillRef ther : (List<SkillRef>) all) {
				if ((t.getSkillId() != ther.getSkillId())
						|| (t.getPriority() <= ther.getPriority()))
					continue;
				select.remove(t);
			}

		}

		return select;
	}

	public final void setCommand(int command) {
		this.command = command;
	}

	/**
	 * Element 0 is the sum of adjusted ranks and element 1 the sum of adjusted tiers over occupied
	 * slots. Both are 0 when no slot holds an item.
	 */
	public final int[] getSkillTotals() {
		int total[] = new int[2];
		if (getSkillSlots().size() > 0) {
			for (EquipSlotEntry ss : (List<EquipSlotEntry>) this.skillSlots) {
				if (!ss.hasItem())
					continue;
				EquipmentInfo e = ss.getItem();
				total[0] += e.getAdjustedRank();
				total[1] += e.getAdjustedTier();
			}

			return total;
		}

		return total;
	}

	public final void setExtraAttack(int extraAttack) {
		this.extraAttack = extraAttack;
	}

	public final int getAttack() {
		return this.attack;
	}

	public final void setExtraDefense(int extraDefense) {
		this.extraDefense = extraDefense;
	}

	public final int getDefense() {
		return this.defense;
	}

	public final void setQuality(int quality) {
		this.quality = quality;
	}

	public final long getHeroId() {
		return this.heroId;
	}

	/**
	 * Clears only the first binding whose skill id equals key.
	 */
	public final void clearSkillBinding(int key) {
		if (this.skillBindings != null)
			for (Iterator iterator = this.skillBindings.iterator(); iterator.hasNext();) {
				SkillBinding b = (SkillBinding) iterator.next();

				if (b.getSkillId() != key)
					continue;
				b.clear();
				return;
			}
	}

	public int getCommand() {
		return this.command;
	}

	/**
	 * When no list is set, a new empty list is returned and not stored, so adding to it does not
	 * set any bindings.
	 */
	public final List getSkillBindings() {
		return this.skillBindings == null ? new ArrayList() : this.skillBindings;
	}

	public final void setSkillBindings(List skillBindings) {
		this.skillBindings = skillBindings;
	}

	public final List getSkillSlots() {
		return this.skillSlots == null ? new ArrayList() : this.skillSlots;
	}

	public final int getExtraAttack() {
		return this.extraAttack;
	}

	public final int getTotalAttack() {
		// The set bonus applies only when equipment info and its set info are present. Argument 1
		// selects attack, and getTotalDefense passes 2 for defense.
		int orig = this.equipInfo == null || this.equipInfo.getSetInfo() == null ? 0 : CacheManager.chestRewardTable.getBonus(this.equipInfo.getTypeId(), 1);
		return orig + this.extraAttack;
	}

	public final EquipInfo getEquipInfo() {
		return this.equipInfo;
	}

	public final int getExtraDefense() {
		return this.extraDefense;
	}

	public final int getTotalDefense() {
		int orign = this.equipInfo == null || this.equipInfo.getSetInfo() == null ? 0 : CacheManager.chestRewardTable.getBonus(this.equipInfo.getTypeId(), 2);
		return orign + this.extraDefense;
	}

	public final int getQuality() {
		return this.quality;
	}

	public final boolean isHighQuality() {
		return this.quality == 2;
	}

	public boolean hasExtra() {
		return this.timeLeft > 0L;
	}

	public final boolean isAwakeReady() {
		// Every condition must hold: a non-empty awake config, more than two stars, stage 6,
		// enough attack and awake level 5.
		if (this.awakeConfig != null && !this.awakeConfig.isEmpty() && this.star > 2 && getStage() == 6 && isAttackSufficient() && this.awakeLevel == 5) {
			return true;
		}
		return false;
	}

	public final boolean isAttackSufficient() {
		// The required value is the table's max level for the current awake level and owner army,
		// compared against base attack only.
		int required = CacheManager.heroLevelupTable.getMaxLevel(this.awakeLevel, this.ownerArmy);
		return this.attack >= required;
	}

	public final boolean hasHero() {
		return heroKey != 0L;
	}

	/**
	 * The prop_hero row of this hero's config id; null when the table lacks it.
	 */
	public final BaseInfo getHeroProp() {
		try {
			return (BaseInfo) CacheManager.heroPropTable.get(Integer.valueOf(configId));
		} catch (GameException e) {
			return null;
		}
	}

	public final int getRaceId() {
		BaseInfo prop = getHeroProp();
		return prop != null ? prop.getRaceId() : 0;
	}

	public final int getClassId() {
		BaseInfo prop = getHeroProp();
		return prop != null ? prop.getClassId() : 0;
	}

	/**
	 * The hero type of this hero's race, quality and class; null when none matches.
	 */
	public final HeroType getHeroType() {
		return CacheManager.heroTypeTable.findType(getRaceId(), this.quality, getClassId());
	}

	/**
	 * Element 0 is the attack and element 1 the defense that equipment and set bonus add.
	 */
	public final int[] getAttrBonus() {
		int[] totals = getSkillTotals();
		totals[0] += getTotalAttack();
		totals[1] += getTotalDefense();
		return totals;
	}

	public final int getHeroPower() {
		int[] bonus = getAttrBonus();
		// For example, attack 100 and defense 80 with a bonus of [30, 20] give 230.
		return this.attack + this.defense + bonus[0] + bonus[1];
	}

	public final int getStamina() {
		return this.stamina;
	}

	public final void setStamina(int stamina) {
		this.stamina = stamina;
	}

	public final int getTalent() {
		return this.talent;
	}

	public final void setTalent(int talent) {
		this.talent = talent;
	}

	public final String getTalentName() {
		return TextUtil.getTalentName(this.talent);
	}

	public final void setCamp(byte camp) {
		this.camp = camp;
	}

	public final void setSpeed(int speed) {
		this.speed = speed;
	}

	public final void setHp(int hp) {
		this.hp = hp;
	}

	public final void setEquipments(List equipments) {
		this.equipments = equipments;
	}

	/**
	 * The troops this hero leads; heroes without troops have none.
	 */
	public List getArmProps() {
		return new ArrayList();
	}

	public final boolean isMaxLevel() {
		return this.level >= CacheManager.heroCommonConfigTable.getMaxLevel();
	}

	public final int getMaxSlots() {
		return getSkillSlots().size();
	}

	/**
	 * A hero in battle (state 2) cannot be changed.
	 */
	public final boolean isLocked() {
		return state == 2;
	}

	public final List getEffects() {
		return effects == null ? new ArrayList() : effects;
	}

	public final boolean canUpgrade() {
		return !isMaxLevel() && !isLocked();
	}

	/**
	 * canUp, canGift and canSupport give 1 when the hero can, else 0, so sort orders can subtract
	 * them.
	 */
	public final int canUp() {
		return canUpgrade() ? 1 : 0;
	}

	public final int canGift() {
		return isLocked() ? 0 : 1;
	}

	public final int canSupport() {
		// Only state 0 allows support, while canGift only rules out the locked state 2.
		return state == 0 ? 1 : 0;
	}
}
