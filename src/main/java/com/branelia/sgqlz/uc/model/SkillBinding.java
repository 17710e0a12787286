/*
 * Models a hero's skill slots, built either from server messages by fromMessages or for one known
 * skill by the public constructor. A binding keeps the skill id and slot apart from the Badge it
 * is bound to, so a slot can hold an id with no bound skill: skill 0, a badge table miss, or after
 * clear. getBinding hands out a copy that shares the same Badge.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HonorRankInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A hero's skill slot: the skill id it holds, the slot number, whether it is the primary one,
 * and the skill bound to it once learnt.
 */
public final class SkillBinding {
	private int skillId;
	private int slot;
	private boolean primary;
	private Badge badge;

	/**
	 * Used by fromMessages and getBinding, which set the fields themselves.
	 */
	private SkillBinding() {
	}

	/**
	 * A binding of a known skill, bound to the skill's row of the badge table; throws when the
	 * table has no such skill.
	 */
	public SkillBinding(int skillId) throws GameException {
		this.skillId = skillId;
		// skillId is set before the lookup, but a throw discards the whole object, so no caller
		// gets a half-built binding.
		this.badge = (Badge) CacheManager.badgeTable.get(Integer.valueOf(skillId));
	}

	/**
	 * One binding per message: the rank id is the skill, the score the slot and the flag marks
	 * the primary one. A learnt skill is bound to its row of the badge table; skill 0 is an empty
	 * slot.
	 */
	public static List fromMessages(List msgs) {
		List result = new ArrayList();
		// A null list gives an empty list rather than null, so callers can always iterate the
		// result.
		if (msgs == null)
			return result;
		for (Object obj : msgs) {
			HonorRankInfo m = (HonorRankInfo) obj;
			SkillBinding b = new SkillBinding();
			b.skillId = m.getRankId().intValue();
			b.slot = m.getScore().intValue();
			// A missing flag counts as not primary.
			b.primary = m.getFlag() != null && m.getFlag().booleanValue();
			if (b.skillId != 0) {
				try {
					b.badge = (Badge) CacheManager.badgeTable.get(Integer.valueOf(b.skillId));
				} catch (GameException e) {
					// A skill the table lacks leaves the slot unbound but keeps its id and slot.
					b.badge = null;
				}
			}
			result.add(b);
		}
		return result;
	}

	/**
	 * A copy holding the same skill, slot and bound skill.
	 */
	public final SkillBinding getBinding() {
		SkillBinding copy = new SkillBinding();
		copy.skillId = skillId;
		copy.slot = slot;
		copy.primary = primary;
		copy.badge = badge;
		return copy;
	}

	public final void bind(int slot, Badge badge) {
		// Only slot and badge change; the skill id stays as it was.
		this.slot = slot;
		this.badge = badge;
	}

	public final void clear() {
		this.badge = null;
	}

	public final boolean isBound() {
		return badge != null;
	}

	public final Badge getBadge() {
		return badge;
	}

	public final void setSkill(Badge badge) {
		this.badge = badge;
	}

	public final int getSkillId() {
		return skillId;
	}

	public final void setSkillId(int skillId) {
		this.skillId = skillId;
	}

	public final int getSlot() {
		return slot;
	}

	public final void setSlot(int slot) {
		this.slot = slot;
	}

	public final boolean isPrimary() {
		return primary;
	}

	public final void setPrimary(boolean primary) {
		this.primary = primary;
	}
}
