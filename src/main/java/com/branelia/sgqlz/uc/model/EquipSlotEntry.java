/*
 * Turns a list of optional-item messages into slot entries. Each message supplies a slot index.
 * Only messages that carry detail get an EquipmentInfo, built through
 * EquipmentInfo.fromSlotMessage with the timestamp shared by the whole batch. An entry without an
 * item reports state 0 and hasItem false.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.OptionalItemMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EquipSlotEntry {
    /**
     * Null or empty input gives a new empty list, never null. An element that is not an
     * OptionalItemMessage throws ClassCastException. A GameException from building any item aborts
     * the whole conversion, and no partial list is returned.
     */
    public static List fromMessages(List msgs, long timestamp)
            throws GameException {
        List entries = new ArrayList();
        if (msgs != null && !msgs.isEmpty()) {
            for (Iterator it = msgs.iterator(); it.hasNext();) {
                OptionalItemMessage msg = (OptionalItemMessage) it.next();
                EquipSlotEntry entry = new EquipSlotEntry();
                entry.slot = msg.getIndex();
                if (msg.hasDetail()) {
                    entry.item = EquipmentInfo.fromSlotMessage(msg
                            .getDetail(), timestamp);
                }
                entries.add(entry);
            }
        }
        return entries;
    }

    private int slot;
    private EquipmentInfo item;

    public final int getSlot() {
        return slot;
    }

    public final void setSlot(int s) {
        slot = s;
    }

    public final void setItem(EquipmentInfo equip) {
        item = equip;
    }

    public final EquipmentInfo getItem() {
        return item;
    }

    /**
     * The state of the item in the slot; 0 for an empty slot.
     */
    public final int getState() {
        return item != null ? item.getState() : 0;
    }

    public final boolean hasItem() {
        return item != null;
    }
}
