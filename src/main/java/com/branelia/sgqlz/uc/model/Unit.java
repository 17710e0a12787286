/*
 * Builds Unit views from RoleStats messages, copying code, name, rank and several counters into
 * fields with different names. It attaches a skill found by looking up the Range that holds the
 * unit's count and passing that range's step to CacheManager.getSkillProperty. fromDataList reuses
 * the last Range while counts stay inside it. A unit is available only while it has a skill and
 * its used flag is 0, and markUsed sets that flag to 1.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.message2.RoleStats;

import java.util.ArrayList;
import java.util.List;

public final class Unit {

	private int id;

	private String name;

	private int rank;

	private int cost;

	private int count;

	private int power;

	private int slot;

	private int used;

	private WorldObjectInfo detail;

	private SkillProperty skill;

	public static Unit fromData(RoleStats data) {
		if (data == null)
			return null;
		// Each call does its own range lookup for the count; a null result leaves the unit without
		// a skill.
		return build(data, CacheManager.guildLevelUpMaterialCache.findRange(data.getCount()
				.intValue()));
	}

	/**
	 * Field names differ from the source: cost comes from star, power from cost, slot from
	 * duration, and used from cooldown.
	 */
	private static Unit build(RoleStats source, Range range) {
		Unit target = new Unit();
		target.id = source.getCode();
		target.name = source.getName();
		target.rank = source.getRank();
		target.cost = source.getStar();
		target.count = source.getCount().intValue();
		target.power = source.getCost();
		target.slot = source.getDuration();
		// Any non-zero cooldown from the source makes isAvailable false from the start.
		target.used = source.getCooldown();
		if (range != null)
			target.skill = CacheManager.getSkillProperty(range.getStep());
		return target;
	}

	public static List fromDataList(List data) {
		List result = new ArrayList();
		// Null input gives an empty list, never null.
		if (data == null)
			return result;
		Range range = null;
		for (RoleStats roleStats : (List<RoleStats>) data) {
			// The range is looked up again only when the count falls outside the cached one.
			// Example: counts 5 and 7 within 1..10 need one lookup, and 15 triggers a new one. A
			// null lookup result forces a lookup for the next entry too.
			if (range == null || !range.contains(roleStats.getCount().intValue())) {
				range = CacheManager.guildLevelUpMaterialCache.findRange(roleStats
						.getCount().intValue());
			}
			result.add(build(roleStats, range));
		}
		return result;
	}

	public int getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public int getRank() {
		return this.rank;
	}

	public int getCost() {
		return this.cost;
	}

	public int getCount() {
		return this.count;
	}

	public boolean hasCount() {
		return this.count > 0;
	}

	public int getPower() {
		return this.power;
	}

	/**
	 * Needs both a positive power and a detail set through setDetail.
	 */
	public boolean hasPowerDetail() {
		return (this.power > 0) && (this.detail != null);
	}

	public int getSlot() {
		return this.slot;
	}

	public boolean hasSkill() {
		return this.skill != null;
	}

	public void markUsed() {
		this.used = 1;
	}

	public boolean isAvailable() {
		return hasSkill() && this.used == 0;
	}

	public void setDetail(WorldObjectInfo detail) {
		this.detail = detail;
	}

	public WorldObjectInfo getDetail() {
		return this.detail;
	}

	public SkillProperty getSkill() {
		return this.skill;
	}

	/**
	 * The skill (the reward item of the unit's count range) as one reward entry; null without a
	 * skill.
	 */
	public ShowItem getReward() {
		return this.skill == null ? null : ShowItem.create(this.skill.getId(), 1);
	}

}
