/*
 * Copies a FormationInfo into a hero's worn set, taking the set type from the formation id and the
 * piece ids from the unit ids.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.FormationInfo;

import java.util.List;

/**
 * The equipment set a hero wears: the set type and the ids of the pieces worn.
 */
public final class EquipInfo {
	private int typeId;
	private List pieceIds;

	public static EquipInfo fromMessage(FormationInfo info) {
		// A null message gives a null result rather than an empty set.
		if (info == null)
			return null;
		EquipInfo e = new EquipInfo();
		e.typeId = info.getFormationId().intValue();
		// Stores the message's list itself, so later changes to it show through getSetInfo.
		e.pieceIds = info.getUnitIds();
		return e;
	}

	public final int getTypeId() {
		return typeId;
	}

	/**
	 * The pieces of the set worn; null while none is, so no set bonus applies.
	 */
	public final List getSetInfo() {
		return pieceIds == null || pieceIds.isEmpty() ? null : pieceIds;
	}
}
