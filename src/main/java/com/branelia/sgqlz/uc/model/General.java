/*
 * Builds one campaign general from a template in CacheManager.propActTable, its skill rows from
 * propActSpoilsTable and the troops of the given list whose level matches its id, summing their
 * map depths as totalAttack. Later calls to update apply server rank data: they replace the flag
 * bits, push progress into matching troops and set level and rank. Other methods count hard-mode
 * troops, pick the troop with the highest campaign id, turn the skill rows into a Reward2, or
 * check the template's time window against GameContext time. Equality and hashing use only the
 * general id.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HonorRankList;
import com.branelia.sgqlz.uc.message2.OrderInfo;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class General {

	private BattleRecord template;

	private int generalId;

	private int totalAttack;

	private int flags = 0;

	private List skillEntries;

	private int level;

	private int rank;

	private ArrayList troops;

	/**
	 * Keeps only troops whose level equals this id. Troops without map info are still kept but add
	 * nothing to totalAttack.
	 */
	public General(int id, ArrayList troops) throws GameException {
		this.template = (BattleRecord) CacheManager.propActTable.get(Integer.valueOf(id));
		this.generalId = this.template.getId();
		this.skillEntries = CacheManager.propActSpoilsTable
				.getList((long) id);
		this.troops = new ArrayList();
		Iterator it = troops.iterator();
		while (it.hasNext()) {
			CampaignInfo ct = (CampaignInfo) it.next();
			if (ct.getLevelInfo().getLevel() != id)
				continue;
			this.troops.add(ct);

			if (ct.getMapInfo() == null)
				continue;
			this.totalAttack += ct.getMapInfo().getDepth();
		}
	}

	public int getId() {
		return this.generalId;
	}

	/**
	 * Returns the first troop with the campaign id, or null.
	 */
	public CampaignInfo findTroop(int troopId) {
		for (Iterator iterator = this.troops.iterator(); iterator.hasNext();) {
			CampaignInfo ct = (CampaignInfo) iterator.next();
			if (ct.getCampaignId() == troopId) {
				return ct;
			}
		}
		return null;
	}

	/**
	 * Flags are overwritten with the page size, not merged. Orders whose id matches no troop are
	 * skipped.
	 */
	public void update(HonorRankList ranks) {
		this.flags = ranks.getPageSize();
		if (ranks.hasItems()) {
			for (OrderInfo ri : (List<OrderInfo>) ranks.getItems()) {
				CampaignInfo troop = findTroop(ri.getOrderId().intValue());
				if (troop == null)
					continue;
				troop.applyProgress(ri);
			}
		}
		this.level = ranks.getRankFrom();
		this.rank = ranks.getRankTo();
	}

	public BattleRecord getTemplate() {
		return this.template;
	}

	public int getTotalAttack() {
		return this.totalAttack;
	}

	/**
	 * Despite the name, this picks the troop with the highest campaign id; on a tie the earlier
	 * troop stays, and it returns null with no troops.
	 */
	public CampaignInfo getStrongestTroop() {
		CampaignInfo candidate = null;
		for (Iterator iterator = this.troops.iterator(); iterator.hasNext();) {
			CampaignInfo ct = (CampaignInfo) iterator.next();
			if ((candidate != null)
					&& (candidate.getCampaignId() >= ct.getCampaignId())) {
				continue;
			}
			candidate = ct;
		}

		return candidate;
	}

	public Reward2 buildSkillSet() {
		Reward2 skillSet = new Reward2();
		for (PropActSpoilsRow record : (List<PropActSpoilsRow>) this.skillEntries) {
			skillSet.addEntry(record.getType(), record.getItemId(), record.getCount());
		}
		return skillSet;
	}

	/**
	 * Only generalId is compared, matching hashCode below, so two instances for the same id are
	 * equal.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		General other = (General) obj;
		if (this.generalId != other.generalId)
			return false;
		return true;
	}

	public boolean isFlagSet() {
		return TextUtil.hasFlag(this.flags, 1);
	}

	/**
	 * True when every troop is in hard mode; with no troops, 0 >= 0 makes it true.
	 */
	public boolean allTroopsReady() {
		int[] count = new int[2];
		for (CampaignInfo troop : (List<CampaignInfo>) this.troops) {
			count[0] += (troop.isHardMode() ? 1 : 0);
			count[1] += 1;
		}
		return count[0] >= count[1];
	}

	public List getTroops() {
		return this.troops == null ? new ArrayList() : this.troops;
	}

	public int hashCode() {
		return 31 + this.generalId;
	}

	/**
	 * True before the start time or after the end time by GameContext's clock; a null bound leaves
	 * that side open.
	 */
	public boolean isExpired() {
		Date today = new Date(GameContext.currentTimeMillis());
		return ((this.template.getStartTime() != null) && (this.template.getStartTime().after(today)))
				|| ((this.template.getEndTime() != null) && (this.template.getEndTime()
						.before(today)));
	}

	public void clearFlags() {
		this.flags = 0;
	}

	/**
	 * Returns {hard-mode troop count, total troop count}, or {0, 0} when there are no troops.
	 */
	public int[] getTroopCounts() {
		int[] count = new int[2];
		if (ListUtil.isEmpty(this.troops)) {
			return count;
		}
		for (CampaignInfo troop : (List<CampaignInfo>) this.troops) {
			if (troop.isHardMode()) {
				count[0] += 1;
			}
		}
		count[1] = this.troops.size();
		return count;
	}

	/**
	 * Formats the counts as hard/total, e.g. 2 of 5 troops gives "2/5".
	 */
	public String getTroopCountText() {
		int[] counts = getTroopCounts();
		return new StringBuilder().append(counts[0]).append("/")
				.append(counts[1]).toString();
	}

	public boolean isSpecialState() {
		return (this.template != null) && (2 == this.template.getState());
	}

	/**
	 * XOR with 2 flips only the bit of value 2 and leaves the others; e.g. flags 3 becomes 1 and
	 * then 3 again.
	 */
	public void toggleFlag() {
		this.flags = ((int) (this.flags ^ 2L));
	}
}
