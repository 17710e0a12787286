/*
 * Gathers one formation's data: skill ids, units as PairRecord pairs, timed slots, hero items and
 * attack totals. A city id ties it to a player, another user or an NPC. addUnit also records every
 * distinct attribute type its units carry. computeResult walks those types, the units and a list
 * of rate groups to fill the shared result list with one averaged rate per attribute-type pair.
 * The other methods look up, sum or collect names from the stored lists, and getCity resolves the
 * owner through SessionData or CacheManager.
 */
package com.branelia.sgqlz.uc.model;

import android.text.TextUtils;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.AttributeEntry;
import com.branelia.sgqlz.uc.message2.PairRecord;
import com.branelia.sgqlz.uc.message2.RankList2;
import com.branelia.sgqlz.uc.message2.ThreeValueMessage;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class Formation {

	private int cityId;

	/**
	 * Created lazily by addSkill and null until the first skill is added, so readers check for
	 * emptiness before use.
	 */
	private List skillIds;

	private List items;

	private List slots;

	private List units;

	private List extraUnits;

	private RankList2 result;

	private Badge info;

	private long timestamp;

	private Calculator calculator;

	private List groups;

	private int deathCount = 0;

	private int bonusAttack = 0;
	
	private int baseAttack  = 0;

	/**
	 * Distinct attribute types seen across all added units, kept in first-seen order;
	 * computeResult loops over it in its outermost loop.
	 */
	private ArrayList attributeIds;

	/**
	 * Both lists are built here so addUnit and computeResult can write to them without null
	 * checks.
	 */
	public Formation() {
		result = new RankList2();
		attributeIds = new ArrayList();
	}

	public Badge getInfo() {
		return info;
	}

	public void addSkill(int skillId) {
		if (skillIds == null) {
			skillIds = new ArrayList();
		}
		// The int is autoboxed, so contains compares by value and a repeated skill id is ignored.
		if (!skillIds.contains(skillId))
			skillIds.add(skillId);
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setInfo(Badge info) {
		this.info = info;
	}

	/**
	 * Null is ignored, and a unit already in the list (by equals) is not added twice. Its
	 * attribute types are still scanned, so any new type it carries is still added to
	 * attributeIds.
	 */
	public void addUnit(PairRecord item) {
		if (item == null) {
			return;
		}
		if (units == null) {
			units = new ArrayList();
		}
		if (!units.contains(item)) {
			units.add(item);
		}
		if (item.getFirst().hasExtra()
				&& item.getFirst().getExtra().hasItems()) {
			for (int i = 0; i < item.getFirst().getExtra().getItems().size(); i++) {
				if (!attributeIds
						.contains(item.getFirst().getExtra().getItems()
								.get(i).getType()))
					attributeIds.add(item.getFirst().getExtra().getItems()
							.get(i).getType());
			}
		}
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public void setSlots(List slots) {
		this.slots = slots;
	}

	/**
	 * Linear scan that returns the value of the first HeroSlot whose id matches, or -1 when items
	 * is null, empty or has no match.
	 */
	public int findItemValue(long id) {
		if (items == null || items.isEmpty())
			return -1;
		for (int i = 0; i < items.size(); i++) {
			if (((HeroSlot) items.get(i)).getId() == id)
				return ((HeroSlot) items.get(i)).getValue();
		}
		return -1;
	}

	/**
	 * Same linear scan over slots, returning the first SlotTimer with the id, or null.
	 */
	public SlotTimer findSlot(int id) {
		if (ListUtil.isEmpty(slots))
			return null;
		for (int i = 0; i < slots.size(); i++) {
			if (((SlotTimer) slots.get(i)).getId() == id)
				return (SlotTimer) slots.get(i);
		}
		return null;
	}

	public RankList2 getResult() {
		return result;
	}

	// Weighted average of each attribute value over the units, per attribute type
	public void computeResult(List groups) {
		this.groups = groups;
		List positions = units;
		List types = this.groups;
		RankList2 result = this.result;
		int sum = 0;
		// The result list is replaced before the guard below, so input that returns early leaves
		// an empty list rather than the previous results.
		result.setItems(new ArrayList());
		if (ListUtil.isEmpty(attributeIds) || ListUtil.isEmpty(positions)
				|| ListUtil.isEmpty(types)
				|| ListUtil.isEmpty(((RankList2) types.get(0)).getItems()))
			return;
		// One candidate entry per pair of an attribute type from attributeIds and a type from
		// AttrIds.types, with first holding the attribute type and second holding the AttrIds
		// type.
		for (int k = 0; k < attributeIds.size(); k++) {
			for (int m = 0; m < AttrIds.types.length; m++) {
				sum = 0;
				int total = 0;
				ThreeValueMessage item = new ThreeValueMessage();
				item.setSecond(Integer.valueOf(AttrIds.types[m]));
				item.setFirst((Integer) attributeIds.get(k));
				for (int i = 0; i < positions.size(); i++) {
					if (((PairRecord) positions.get(i)).hasFirst()
							&& ((PairRecord) positions.get(i)).getFirst().hasExtra()
							&& ((PairRecord) positions.get(i)).getFirst().getExtra()
									.hasItems()) {
						for (int n = 0; n < ((PairRecord) positions.get(i))
								.getFirst().getExtra().getItems().size(); n++) {
							if (((Integer) attributeIds.get(k)).intValue() == ((PairRecord) positions
									.get(i)).getFirst().getExtra().getItems().get(n).getType()
									.intValue()) {
								// The unit's raw value counts toward the divisor even if no group
								// rate matches below, so such a unit lowers the average.
								total += ((PairRecord) positions
										.get(i)).getFirst().getExtra().getItems().get(n).getValue()
										.intValue();
								// A group applies to a unit when the group's typeValue equals the
								// unit's count. Only the first such group that has items is
								// scanned, because of the break after its loop.
								for (int h = 0; h < types.size(); h++) {
									if (((PairRecord) positions.get(i))
											.getFirst().getCount().intValue() == ((RankList2) types
											.get(h)).getTypeValue().intValue()
											&& ((RankList2) types.get(h))
													.hasItems()) {
										for (int l = 0; l < ((RankList2) types
												.get(h)).getItems().size(); l++) {
											ThreeValueMessage type = ((ThreeValueMessage) (((RankList2) types
													.get(h)).getItems().get(l)));
											if (type.getSecond().intValue() == AttrIds.types[m]
													&& type.getFirst()
															.intValue() == ((Integer) attributeIds
													.get(k)).intValue()) {
												int rate = type.getThird();
												sum += ((PairRecord) positions
														.get(i)).getFirst()
														.getExtra().getItems().get(n).getValue()
														.intValue() * rate;
											}
										}
										break;
									}
								}
							}
						}
					}
				}
				// A pair that no unit carries has total 0 and gets no entry, which also keeps the
				// division below from dividing by zero.
				if (total == 0)
					continue;
				// This is an integer average of the rates, weighted by value. Example: values 10
				// and 30 with rates 2 and 4 give sum 20 + 120 = 140 and total 40, and 140 / 40 is
				// stored as 3.
				item.setThird(Integer.valueOf(sum / total));
				result.getItems().add(item);
			}
		}
	}

	/**
	 * Clears the list object that setSlots stored, so any caller that still holds that same list
	 * also sees it emptied.
	 */
	public void clearSlots() {
		if (ListUtil.isEmpty(slots))
			return;
		slots.clear();
	}

	public void setExtraUnits(List extraUnits) {
		this.extraUnits = extraUnits;
	}

	public boolean hasSkill(int skillId) {
		if (ListUtil.isEmpty(skillIds))
			return false;
		return skillIds.contains(Integer.valueOf(skillId));
	}

	public List getSlots() {
		return slots;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public void setBonusAttack(int bonusAttack) {
		this.bonusAttack = bonusAttack;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setBaseAttack(int baseAttack) {
		this.baseAttack = baseAttack;
	}

	/**
	 * Only the first call builds the calculator, using the cityId and skillIds held at that
	 * moment; later calls are ignored even with a different list, so those fields must be set
	 * beforehand.
	 */
	public void initCalculator(List extraUnits) {
		if (calculator != null)
			return;
		this.calculator = new Calculator(extraUnits, cityId, skillIds);
	}

	public List getItems() {
		return items;
	}

	/**
	 * NPC ids load from npcClientPropTable. The current user's own id is converted from the
	 * session. Any other id is resolved through userCache. A GameException is printed and the
	 * method returns null.
	 */
	public ArmyInfo getCity() {
		ArmyInfo playerStats = null;
		try {
			if (!ArmyInfo.isNpcId(cityId)) {
				if (SessionData.user.getRoleId() == cityId)
					playerStats = SessionData.user.toProto();
				else
					playerStats = CacheManager.userCache.resolveUser(cityId);
			} else {
				playerStats = CacheManager.npcClientPropTable.loadFile(cityId);
			}
		} catch (GameException e) {
			e.printStackTrace();
		}
		return playerStats;
	}

	public int getCityId() {
		return cityId;
	}

	public List getSkillIds() {
		return skillIds;
	}

	public Calculator getCalculator() {
		return calculator;
	}

	/**
	 * Gathers each non-empty hero icon from items. Then, for each slot whose id has a template in
	 * propTroopTable, it adds that template's non-empty icon, extra, tag and group strings. The
	 * set drops duplicates, and slots with no template are skipped.
	 */
	public HashSet collectNames() throws GameException {
		HashSet names = new HashSet();
		if (this.items != null && !this.items.isEmpty())
			for (HeroSlot it : (List<HeroSlot>) this.items) {
				BaseInfo hero = it.getBaseInfo();
				if (TextUtils.isEmpty(hero.getIcon()))
					continue;
				names.add(hero.getIcon());
			}

		if (ListUtil.isEmpty(slots))
			return names;
		for (SlotTimer st : (List<SlotTimer>) slots) {
			ItemTemplate temp = (ItemTemplate) CacheManager.propTroopTable.get(Integer.valueOf(st
					.getId()));
			if (temp != null) {
				String icon = temp.getIcon();
				if (!TextUtils.isEmpty(icon))
					names.add(icon);
				String sk = temp.getExtra();
				if (!TextUtils.isEmpty(sk))
					names.add(sk);
				String quality = temp.getTag();
				if (!TextUtils.isEmpty(quality))
					names.add(quality);
				String atlas = temp.getGroup();
				if (!TextUtils.isEmpty(atlas))
					names.add(atlas);
			}
		}
		return names;
	}

	/**
	 * Sums getPeriod over all slots; returns 0 when there are none.
	 */
	public int sumSlotValue() {
		if (ListUtil.isEmpty(slots))
			return 0;
		int sum = 0;
		for (SlotTimer s : (List<SlotTimer>) slots) {
			sum += s.getPeriod();
		}
		return sum;
	}

	/**
	 * Adds up every attribute entry value of every unit, skipping units whose entry list is empty;
	 * returns 0 with no units.
	 */
	public int sumUnitAttr() {
		if (ListUtil.isEmpty(units))
			return 0;
		int attr = 0;

		for (PairRecord pair : (List<PairRecord>) units) {
			List entries = pair.getFirst().getExtra().getItems();
			if (ListUtil.isEmpty(entries))
				continue;
			for (AttributeEntry e : (List<AttributeEntry>) entries)
				attr += e.getValue().intValue();
		}
		return attr;
	}

	/**
	 * Looks for the current user's role id among the stored skill ids.
	 */
	public boolean containsPlayerSkill() {
		if (ListUtil.isEmpty(skillIds))
			return false;
		return skillIds.contains(Integer.valueOf(SessionData.user.getRoleId()));
	}

	public boolean isOwnedByPlayer() {
		return SessionData.user.getRoleId() == cityId;
	}

	/**
	 * Adds both parts with no restriction check. The two getters below return a part only when
	 * getCity reports the city as not restricted. Note that getBaseBonus returns bonusAttack and
	 * getBonus returns baseAttack.
	 */
	public int getTotal() {
		return baseAttack + bonusAttack;
	}

	public int getBaseBonus() {
		return !getCity().isRestricted() ? bonusAttack : 0;
	}

	public int getBonus() {
		return !getCity().isRestricted() ? baseAttack : 0;
	}
}
