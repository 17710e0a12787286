/*
 * Holds one revive timer slot as three public int fields.
 */
package com.branelia.sgqlz.uc.model;

/**
 * One slot of a revive timer: its id, the slot it fills and its value.
 */
public final class SlotEntry {
	public int id;
	public int slotId;
	public int value;
}
