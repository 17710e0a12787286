/*
 * Turns one battle event record (a GroupInfo) into display text and answers questions about it for
 * the battle log. The event's rank picks the event type, its first member is the acting unit, and
 * that member's timestamp holds a badge or buff id, which is looked up in the CacheManager tables.
 * buildDescription is the main entry point: it combines side and colour flags, the round number
 * and the caller's target lists into one line of text, or returns null. A GameException from a
 * table lookup is printed, and a fallback value is used in its place.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BattleEventType;
import com.branelia.sgqlz.uc.message2.GroupInfo;
import com.branelia.sgqlz.uc.message2.ReviveInfo;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public final class BattleEventText implements Serializable, Cloneable {
	/**
	 * Used only by the first-round skill text in buildDescription, where it replaces the actor's
	 * name; setPrefix assigns it.
	 */
	private String prefix = "";
	/**
	 * Shared by reference: clone copies this reference, while deepCopy serializes it, so GroupInfo
	 * must be Serializable for deepCopy to return a copy.
	 */
	private GroupInfo event;

	public BattleEventText(GroupInfo event) {
		this.event = event;
	}

	/**
	 * An id of 0 skips the lookup, so both 0 and an id with no template give the id as text (for
	 * example 0 gives "0"). Only a found template gives its name.
	 */
	private static String lookupName(int id) {
		ItemTemplate template = null;
		try {
			if (id != 0) {
				template = (ItemTemplate) CacheManager.propTroopTable
						.get(Integer.valueOf(id));
			}
		} catch (GameException e) {
			e.printStackTrace();
		}
		return template != null ? ""
				+ template.getName() + "" : "" + id
				+ "";
	}

	/**
	 * Puts the side prefix from selectPrefix in front of the unit's name or, when no template is
	 * found, its id.
	 */
	private String buildPrefixedName(boolean left, boolean wantRed, int id) {
		return String
				.valueOf(selectPrefix(left, wantRed))
				+ lookupName(id);
	}

	/**
	 * The choice depends on the side flag and the event's enabled flag; wantRed counts only on the
	 * left side.
	 */
	private String selectPrefix(boolean left, boolean wantRed) {
		String prefix = "";
		if (left) {
			prefix = wantRed ? event.getEnabled() ? "" : ""
					: event.getEnabled() ? ""
							: "";
		} else {
			prefix = event.getEnabled() ? ""
					: "";
		}
		return prefix;
	}

	/**
	 * Picks the prefix with the same rules as selectPrefix, written out inline, and then appends
	 * lookupName.
	 */
	private String buildPrefixedValue(boolean left, boolean wantRed, int id) {
		String prefix = "";
		if (left) {
			prefix = wantRed ? event.getEnabled() ? "" : ""
					: event.getEnabled() ? ""
							: "";
		} else {
			prefix = event.getEnabled() ? ""
					: "";
		}
		prefix += lookupName(id);
		return prefix;
	}

	/**
	 * The rank is the code that BattleEventType.fromCode maps to an event type, so this value is
	 * the event type.
	 */
	public final int getTypeId() {
		return this.event.getRank();
	}

	/**
	 * Precondition: the MODIFY_HP, BOUT and SKILL cases read the event's first member, so the
	 * event must have members for them. The targets and indices lists are used only by the DEMAGE
	 * case.
	 */
	public final String buildDescription(boolean left, boolean wantRed,
			int round, List targets, List indices) {
		SkillData skill = null;
		StringBuilder textBuilder = new StringBuilder();

		String selectedPrefix = selectPrefix(left, wantRed);
		String actorDesc = new StringBuilder(String.valueOf(selectedPrefix))
				.append(lookupName(getSourceId())).toString();

		// Event types with no case here leave the builder empty, so the method returns null for
		// them.
		switch (BattleEventType.fromCode(this.event.getRank())) {
		case BATTLE_EVENT_ACT:
			textBuilder.append(TextUtil.colorize("" + round + "",
					R.color.k7_color4));
			textBuilder.append(actorDesc);
			textBuilder.append("");
			break;
		case BATTLE_EVENT_FIGHT_BACK:
			textBuilder.append(actorDesc);
			textBuilder.append("");
			break;

		case BATTLE_EVENT_MODIFY_HP:
			textBuilder.append(actorDesc);
			ReviveInfo info2 = this.event.getMembers()
					.get(0);
			// A positive timestamp prints the raw pair. Otherwise both values print as absolute
			// values, so a timestamp of -30 with times of -2 shows 30 and 2.
			if (info2.getTimestamp() > 0L) {
				textBuilder.append("" + info2.getTimestamp() + ""
						+ info2.getTimes());
				break;
			}
			textBuilder.append(""
					+ Math.abs(info2.getTimestamp().longValue()) + ""
					+ Math.abs(info2.getTimes().intValue()));

			break;
		case BATTLE_EVENT_BUFF_SET:
			if (this.event.hasMembers()) {
				for (ReviveInfo buff : this.event
						.getMembers()) {
					// For each member, the timestamp is the buff id and the slot is the unit id. A
					// GameException skips only that member's text and the loop goes on.
					try {
						skill = (SkillData) CacheManager.fiefBuffTable
								.get(Integer.valueOf(buff.getTimestamp()
										.intValue()));
						textBuilder
								.append(buildPrefixedName(left, wantRed, buff
										.getSlot().intValue()))
								.append("")
								.append(skill.getTitle())
								.append("")
								.append(skill.getDetail())
								.append("");
					} catch (GameException e) {
						e.printStackTrace();
					}
				}

				// This trim runs once, after the loop, and removes the last four characters; text
				// shorter than four is left as it is.
				if (textBuilder.length() >= 4) {
					textBuilder.delete(textBuilder.length() - 4,
							textBuilder.length());
				}
			}
			break;
		case BATTLE_EVENT_BUFF_CLEAR:
			if (this.event.hasMembers()) {
				for (ReviveInfo buff : this.event
						.getMembers()) {
					try {
						skill = (SkillData) CacheManager.fiefBuffTable
								.get(Integer.valueOf(buff.getTimestamp()
										.intValue()));
						textBuilder
								.append(buildPrefixedName(left, wantRed, buff
										.getSlot().intValue()))
								.append("")
								.append(skill.getTitle()).append("");
					} catch (GameException e) {
						e.printStackTrace();
					}
				}
				if (textBuilder.length() >= 4) {
					textBuilder.delete(textBuilder.length() - 4,
							textBuilder.length());
				}
			}
			break;

		case BATTLE_EVENT_BOUT:
			// A source id of 0 means the event has no members, and then the case adds nothing.
			if (getSourceId() != 0) {
				textBuilder.append(actorDesc);
				if (0L == getSourceEntry().getTimestamp().longValue()) {
					textBuilder.append("");
				} else {
					textBuilder.append("");
				}
			}
			break;

		case BATTLE_EVENT_SKILL:
			String skillText = getDesc();
			// In round 1 the stored prefix field stands in for the actor's name. getDesc uses the
			// same round test to read from the badge table rather than the buff table.
			if (getRound() == 1) {
				textBuilder
						.append(new StringBuilder(String.valueOf(
								selectPrefix(left, wantRed))).append("")
								.append(this.prefix).toString());
				textBuilder.append("");
				textBuilder.append(new StringBuilder(String.valueOf(skillText))
						.append("").toString());
			} else {
				textBuilder.append(actorDesc);
				// A times value of 2 on the source entry selects the other wording, the same test
				// getDesc and getName use to choose the badge table.
				if (getSourceEntry().getTimes().intValue() == 2) {
					textBuilder.append("");
				} else {
					textBuilder.append("");
				}
				textBuilder.append(new StringBuilder(String.valueOf(skillText))
						.append("").toString());
			}
			break;
		case BATTLE_EVENT_DEMAGE:
			// With no targets the method returns null at once. If the event has no extra members,
			// the text stays empty and the method still returns null at its end.
			if ((targets != null) && (targets.size() != 0)) {
				if (this.event.hasExtraMembers()) {
					this.event.getExtraMembers();

					// Elements of targets are cast to ReviveInfo. Their slot is the unit id, and
					// their timestamp and times are printed around the unit name.
					for (int i = 0; i < targets.size(); i++) {
						ReviveInfo demageInfo = (ReviveInfo) targets.get(i);
						textBuilder.append(buildPrefixedValue(left, wantRed,
								demageInfo.getSlot().intValue()));
						ItemTemplate it = null;
						try {
							it = (ItemTemplate) CacheManager.propTroopTable
									.get(demageInfo.getSlot());
						} catch (GameException e) {
							e.printStackTrace();
						}
						if ((it != null) && (it.isPremium())) {
							textBuilder.append("" + demageInfo.getTimestamp() + "");
									
							textBuilder.append(buildPrefixedValue(left,
									wantRed, demageInfo.getSlot().intValue()));
							textBuilder.append("" + demageInfo.getTimes());
						} else {
							textBuilder.append("" + demageInfo.getTimestamp() + "");
									
							textBuilder.append(buildPrefixedValue(left,
									wantRed, demageInfo.getSlot().intValue()));
							textBuilder.append("" + demageInfo.getTimes());
						}

						// Indices runs parallel to targets and may be shorter. An entry equal to 2
						// adds a coloured marker after that target, and a missing entry adds none.
						if ((indices.size() > i)
								&& (2 == ((Integer) indices.get(i))
										.intValue())) {
							textBuilder.append(TextUtil.colorize("",
									R.color.k7_color8));
						}

						textBuilder.append("");
					}

					if (textBuilder.length() >= 4) {
						textBuilder.delete(textBuilder.length() - 4,
								textBuilder.length());
					}
				}

			} else {
				return null;
			}
			break;
		case BATTLE_EVENT_WIN:
			textBuilder.append(selectPrefix(left, wantRed));
			textBuilder.append("");
			break;
		case BATTLE_EVENT_RUN_AWAY:
			textBuilder.append(actorDesc);
			textBuilder.append("");
		}

		// Empty text becomes null, so callers must handle null as "nothing to show".
		return textBuilder.toString().length() > 0 ? textBuilder.toString()
				: null;
	}

	public final void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * On the left side this is true when the enabled flag equals wantRed; for example, enabled
	 * false with wantRed false gives true. On the right side it is the enabled flag alone.
	 */
	public final boolean matchesFlags(boolean left, boolean wantRed) {
		if (left) {
			return this.event.getEnabled() ? wantRed : !wantRed;
		}
		return this.event.getEnabled();
	}

	/**
	 * The event's score serves as the round number; round 1 switches getName, getDesc and
	 * buildDescription to the badge table.
	 */
	public final int getRound() {
		return this.event.getScore();
	}

	/**
	 * Needs a source entry. With times 2 or round 1 it returns the badge's icon name, and
	 * otherwise the buff's summary. It returns the empty string when the entry is not found or a
	 * GameException is thrown.
	 */
	public final String getName() {
		try {
			if ((getSourceEntry().getTimes().intValue() == 2)
					|| (getRound() == 1)) {
				Badge band = (Badge) CacheManager.badgeTable
						.get(Integer.valueOf(getSourceEntry().getTimestamp()
								.intValue()));
				if (band != null) {
					return band.getIconName();
				}
			} else {
				SkillData skill = (SkillData) CacheManager.fiefBuffTable
						.get(Integer.valueOf(getSourceEntry().getTimestamp()
								.intValue()));
				if (skill != null) {
					return skill.getSummary();
				}
			}
		} catch (GameException e) {
			e.printStackTrace();
		}
		return "";
	}

	@Override
	public final Object clone() {
		BattleEventText result = null;
		try {
			result = (BattleEventText) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Uses the same table choice as getName, but returns the badge name or buff title, so the
	 * SKILL case of buildDescription follows the same rule.
	 */
	public final String getDesc() {
		try {
			if ((getSourceEntry().getTimes().intValue() == 2)
					|| (getRound() == 1)) {
				Badge band = (Badge) CacheManager.badgeTable
						.get(Integer.valueOf(getSourceEntry().getTimestamp()
								.intValue()));
				if (band != null) {
					return band.getName();
				}
			} else {
				SkillData skill = (SkillData) CacheManager.fiefBuffTable
						.get(Integer.valueOf(getSourceEntry().getTimestamp()
								.intValue()));
				if (skill != null) {
					return skill.getTitle();
				}
			}
		} catch (GameException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Always reads the badge table, whatever the round or times, and returns the empty string when
	 * no badge is found.
	 */
	public final String getExtra() {
		Badge skill = null;
		try {
			skill = (Badge) CacheManager.badgeTable.get(Integer
					.valueOf(getSourceEntry().getTimestamp().intValue()));
		} catch (GameException e) {
			e.printStackTrace();
		}
		return skill != null ? skill.getExtra() : "";
	}

	public final String getTitleText() {
		SkillData skill = null;
		try {
			skill = (SkillData) CacheManager.fiefBuffTable.get(Integer.valueOf(
					getSourceEntry().getTimestamp().intValue()));
		} catch (GameException e) {
			e.printStackTrace();
		}
		return skill != null ? skill.getTitle() : "";
	}

	/**
	 * Returns the badge's reward id, or 0 when no badge is found or the lookup fails.
	 */
	public final int getLevel() {
		Badge band = null;
		try {
			band = (Badge) CacheManager.badgeTable.get(Integer.valueOf(
					getSourceEntry().getTimestamp().intValue()));
		} catch (GameException e) {
			e.printStackTrace();
		}
		return band != null ? band.getRewardId() : 0;
	}

	public final boolean hasTarget() {
		return this.event.hasMembers();
	}

	public final boolean hasSecondary() {
		return this.event.hasExtraMembers();
	}

	public final List getTargets() {
		return this.event.getMembers();
	}

	public final List getSecondaryList() {
		return this.event.getExtraMembers();
	}

	/**
	 * Returns 0 when there are no members, which also matches lookupName's rule of skipping id 0.
	 */
	public final int getSourceId() {
		return this.event.hasMembers() ? this.event.getFirstMembers().getSlot()
				.intValue() : 0;
	}

	/**
	 * Returns null when there are no members. Every method that calls getTimestamp on the result
	 * then throws a NullPointerException.
	 */
	public final ReviveInfo getSourceEntry() {
		return this.event.hasMembers() ? this.event.getFirstMembers() : null;
	}

	/**
	 * Returns the slot of the first extra member, or 0 when there are no extra members.
	 */
	public final int getSecondaryValue() {
		return this.event.hasExtraMembers() ? this.event.getFirstExtraMembers()
				.getSlot().intValue() : 0;
	}

	public final boolean isSkill() {
		return BattleEventType.BATTLE_EVENT_SKILL == BattleEventType
				.fromCode(this.event.getRank());
	}

	public final boolean isDamage() {
		return BattleEventType.BATTLE_EVENT_DEMAGE == BattleEventType
				.fromCode(this.event.getRank());
	}

	public final boolean isEnabled() {
		return this.event.getEnabled().booleanValue();
	}

	/**
	 * Unlike getName, this passes GameException on to the caller and does not check for a missing
	 * badge.
	 */
	public final String getEntryName() throws GameException {
		return ((Badge) CacheManager.badgeTable.get(Integer
				.valueOf(getSourceEntry().getTimestamp().intValue())))
				.getIconName();
	}

	/**
	 * Reads the buff table whatever the round or times, and passes GameException on to the caller.
	 */
	public final String getSkillSummary() throws GameException {
		return ((SkillData) CacheManager.fiefBuffTable.get(Integer.valueOf(
				getSourceEntry().getTimestamp().intValue()))).getSummary();
	}

	public final String getEntryExtra() throws GameException {
		return ((Badge) CacheManager.badgeTable.get(Integer.valueOf(
				getSourceEntry().getTimestamp().intValue()))).getExtra();
	}

	public final GroupInfo getEvent() {
		return this.event;
	}

	/**
	 * A copy through an in-memory serialization round trip, so the GroupInfo and its members are
	 * copied too. It returns null if serializing or reading back fails.
	 */
	public final BattleEventText deepCopy() {
		BattleEventText result = null;
		try {
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bout);
			out.writeObject(this);
			out.close();

			ByteArrayInputStream bin = new ByteArrayInputStream(
					bout.toByteArray());
			ObjectInputStream in = new ObjectInputStream(bin);
			result = (BattleEventText) in.readObject();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return result;
	}
}
