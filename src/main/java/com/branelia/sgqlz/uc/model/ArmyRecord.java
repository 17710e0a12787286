package com.branelia.sgqlz.uc.model;

/**
 * A record naming two players, as the first and the second id.
 */
public final class ArmyRecord {
	private int firstId;
	private int secondId;

	public final int getFirstId() {
		return firstId;
	}

	public final int getSecondId() {
		return secondId;
	}
}
