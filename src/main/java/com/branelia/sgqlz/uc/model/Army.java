/*
 * Turns a battle log into what the replay and the report show. load builds the four formations
 * from the log's record lists, the events from its soldier groups, the hero effects and slots, and
 * the player's reward. The side questions (whether the player attacked, which formation is his,
 * whether the foe is an NPC) are all answered from the attacking formation's ownership. Every
 * field starts empty, so an Army that was never loaded reports an unfinished battle with no events
 * and no reward.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.AttributeEntry;
import com.branelia.sgqlz.uc.message2.BattleParams;
import com.branelia.sgqlz.uc.message2.GroupInfo;
import com.branelia.sgqlz.uc.message2.ItemGrid;
import com.branelia.sgqlz.uc.message2.ListHolder;
import com.branelia.sgqlz.uc.message2.PairRecord;
import com.branelia.sgqlz.uc.message2.PlayerDetail;
import com.branelia.sgqlz.uc.message2.PlayerInfo2;
import com.branelia.sgqlz.uc.message2.RewardInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * One battle to replay and report: the four formations (attackers, defenders and their
 * reinforcements), the events in order, the result status (1 won, 2 lost, 0 running), the
 * hero effects and the reward.
 */
public final class Army {
	private Formation attackerFormation = new Formation();
	private Formation defenderFormation = new Formation();
	private Formation attackerAltFormation = new Formation();
	private Formation defenderAltFormation = new Formation();
	private List events = new ArrayList();
	private List effects = new ArrayList();
	private List slots = new ArrayList();
	private Reward2 reward = new Reward2();
	private int status;
	/**
	 * The position in the dungeon where the battle was fought; only init sets it, and it is 0
	 * otherwise.
	 */
	private int dungeonX;
	private int dungeonY;

	// A formation holding one unit per record: a record is one player's part of the side (its
	// item id the player, its attribute entries his troop ids and soldier counts). The side
	// belongs to the first record's player; each troop id makes one slot the replay follows,
	// with the soldiers of all the side's records.
	private static Formation formationOf(List records) {
		Formation formation = new Formation();
		List units = new ArrayList();
		// The units list is handed to the formation first and then filled by the loop below.
		formation.setSlots(units);
		if (records != null)
			for (Iterator it = records.iterator(); it.hasNext();) {
				PairRecord record = (PairRecord) it.next();
				if (formation.getCityId() == 0)
					formation.setCityId(Integer.valueOf((int) record.getFirst().getItemId().longValue()));
				formation.addUnit(record);
				List entries = record.getFirst().getExtra().getItems();
				// A record without attribute entries adds no slots.
				for (int i = 0; entries != null && i < entries.size(); i++) {
					AttributeEntry entry = (AttributeEntry) entries.get(i);
					// The count adds the entry's soldiers to the period of any slot found for that
					// troop id, and the old slot is removed before the new one is added. For
					// example, an entry of 50 for a troop whose slot has a period of 100 becomes
					// one slot holding 150; with no slot found, the count is the entry's value
					// alone.
					SlotTimer slot = formation.findSlot(entry.getType().intValue());
					int count = entry.getValue().intValue() + (slot != null ? (int) slot.getPeriod() : 0);
					units.remove(slot);
					units.add(new SlotTimer(new BattleParams().setHp(entry.getType()).setDefense(
							Integer.valueOf(count))));
				}
			}
		return formation;
	}

	/**
	 * Reads a battle log: attackers, defenders, reinforcements and troops make the formations,
	 * each soldier group an event, each building grid a hero effect and each item a hero slot;
	 * the reward is the player's own entry among the log's rewards.
	 */
	public final void load(PlayerInfo2 log) throws GameException {
		// A null status counts as 0, which means running.
		status = log.getStatus() != null ? log.getStatus().intValue() : 0;
		attackerFormation = formationOf(log.getAttackers());
		defenderFormation = formationOf(log.getDefenders());
		attackerAltFormation = formationOf(log.getReinforcements());
		defenderAltFormation = formationOf(log.getTroops());
		// Each list is rebuilt, so loading again replaces the previous battle instead of adding to
		// it.
		events = new ArrayList();
		if (log.getSoldiers() != null)
			for (Object g : log.getSoldiers())
				events.add(new BattleEventText((GroupInfo) g));
		effects = new ArrayList();
		if (log.getBuildings() != null)
			for (Object grid : log.getBuildings())
				effects.add(EffectRecord.fromItemGrid((ItemGrid) grid));
		slots = new ArrayList();
		if (log.getItems() != null)
			for (Object obj : log.getItems()) {
				PlayerDetail d = (PlayerDetail) obj;
				HeroSlot slot = new HeroSlot();
				slot.setHeroId((int) d.getId().longValue());
				slot.setBaseLevel(d.getLevel().intValue());
				slot.setValue(d.getExp().intValue());
				slots.add(slot);
			}
		// The reward is reset, then each hero entry whose detail code equals the player's role id
		// replaces it. The last match wins, and with no match the reward stays empty.
		reward = new Reward2();
		for (Object obj : log.getHeroes()) {
			ListHolder detail = ((RewardInfo) obj).getDetail();
			if (detail != null && detail.getCode().intValue() == SessionData.user.getRoleId())
				reward = Reward2.fromData(detail, false);
		}
	}

