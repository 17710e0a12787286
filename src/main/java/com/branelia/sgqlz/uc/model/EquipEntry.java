/*
 * Turns a list of messages into family store equipment entries. Each entry takes its id from the
 * message header's second value and its equipment from the message's extra part.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BvMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * An equipment in the family store: its id (the header's second value) and the equipment.
 */
public final class EquipEntry {
	private int id;
	private EquipmentInfo equipment;

	/**
	 * An entry whose equipment cannot be read is logged and left out.
	 */
	public static List fromData(List messages) {
		// The result is never null; a null input gives an empty list.
		List result = new ArrayList();
		if (messages != null)
			for (Object obj : messages) {
				// An element that is not a BvMessage throws a ClassCastException, which the catch
				// below does not handle.
				BvMessage m = (BvMessage) obj;
				EquipEntry e = new EquipEntry();
				e.id = m.getHeader().getSecond().intValue();
				try {
					e.equipment = EquipmentInfo.fromSlotMessage(m.getExtra());
				} catch (GameException ex) {
					ex.printStackTrace();
					// The continue skips the add, so an entry that fails to read is absent rather
					// than present with null equipment.
					continue;
				}
				result.add(e);
			}
		return result;
	}

	public final int getId() {
		return id;
	}

	public final EquipmentInfo getEquipment() {
		return equipment;
	}
}
