/*
 * Parses one cost line into nine ints and exposes each one through a getter; nothing changes an
 * instance after parse.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * One row of arm_enhance_cost.csv: the captain type id, slot, level and stage it applies to,
 * the cost, and the item it takes (type, id, amount and the alternate amount).
 */
public final class ArmEnhanceCost {
	private int id;
	private int slot;
	private int level;
	private int stage;
	private int cost;
	private int type;
	private int itemId;
	private int amount;
	private int altAmount;

	/**
	 * Columns in this order: id, slot, level, stage, cost, type, item id, amount, alternate
	 * amount.
	 */
	public static ArmEnhanceCost parse(String line) {
		ArmEnhanceCost c = new ArmEnhanceCost();
		// One builder is shared by every read, so the readInt calls must stay in column order;
		// moving one call shifts every later field.
		StringBuilder sb = new StringBuilder(line);
		c.id = TextUtil.readInt(sb);
		c.slot = TextUtil.readInt(sb);
		c.level = TextUtil.readInt(sb);
		c.stage = TextUtil.readInt(sb);
		c.cost = TextUtil.readInt(sb);
		c.type = TextUtil.readInt(sb);
		c.itemId = TextUtil.readInt(sb);
		c.amount = TextUtil.readInt(sb);
		c.altAmount = TextUtil.readInt(sb);
		return c;
	}

	public final int getId() {
		return id;
	}

	public final int getSlot() {
		return slot;
	}

	public final int getLevel() {
		return level;
	}

	public final int getStage() {
		return stage;
	}

	public final int getCost() {
		return cost;
	}

	public final int getType() {
		return type;
	}

	public final int getItemId() {
		return itemId;
	}

	public final int getAmount() {
		return amount;
	}

	public final int getAltAmount() {
		return altAmount;
	}
}
