/*
 * Keeps the extra units, city id and skill ids of a formation exactly as the constructor receives
 * them. The lists are stored by reference, so later changes to the caller's list show through
 * getUnits.
 */
package com.branelia.sgqlz.uc.model;

import java.util.List;

/**
 * Works out a formation's battle from its extra units (the fiefs it came from), its city and
 * its skills.
 */
public final class Calculator {
	private final List units;
	private final int cityId;
	private final List skillIds;

	public Calculator(List units, int cityId, List skillIds) {
		this.units = units;
		this.cityId = cityId;
		this.skillIds = skillIds;
	}

	public final List getUnits() {
		return units;
	}
}