	/**
	 * A dungeon battle: the log plus where in the dungeon it was fought.
	 */
	public final void init(PlayerInfo2 log, int x, int y) throws GameException {
		// load runs first and the position is set after it, so a load that throws leaves the old
		// position in place.
		load(log);
		this.dungeonX = x;
		this.dungeonY = y;
	}

	public final Formation getAttackerFormation() {
		return attackerFormation;
	}

	public final Formation getDefenderFormation() {
		return defenderFormation;
	}

	public final Formation getAttackerAltFormation() {
		return attackerAltFormation;
	}

	public final Formation getDefenderAltFormation() {
		return defenderAltFormation;
	}

	/**
	 * The player attacked when the attacking formation is his.
	 */
	public final boolean isPlayerAttack() {
		// Every side test below goes through this one answer, so the self form, the enemy form,
		// the reversed flag and the NPC check all change together.
		return attackerFormation.isOwnedByPlayer();
	}

	public final boolean isFirstSide() {
		return isPlayerAttack();
	}

	public final boolean isReversed() {
		return !isPlayerAttack();
	}

	/**
	 * The compact display fits battles without reinforcements.
	 */
	public final boolean isCompact() {
		// Sums of 0 in both reinforcement formations mean there are no reinforcements.
		return attackerAltFormation.sumUnitAttr() == 0 && defenderAltFormation.sumUnitAttr() == 0;
	}

	public final Formation getSelfForm() {
		return isPlayerAttack() ? attackerFormation : defenderFormation;
	}

	public final Formation getEnemyForm() {
		return isPlayerAttack() ? defenderFormation : attackerFormation;
	}

	public final boolean isNpc() {
		// The enemy counts as an NPC when its formation's city id lies between 1 and 9999.
		return ArmyInfo.isNpcId(getEnemyForm().getCityId());
	}

	public final List getEvents() {
		return events;
	}

	public final List getEffects() {
		return effects;
	}

	/**
	 * The hero slots of the log whose kind matches.
	 */
	public final List getSlots(int kind) {
		// A new list on each call, in the log's slot order.
		List result = new ArrayList();
		for (Iterator it = slots.iterator(); it.hasNext();) {
			HeroSlot slot = (HeroSlot) it.next();
			if (slot.getKind() == kind)
				result.add(slot);
		}
		return result;
	}

	/**
	 * Position in the log's hero slots of the hero with the given id; -1 when it is not there.
	 */
	public final int indexOf(int heroId) {
		for (int i = 0; i < slots.size(); i++) {
			if (((HeroSlot) slots.get(i)).getHeroId() == heroId)
				return i;
		}
		return -1;
	}

	public final Reward2 getReward() {
		return reward;
	}

	/**
	 * True once the player's reward has any entry.
	 */
	public final boolean hasRewards() {
		return !reward.getAllEntries().isEmpty();
	}

	/**
	 * Only status 1 is a win and only status 2 a defeat; any other non-zero status is finished but
	 * neither.
	 */
	public final boolean isWin() {
		return status == 1;
	}

	public final boolean isDefeat() {
		return status == 2;
	}

	public final boolean isFinished() {
		return status != 0;
	}

	/**
	 * Ready to show once it has events.
	 */
	public final boolean isReady() {
		return !events.isEmpty();
	}

	// The formation of a side: true for the attacker.
	private Formation side(boolean attacker) {
		return attacker ? attackerFormation : defenderFormation;
	}

	/**
	 * The side's unit attributes summed; getHpText shows this sum as text, and getTotal and
	 * getHpDetail do the same with the formation's total.
	 */
	public final int getCount(boolean attacker) {
		return side(attacker).sumUnitAttr();
	}

	public final int getTotal(boolean attacker) {
		return side(attacker).getTotal();
	}

	public final String getHpText(boolean attacker) {
		return String.valueOf(getCount(attacker));
	}

	public final String getHpDetail(boolean attacker) {
		return String.valueOf(getTotal(attacker));
	}

	/**
	 * The sounds the replay plays; none are named by the log.
	 */
	public final HashSet getSoundFiles() {
		// A new empty set on each call, so adding to it affects nothing else.
		return new HashSet();
	}
}
