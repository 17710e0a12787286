/*
 * Holds the client-side snapshot of one battle and answers questions about it for the UI.
 * fromMessage builds it from an ActivityState: it sets the id and record, merges the member lists
 * of both sides into TroopGroup2 lists, and collects hero pages and the reinforcement page. update
 * refreshes it from a newer snapshot with the same id and binds hero equipment to the units. The
 * other methods read the record and the troop lists, often comparing ids with SessionData.user, to
 * produce counts, weights, skills, countdown text, roles and permission flags. Most of them
 * dereference battleInfo.getInfo() directly, so they need a record to be set first.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.BattleRules;
import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ActivityState;
import com.branelia.sgqlz.uc.message2.BattleAttackType;
import com.branelia.sgqlz.uc.message2.GroupInfo2;
import com.branelia.sgqlz.uc.message2.HeroRoleType;
import com.branelia.sgqlz.uc.message2.ProfileMessage;
import com.branelia.sgqlz.uc.message2.RankOwner;
import com.branelia.sgqlz.uc.message2.RankPage2;
import com.branelia.sgqlz.uc.message2.TargetMessage;
import com.branelia.sgqlz.uc.ui.dialog.BattleMode;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BattleState {
	/**
	 * Set from the message time in fromMessage. It is the key update uses to accept another
	 * snapshot, and the key for holyFiefTable lookups in the countdown and cancel checks.
	 */
	private long battleId;
	/**
	 * Reinforcement page taken from the message's extra2 field; it stays null when the message has
	 * none.
	 */
	private RankPage2 status;
	/**
	 * TroopGroup2 lists built by mergeEntries, or taken over in update; both stay null until then,
	 * and their getters return a new empty list in that case.
	 */
	private List attackers;
	private List defenders;
	/**
	 * One ListPage per extra entry, with null where an entry has no target, so the positions match
	 * the message entries.
	 */
	private List heroes;
	
	/**
	 * Record wrapping the BattleInfo; getBattleCity returns null when it is absent, but many
	 * queries below assume it is present.
	 */
	private BattleRecord battleInfo;

	
	public BattleInfo getBattleCity() {
		return battleInfo != null ? battleInfo.getInfo() : null;
	}

	/**
	 * The bonus level is read as a time value by getRemainTime and getCountdown; it is 0 when
	 * there is no record.
	 */
	private int getBonusLevelValue() {
		return getBattleCity() != null ? getBattleCity().getBonusLevel()
				: 0;
	}

	public int getCityType() {
		return getBattleCity() != null ? getBattleCity().getWarType() : 0;// 取类型
	}

	public int getRemainTime() {
		// For example, a bonus level of 1000 and a current time of 940 give 60. A bonus level of 0
		// gives 0, and a time already passed gives a negative value.
		return getBonusLevelValue() == 0 ? 0 : getBonusLevelValue() - GameContext.currentTime();
	}

	/**
	 * Chooses the coloured text by war type. Types other than 2, 3 and 4, or a missing record,
	 * give the empty string.
	 */
	public String getStatusText() {
		String str = "";
		if (getBattleCity() != null) {
			int type = getBattleCity().getWarType();// 取类型
			switch (type) {
			case 2:
				str = DateUtil.formatDurationSmart(getRemainTime())
						+ "后围城结束";
				str = TextUtil.color(str, R.color.color24);
				break;
			case 3:
				// For type 3, getCountdown is the bonus level minus the current seconds; zero or
				// less selects the already-started text.
				int c = getCountdown();
				if (c > 0) {
					str = DateUtil.formatDurationSmart(c) + "后自动开战";
					str = TextUtil.color(str, R.color.color24);
				} else
					str = TextUtil.color("战争已自动开启",
							R.color.color24);
				break;
			case 4:
				str = TextUtil.color("战争已自动开启",
						R.color.color24);
				break;
			}
		}
		return str;
	}
	
	/**
	 * Builds exactly the same text as getStatusText, through the same switch and the same colour.
	 */
	public String getStatusTip() {
		String str = "";
		if (getBattleCity() != null) {
			int type = getBattleCity().getWarType();// 取类型
			switch (type) {
			case 2:
				str = DateUtil.formatDurationSmart(getRemainTime())
						+ "后围城结束";
				str = TextUtil.color(str, R.color.color24);
				break;
			case 3:
				int c = getCountdown();
				if (c > 0) {
					str = DateUtil.formatDurationSmart(c) + "后自动开战";
					str = TextUtil.color(str, R.color.color24);
				} else
					str = TextUtil.color("战争已自动开启",
							R.color.color24);
				break;
			case 4:
				str = TextUtil.color("战争已自动开启",
						R.color.color24);
				break;
			}
		}
		return str;
	}

	public boolean isSallyAvailable() {
		// True only in the waiting state, with neither leader an NPC, and with the session user as
		// the attacker leader.
		return BattleRules.isWaiting(getCityType())
				&& !ArmyInfo.isNpc(battleInfo
						.getInfo().getAttackerId())
				&& !ArmyInfo.isNpc(battleInfo
						.getInfo().getDefenderId()) && isSally();
	}
	
	public boolean isMassacreOrDuel() {
		// Compares the record's war type with the massacre and duel attack codes.
		return BattleRules.isWaiting(getCityType())
				&& (battleInfo.getInfo()
						.getWarType() == BattleAttackType.E_BATTLE_MASSACRE_ATTACK.code || battleInfo
						.getInfo().getWarType() == BattleAttackType.E_BATTLE_DUEL_ATTACK.code);
	}

	public boolean isOwnBattle() {
		// True for a finished battle in which the session user leads either side.
		return BattleRules.isFinished(getCityType())
				&& (isSally() || isAttackPhase());
	}

	public List getAttackUnits() {
		// The empty fallback list is not stored, so anything added to it is lost.
		return getBattleCity() != null ? getBattleCity().getAttackers() : new ArrayList();
	}

	public List getDefendUnits() {
		return getBattleCity() != null ? getBattleCity().getDefenders() : new ArrayList();
	}

	public int getDefendValue() {
		// Sums the real value of each defending unit's hero, skipping hero id 0. For example,
		// heroes 5 (30), 0 (99) and 7 (20) give 50. Each unit's getHero() must be non-null.
		List<ArmyUnitFactory> list = getDefendUnits();

		if (!ListUtil.isEmpty(list)) {
			int count = 0;
			for (ArmyUnitFactory unit : list) {
				if (unit.getHero().getHeroId() == 0)
					continue;
				count += unit.getHero().getRealValue();
			}
			return count;
		} else
			return 0;
	}

	public int getAttackValue() {
		// Same summing as getDefendValue, over the attacking units.
		List list = getAttackUnits();
		if (!ListUtil.isEmpty(list)) {
			int count = 0;
			for (ArmyUnitFactory unit : (List<ArmyUnitFactory>) list) {
				if (unit.getHero().getHeroId() == 0)
					continue;
				count += unit.getHero().getRealValue();
			}
			return count;
		} else
			return 0;
	}

	/**
	 * 获得进攻方技能, 去除重复
	 * 
	 * @return
	 */
	public List getAttackSkills() {
		return collectSkills(getAttackUnits());
	}

	/**
	 * 获得防守方技能, 去除重复
	 * 
	 * @return
	 */
	public List getDefendSkills() {
		return collectSkills(getDefendUnits());
	}

	/**
	 * Walks the units in order and reads each hero's bound skills from last to first, keeping the
	 * first skill seen for each id. Units in a main attack or defend role insert their skills at
	 * the front; the others append. After that, taskTable.match over the whole unit list may add
	 * one more skill whose id is not present yet.
	 */
	private static List collectSkills(List list) {
		List skills = new ArrayList();
		if (!ListUtil.isEmpty(list)) {
			List flags = new ArrayList();
			for (Iterator iterator = list.iterator(); iterator.hasNext();) {
				ArmyUnitFactory unit = (ArmyUnitFactory) iterator.next();
				List skillList = unit.getHero().getSkillBindings();

				if (!ListUtil.isEmpty(skillList)) {
					if (unit.getRole() !=  HeroRoleType.HERO_ROLE_ATTACK_MAIN.getValue()
							&& unit.getRole() != HeroRoleType.HERO_ROLE_DEFEND_MAIN.getValue()) {

						// Walking backwards while appending puts a normal unit's skills in reverse
						// order: bound [A, B] becomes B, A.
						for (int i = skillList.size() - 1; i >= 0; --i) {
							SkillBinding skill = (SkillBinding) skillList
									.get(i);
							if (!skill.isBound())
								continue;

							// flags holds skill ids, so a skill repeated on a later unit is
							// skipped.
							if (!flags.contains(skill.getSkillId())) {
								skills.add(skill);

								flags.add(skill.getSkillId());
							}
						}
					} else {
						// 主将技能排在最前
						for (int i = skillList.size() - 1; i >= 0; --i) {
							// Walking backwards while inserting at index 0 keeps a main unit's
							// skills in their original order. Main [C, D] after [B, A] gives C, D,
							// B, A.
							SkillBinding skill = (SkillBinding) skillList
									.get(i);
							if (!skill.isBound())
								continue;

							if (!flags.contains(skill.getSkillId())) {
								skills.add(0, skill);
								flags.add(skill.getSkillId());
							}
						}
					}
				}
			}
			// The match receives the full unit list, not only the skills gathered so far.
			SkillRef ss = CacheManager.taskTable.match(list);
			
			if (ss != null && !flags.contains(ss.getSkillId())) {
				// If the SkillBinding constructor fails, the error is only printed and the list is
				// returned without that skill.
				try {
					skills.add(new SkillBinding(ss.getSkillId()));
				} catch (GameException e) {
					e.printStackTrace();
				}
			}
		}

		return skills;
	}

	/**
	 * 获取进攻方统帅
	 * 
	 * @return
	 */
	public List getAttackCommandSkills() {
		// Returns the available skills of the first attacking unit whose hero is non-null, as that
		// hero returns them. An empty list is returned when there is no such unit.
		List pskills = new ArrayList();
		if (!ListUtil.isEmpty(getAttackUnits())) {
			for (ArmyUnitFactory unit : (List<ArmyUnitFactory>) getAttackUnits()) {
				if (unit.getHero() != null) {
					pskills = unit.getHero().getAvailableSkills();
					break;
				}
			}
		}
		return pskills;
	}

	/**
	 * 获取防守方统帅
	 * 
	 * @return
	 */
	public List getDefendCommandSkills() {
		// Same lookup for the first defending unit with a hero.
		List pskills = new ArrayList();
		if (!ListUtil.isEmpty(getDefendUnits())) {
			for (ArmyUnitFactory unit : (List<ArmyUnitFactory>) getDefendUnits()) {
				if (unit.getHero() != null) {
					pskills = unit.getHero().getAvailableSkills();
					break;
				}
			}
		}
		return pskills;
	}

	public BattleMode getBattleMode() {
		// isSally tests the attacker id and isAttackPhase tests the defender id; the first match
		// wins.
		return isSally() ? BattleMode.sally
				: isAttackPhase() ? BattleMode.attack : BattleMode.ohter;
	}

	/**
	 * 获得battleId
	 * 
	 * @return
	 */
	public long getBattleId() {
		return battleId;
	}

	/**
	 * Adds up the entry counts of every defender group whose user id equals kind, so several
	 * groups of the same player are summed together.
	 */
	public int getDefendCount(int kind) {
		int count = 0;
		if (!ListUtil.isEmpty(defenders)) {
			for (TroopGroup2 troop : (List<TroopGroup2>) defenders) {
				if (kind == troop.getUserId()){
					for (LimitEntry entry : (List<LimitEntry>) troop
							.getItems()) {
						count += entry.getCount();
					}
				}
			}
		}
		return count;
	}

	/**
	 * 加入一场战斗
	 * 
	 * @param fighter
	 */
	public void addFighter(TroopGroup2 fighter) {
		// A group that is neither the first nor the second kind is not added to either side. The
		// target list must already exist, since it is used without a null check.
		if (fighter.isFirstKind()) {
			addEntry(attackers, fighter);
		} else if (fighter.isSecondKind()) {
			addEntry(defenders, fighter);
		}
	}

	/**
	 * Finds the first group with the same user id and type and merges the new entries into it by
	 * entry id, adding their counts; entries not found are appended as the same objects. If
	 * nothing matches, the whole fighter is appended. For example, existing {3:10} plus new {3:5,
	 * 4:2} becomes {3:15, 4:2}.
	 */
	private static void addEntry(List list, TroopGroup2 fighter) {
		for (Iterator iter = list.iterator(); iter.hasNext();) {
			TroopGroup2 f = (TroopGroup2) iter.next();
			if (fighter.getUserId() == f.getUserId() && f.getType() == fighter.getType()) {
				List nlist = fighter.getItems();
				List olist = f.getItems();
				if (!ListUtil.isEmpty(nlist)) {
					for (Iterator newIter = nlist.iterator(); newIter.hasNext();) {
						LimitEntry entry = (LimitEntry) newIter.next();
						boolean find = false;
						for (Iterator oldIter = olist.iterator(); oldIter.hasNext();) {
							LimitEntry oentry = (LimitEntry) oldIter.next();
							if (oentry.getId() != entry.getId())
								continue;
							oentry.setCount(oentry.getCount() + entry.getCount());
							find = true;
							break;
						}

						if (!find)
							olist.add(entry);
					}

				}
				// Returning here also applies when the new group has no items, so a matching
				// fighter is never appended as well.
				return;
			}
		}

		list.add(fighter);
	}

	public void update(BattleState other, List hs) {
		// A null snapshot or one with another id leaves this state unchanged.
		if (other == null || battleId != other.battleId)
			return;

		battleInfo = other.battleInfo;

		// The getters are used, so after an update both lists are non-null even if the other
		// snapshot had none.
		attackers = other.getAttackers();
		defenders = other.getDefenders();

		heroes = other.heroes == null ? new ArrayList() : other.heroes;

		// 绑定hero指挥官
		bindHeroStates(battleInfo.getInfo().getAttackers(), hs);
		bindHeroStates(battleInfo.getInfo().getDefenders(), hs);
	}

	/**
	 * Binds to each unit the first Equipment in heroes with the same hero id; units without a
	 * match stay unbound. Nothing happens when either list is null or empty.
	 */
	private static void bindHeroStates(List battlers, List heroes) {
		if (heroes == null || battlers == null || heroes.isEmpty()
				|| battlers.isEmpty())
			return;

		for (Iterator battlerIter = battlers.iterator(); battlerIter.hasNext();) {
			ArmyUnitFactory b = (ArmyUnitFactory) battlerIter.next();
			for (Iterator heroIter = heroes.iterator(); heroIter.hasNext();) {
				Equipment h = (Equipment) heroIter.next();
				if (b.getHeroId() != h.getHeroId())
					continue;
				b.bindHero(h);
				break;
			}

		}

	}

	public boolean containsSelf(boolean atk) {
		boolean found = false;
		// Uses the session user id, not the role id, to match group owners.
		int lordId = SessionData.user.getUserId();
		List<TroopGroup2> list = atk ? attackers : defenders;

		if (!ListUtil.isEmpty(list)) {
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				TroopGroup2 t = (TroopGroup2) iter.next();
				if (lordId != t.getUserId())
					continue;
				found = true;
				break;
			}
		}
		return found;
	}

	public long getRecordId() {
		// Without a record, the battle id stands in as the record id.
		return battleInfo != null ? battleInfo.getId() : battleId;
	}

	public boolean isAttacker(int boudonId) {
		// An id of 0 never counts as the attacker.
		return boudonId != 0 && battleInfo.getInfo().getAttackerId() == boudonId;
	}

	public BattleRecord getBattleRecord() {
		return battleInfo;
	}
	
	// 恶魔之门增援人数已满时弹出提示
	public boolean checkHelpFull(int kind) {
		boolean ret = false;
		// The check runs only for a target found in holyFiefTable with an NPC attacker; otherwise
		// the result is false and no dialog is shown.
		if (getBattleCity() != null && CacheManager.holyFiefTable.hasFief(Long.valueOf(getBattleCity().getTargetId())) && ArmyInfo.isNpc(getBattleCity().getAttackerId())) {
			boolean full = false;
			if (getBattleCity() != null
					&& CacheManager.holyFiefTable.hasFief(Long.valueOf(getBattleCity().getTargetId()))) {
				CityGeoInfo geoInfo = getBattleCity().getTargetInfo();

				if (geoInfo != null) {
					List<Integer> impList = new ArrayList<Integer>();
					List<TroopGroup2> defendS = defenders;

					// Collects the distinct defender owners other than the session user; defenders
					// must be non-null here.
					for (TroopGroup2 troop : defendS) {
						if (troop.getUserId() != SessionData.user
								.getUserId() && !impList.contains(troop.getUserId())) {
							impList.add(troop.getUserId());
						}
					}
					// A player already among them is never refused. For example, with 3 allowed
					// helpers and others {11, 12, 13}, kind 14 is full and kind 12 is not.
					full = impList.contains(kind) ? false : impList.size() < geoInfo.getMaxHelpers() ? false : true;
				}
			}
			if (full) {
				CityGeoInfo geoInfo = getBattleCity().getTargetInfo();
				// The dialog is shown as a side effect before returning true, which tryAddSupport
				// relies on.
				GameContext.getController().showAskFull(
						"援助失败",
						"本场恶魔之门的战斗人数已经满了", "该领地恶魔之门最多允许"
								+ geoInfo.getMaxHelpers() +"名玩家增援",null, false);
				ret = true;
			}
		}
		return ret;
	}

	/**
	 * 获得进攻方
	 * 
	 * @return
	 */
	public List getAttackers() {
		// Like getDefenders, this returns a new unstored list when the field is null.
		return attackers == null ? new ArrayList() : attackers;
	}

	public boolean isHelper(int boudonId) {
		// A helper has a group on either side but is not the attacker or defender leader; this
		// needs a record.
		return (containsKind(boudonId, attackers) || containsKind(
				boudonId, defenders))
				&& boudonId != battleInfo.getInfo().getAttackerId()
				&& boudonId != battleInfo.getInfo().getDefenderId();
	}

	/**
	 * Returns true on the first group whose user id equals kind, and false for a null or empty
	 * list.
	 */
	private static boolean containsKind(int kind, List list) {
		if (!ListUtil.isEmpty(list)) {
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				TroopGroup2 t = (TroopGroup2) iter.next();
				if (t.getUserId() == kind)
					return true;
			}

		}
		return false;
	}

	/**
	 * 获取防守方
	 * 
	 * @return
	 */
	public List getDefenders() {
		return defenders == null ? new ArrayList() : defenders;
	}

	/**
	 * 获取增援
	 * 
	 * @return
	 */
	public RankPage2 getReinforcements() {
		return status;
	}

	public boolean isSally() {
		// Compares the session user id with the attacker leader id, while isAttacker compares the
		// role id.
		return SessionData.user.getUserId() == battleInfo
				.getInfo().getAttackerId();
	}

	public boolean isAttackPhase() {
		return SessionData.user.getUserId() == battleInfo
				.getInfo().getDefenderId();
	}

	public int getAttackTotalCount() {
		// The primary plus secondary counts; groups that are neither add nothing.
		return sumCounts(attackers) + sumCountsG(attackers);
	}

	public int getDefendTotalCount() {
		return sumCounts(defenders) + sumCountsG(defenders);
	}

	public long getAttackTotalWeight() {
		// For example, a primary entry with weight 4 and count 100 plus a secondary entry with
		// weight 2 and count 50 gives 500.
		return sumWeighted(attackers) + sumWeightedG(attackers);
	}

	public long getDefendTotalWeight() {
		return sumWeighted(defenders) + sumWeightedG(defenders);
	}

	/**
	 * Counts only primary attacker groups, whose units are the ones fighting; secondary groups are
	 * counted as waiting in the next method.
	 */
	public int getAttackFightingCount() {
		int count = 0;
		if (attackers != null && !attackers.isEmpty()) {
			for (TroopGroup2 single : (List<TroopGroup2>) attackers) {
				if (single.isPrimary()){
					for (LimitEntry limit : (List<LimitEntry>) single
							.getItems()) {
						count += limit.getCount();
					}
				}
			}

		}
		return count;
	}

	/**
	 * Counts only secondary attacker groups.
	 */
	public int getAttackWaitingCount() {
		int count = 0;
		if (attackers != null && !attackers.isEmpty()) {
			for (TroopGroup2 single : (List<TroopGroup2>) attackers) {
				if (single.isSecondary()) {
					for (LimitEntry limit : (List<LimitEntry>) single
							.getItems()) {
						count += limit.getCount();
					}

				}
			}

		}
		return count;
	}

	/**
	 * Counts only primary defender groups.
	 */
	public int getDefendFightingCount() {
		int count = 0;
		if (defenders != null && !defenders.isEmpty()) {
			for (TroopGroup2 single : (List<TroopGroup2>) defenders) {
				if (single.isPrimary()) {
					for (LimitEntry limit : (List<LimitEntry>) single
							.getItems()) {
						count += limit.getCount();
					}
				}
			}

		}
		return count;
	}

	/**
	 * Counts only secondary defender groups.
	 */
	public int getDefendWaitingCount() {
		int count = 0;
		if (defenders != null && !defenders.isEmpty()) {
			for (TroopGroup2 single : (List<TroopGroup2>) defenders) {
				if (single.isSecondary()){
					for (LimitEntry limit : (List<LimitEntry>) single
							.getItems()) {
						count += limit.getCount();
					}
				}
			}

		}
		return count;
	}

	/**
	 * Adds the entry counts of primary groups only; sumCountsG does the same for secondary groups.
	 */
	private static int sumCounts(List battlers) {
		int count = 0;
		if (battlers == null || battlers.isEmpty())
			return count;

		for (Iterator iter = battlers.iterator(); iter.hasNext();) {
			TroopGroup2 battler = (TroopGroup2) iter.next();
			if (battler.isPrimary()){
				for (Iterator entryIter = battler.getItems().iterator(); entryIter.hasNext();) {
					LimitEntry entry = (LimitEntry) entryIter.next();
					count += entry.getCount();
				}
			}
		}

		return count;
	}

	/**
	 * Weight is the detail weight times the count, summed into a long for primary groups; each
	 * entry's getDetail() must be non-null.
	 */
	private static long sumWeighted(List battlers) {
		long count = 0L;

		if (battlers == null || battlers.isEmpty())
			return count;

		for (Iterator iter = battlers.iterator(); iter.hasNext();) {
			TroopGroup2 battler = (TroopGroup2) iter.next();
			if (battler.isPrimary())
			{
				for (Iterator entryIter = battler.getItems().iterator(); entryIter.hasNext();) {
					LimitEntry entry = (LimitEntry) entryIter.next();
					count += entry.getDetail().getWeight() * entry.getCount();
				}
			}
		}

		return count;
	}

	private static int sumCountsG(List battlers) {
		int count = 0;

		if (battlers == null || battlers.isEmpty())
			return count;

		for (Iterator iter = battlers.iterator(); iter.hasNext();) {
			TroopGroup2 battler = (TroopGroup2) iter.next();
			if (battler.isSecondary()) {
				for (Iterator entryIter = battler.getItems().iterator(); entryIter.hasNext();) {
					LimitEntry entry = (LimitEntry) entryIter.next();
					count += entry.getCount();
				}

			}
		}

		return count;
	}
	
	/**
	 * Same weighting as sumWeighted, for secondary groups.
	 */
	private static long sumWeightedG(List battlers) {
		long count = 0L;

		if (battlers == null || battlers.isEmpty())
			return count;

		for (Iterator iter = battlers.iterator(); iter.hasNext();) {
			TroopGroup2 battler = (TroopGroup2) iter.next();
			if (battler.isSecondary())
			{
				for (Iterator entryIter = battler.getItems().iterator(); entryIter.hasNext();) {
					LimitEntry entry = (LimitEntry) entryIter.next();
					count += entry.getDetail().getWeight() * entry.getCount();
				}
			}
		}

		return count;
	}

	/**
	 * Returns null for a null message. The parsing calls it makes may throw GameException.
	 */
	public static BattleState fromMessage(ActivityState message)
			throws GameException {
		BattleState state = null;

		if (message != null) {
			state = new BattleState();

			// The message time is used as the battle id.
			state.battleId = message.getTime();
			state.battleInfo = BattleRecord.fromInfo(message
					.getInfo().getExtra());

			GroupInfo2 attackers = message.getPos1();
			GroupInfo2 defenders = message.getPos2();

			// pos1 becomes the attackers and pos2 becomes the defenders.
			state.attackers = mergeEntries(attackers);
			state.defenders = mergeEntries(defenders);

			
			List heroes = new ArrayList();

			// 每个条目对应一个hero, 没有hero时为null
			if (message.hasExtra()) {
				List<TargetMessage> ts = message.getExtra().getEntries();

				for (Iterator<TargetMessage> iter = ts.iterator(); iter.hasNext();) {
					TargetMessage t = iter.next();
					RankOwner r = t.getTarget();
					// Adding null for an entry without a target keeps the heroes index equal to
					// the entry index.
					ListPage page = r == null ? null : new ListPage();
					if (page != null) {
						// The target level becomes the page number; items are set only when the
						// target has info.
						page.setPage(r.getLevel().intValue());

						if (r.hasInfo()) {
							page.setItems(LimitEntry.listFromResponse(r
									.getInfo()));
						}
					}

					heroes.add(page);
				}

			}
			state.heroes = heroes;

			// 增援
			if (message.hasExtra2()) {
				// Without extra2, status stays null.
				state.status = message.getExtra2();
			}

		}

		return state;
	}
	
	/**
	 * True if any attacking unit's hero has at least one skill binding, bound or not; false
	 * without a record, info or attackers.
	 */
	public boolean hasAttackSkills() {
		List<ArmyUnitFactory> glist = new ArrayList();

		if (battleInfo != null && battleInfo.getInfo() != null && battleInfo.getInfo().getAttackers().size() > 0)
			glist = battleInfo != null && battleInfo.getInfo() != null ? battleInfo
					.getInfo().getAttackers() : new ArrayList();

		
		for (ArmyUnitFactory unit : glist) {
			List<SkillBinding> szSet = unit.getHero().getSkillBindings();
			
			if (szSet != null && szSet.size() > 0)
			
				return true;			
		}
		
		return false;
	}

	/**
	 * Converts each member and skips the null results. Groups whose first item's template is
	 * mergeable collapse into the first such group, whose first entry's count grows by each later
	 * group's first entry count. For example, mergeable counts 5, 7 and 3 give one group of 15.
	 * Other groups are appended unchanged, and the template lookup must find the item.
	 */
	private static List mergeEntries(GroupInfo2 group) throws GameException {
		List<TroopGroup2> battlers = new ArrayList<TroopGroup2>();
		if (group != null && group.hasMembers()){
			List list = group.getMembers();
			TroopGroup2 mentry = null;
			for (Iterator iter = list.iterator(); iter.hasNext();) {
				ProfileMessage msg = (ProfileMessage) iter.next();
				TroopGroup2 troop = TroopGroup2.fromMessage(msg.getDetail());

				if (troop != null){
					if (!troop.getItems().isEmpty()){
						ItemTemplate item = (ItemTemplate) CacheManager.propTroopTable
								.get(Integer.valueOf(((LimitEntry) troop.getItems()
										.get(0)).getId()));
						boolean mergable = item.isMergeable();

						if (mergable) {
							if (mentry == null) {
								battlers.add(troop);
								mentry = troop;
							} else {
								// 合并
								LimitEntry mle = (LimitEntry) mentry.getItems().get(0);
								// The current count is read before setCount replaces it.
								int mcount = ((LimitEntry) mentry.getItems().get(0)).getCount();
								
								mle.setCount(((LimitEntry) troop.getItems().get(0)).getCount()
										+ mcount);
							}
						} else
							battlers.add(troop);
					}else
						battlers.add(troop);
				}
			}

		}
		return battlers;
	}
	

	/**
	 * The attacker leader can always manage. Otherwise the source army must be a non-NPC. Then
	 * either the current slot holds that army and not the defender, or the army shares the user's
	 * country, the defender is not an NPC, and the target army's country differs from the user's.
	 */
	public boolean canManageAttack(){
		boolean force = true;
		if (battleInfo.getInfo().getAttackerId() != SessionData.user.getUserId()){
			ShopSlot slot = SessionData.techManager.getCurrent();
			ArmyInfo sally = battleInfo.getInfo().getSourceArmy();
			if (sally == null || ArmyInfo.isNpc(sally
					.getId().intValue()))
				force = false;
			else if ((slot != null && slot.hasHero(sally
					.getId().intValue()) && !slot.hasHero(battleInfo.getInfo()
					.getDefenderId()))
					|| (sally.getCountry().intValue() == SessionData.user
							.getCountry().intValue() && !ArmyInfo.isNpc(battleInfo
							.getInfo().getDefenderId()) && !SessionData.user.getCountry()
							.equals(battleInfo.getInfo().getTargetArmy().getCountry())))
				force = true;
			else
				force = false;
		}
		return force;
	}
	
	/**
	 * Mirror of canManageAttack for the defending side, using the target army and the attacker id.
	 */
	public boolean canManageDefend(){
		boolean force = true;
		if (battleInfo.getInfo().getDefenderId() != SessionData.user.getUserId()){
			ShopSlot slot = SessionData.techManager.getCurrent();
			ArmyInfo sally = battleInfo.getInfo().getTargetArmy();
			if (sally == null || ArmyInfo.isNpc(sally
					.getId().intValue()))
				force = false;
			else if ((slot != null && slot.hasHero(sally
					.getId().intValue()) && !slot.hasHero(battleInfo.getInfo().getAttackerId()))
					|| (sally.getCountry().intValue() == SessionData.user
							.getCountry().intValue() && !ArmyInfo.isNpc(battleInfo
							.getInfo().getAttackerId()) && battleInfo.getInfo().getSourceArmy()
							.getCountry().intValue() != SessionData.user.getCountry().intValue()))
				force = true;
			else
				force = false;
		}
		return force;
	}
		
	/**
	 * The branches are tested in order. A null or NPC source army is refused. Next come the slot
	 * condition with camp type 2 and the country condition with camp type 1. Finally, an army id
	 * equal to the user's role id allows the cancel.
	 */
	public boolean canCancelAttack() {
		boolean force = false;
		ShopSlot slot = SessionData.techManager.getCurrent();
		ArmyInfo sally = battleInfo.getInfo().getSourceArmy();
		CityGeoInfo geo = null;
		try {
			// A failed lookup is only printed; geo stays null, which turns off both camp-type
			// branches.
			geo = (CityGeoInfo) CacheManager.holyFiefTable
					.get(Long.valueOf(battleId));
		} catch (GameException e) {
			e.printStackTrace();
		}

		if (sally == null || ArmyInfo.isNpc(sally.getId()
				.intValue())) {
			force = false;
		} else if (slot != null && slot.hasHero(sally.getId().intValue())
				&& !slot.hasHero(battleInfo.getInfo().getDefenderId())
				&& geo != null
				&& geo.getCampType() == 2) {
			force = true;
		} else if (sally.getCountry().intValue() == SessionData.user.getCountry()
				.intValue()
				&& !SessionData.user.getCountry().equals(battleInfo.getInfo().getTargetArmy().getCountry())
				&& geo != null
				&& geo.getCampType() == 1) {
			force = true;
		} else if (sally.getId().intValue() == SessionData.user.getRoleId()) {
			force = true;
		}

		return force;

	}
	
	/**
	 * Same order as canCancelAttack, for the target army. Here only a null army is refused, with
	 * no NPC test.
	 */
	public boolean canCancelDefend() {
		
		boolean force = false;
		ShopSlot slot = SessionData.techManager.getCurrent();
		ArmyInfo sally = battleInfo.getInfo().getTargetArmy();
		
		CityGeoInfo geo = null;
		try {
			geo = (CityGeoInfo) CacheManager.holyFiefTable
					.get(Long.valueOf(battleId));
		} catch (GameException e) {
			e.printStackTrace();
		}
		
		if (sally == null) {
			force = false;
		} else if (slot != null && slot.hasHero(sally.getId().intValue())
				&& !slot.hasHero(battleInfo.getInfo().getAttackerId())
				&& geo != null
				&& geo.getCampType() == 2) {
			force = true;
		} else if (sally.getCountry().intValue() == SessionData.user
				.getCountry().intValue()
				&& battleInfo.getInfo().getSourceArmy().getCountry()
						.intValue() != SessionData.user.getCountry().intValue()
				&& geo != null
				&& geo.getCampType() == 1) {
			force = true;
		} else if (sally.getId().intValue() == SessionData.user.getRoleId()) {
			force = true;
		}
		return force;
	}
	
	public String getBattleName() {
		// The empty string is returned without a record or info; otherwise the suffix is appended
		// to the type name.
		if(battleInfo == null)
			return "";
		
		return battleInfo.getInfo() == null ? "" : (battleInfo.getInfo()
				.getTypeName() + "战");
	}
	
	/**
	 * War type 2 gives the siege time plus the bonus level minus the current seconds, and type 3
	 * gives the bonus level minus the current seconds; any other type gives 0. For example, a
	 * siege time of 600, a bonus level of 1000 and a current time of 1500 give 100.
	 */
	public int getCountdown() {
		int time = 0;
		int phase = battleInfo.getInfo().getWarType();
		if(2 == phase){
			// This dictionary value is the siege time used unless the battle id has a fief whose
			// target info is a CityGeoInfo.
			int totalTime = CacheManager.dictTable.getInt(1409, 31);
			if (CacheManager.holyFiefTable.hasFief(Long.valueOf(battleId))) {
				BaseConfig ownCity = battleInfo.getInfo().getTargetInfo();
				if (ownCity != null) {
					if (ownCity instanceof CityGeoInfo){
						CityGeoInfo geoInfo = (CityGeoInfo) ownCity;
						if(geoInfo !=null)
							totalTime = geoInfo.getSiegeTime();
					}
				}
			}
			time = totalTime + battleInfo.getInfo().getBonusLevel() - (int)(GameContext.currentTimeMillis() / 1000);
		}else if (3 == phase){
			time = battleInfo.getInfo().getBonusLevel() - (int)(GameContext.currentTimeMillis() / 1000);
		}
	
		return time;
	}

	public boolean isAttacker() {
		// Uses the role id; a role id of 0 is never the attacker.
		return isAttacker(SessionData.user.getRoleId());
	}

	public boolean isDefender() {
		int id = SessionData.user.getRoleId();
		// A role id of 0 never matches the defender.
		return id != 0 && battleInfo.getInfo().getDefenderId() == id;
	}

	/**
	 * The user is neither side's leader nor a helper.
	 */
	public boolean isNeutral() {
		// Needs a record, because isHelper reads the leader ids.
		return !isAttacker() && !isDefender() && !isHelper(SessionData.user.getRoleId());
	}

	public boolean canAssist() {
		return isNeutral();
	}

	/**
	 * True (after an alert) when the helpers are full, false when the user may add support.
	 */
	public boolean tryAddSupport(int kind) {
		// Delegates to checkHelpFull, which shows the dialog itself.
		return checkHelpFull(kind);
	}

	/**
	 * The groups a player has in this battle, on both sides.
	 */
	public int countTroopsOfSide(int kind) {
		// Counts groups, not units. A player with two attacker groups and one defender group gives
		// 3.
		int count = 0;
		for (Iterator it = getAttackers().iterator(); it.hasNext();)
			if (((TroopGroup2) it.next()).getUserId() == kind)
				count++;
		for (Iterator it = getDefenders().iterator(); it.hasNext();)
			if (((TroopGroup2) it.next()).getUserId() == kind)
				count++;
		return count;
	}

	public boolean isParticipant(int kind) {
		// True when the player owns at least one group on either side.
		return countTroopsOfSide(kind) > 0;
	}

	/**
	 * Gold to heal the attackers' wounded: their total weight.
	 */
	public long getAttackRecoverCost() {
		// Equals the primary plus secondary attacker weights.
		return getAttackTotalWeight();
	}

	public long getDefendRecoverCost() {
		// Equals the primary plus secondary defender weights.
		return getDefendTotalWeight();
	}
}
