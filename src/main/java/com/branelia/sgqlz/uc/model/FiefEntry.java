/*
 * Holds the city id of a fief; nothing in this class sets it, so it reads 0.
 */
package com.branelia.sgqlz.uc.model;

/**
 * A fief a formation came from, named by its city id.
 */
public final class FiefEntry {
	private int cityId;

	public final int getCityId() {
		return cityId;
	}
}
