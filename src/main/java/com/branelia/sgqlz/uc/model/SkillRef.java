/*
 * Parses one skill reference line into eight integers taken in column order: skill id, priority,
 * three source hero types and three attribute colours.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * A skill a hero type can learn: the skill id, its priority among duplicates, the three hero
 * types it comes from and the three attribute colours it shows in battle.
 */
public final class SkillRef {
	/**
	 * Values are only filled by parse; the class has no setters.
	 */
	private int skillId;
	private int priority;
	private int sourceA;
	private int sourceB;
	private int sourceC;
	private int attrA;
	private int attrB;
	private int attrC;

	public static SkillRef parse(String line) {
		SkillRef ref = new SkillRef();
		StringBuilder sb = new StringBuilder(line);
		// The same builder is passed to every TextUtil.readInt call, so the order of these eight
		// lines fixes which column lands in which field.
		ref.skillId = TextUtil.readInt(sb);
		ref.priority = TextUtil.readInt(sb);
		ref.sourceA = TextUtil.readInt(sb);
		ref.sourceB = TextUtil.readInt(sb);
		ref.sourceC = TextUtil.readInt(sb);
		ref.attrA = TextUtil.readInt(sb);
		ref.attrB = TextUtil.readInt(sb);
		ref.attrC = TextUtil.readInt(sb);
		return ref;
	}

	public final int getSkillId() {
		return skillId;
	}

	public final int getPriority() {
		return priority;
	}

	public final int getSourceA() {
		return sourceA;
	}

	public final int getSourceB() {
		return sourceB;
	}

	public final int getSourceC() {
		return sourceC;
	}

	public final int getAttrA() {
		return attrA;
	}

	public final int getAttrB() {
		return attrB;
	}

	public final int getAttrC() {
		return attrC;
	}
}
