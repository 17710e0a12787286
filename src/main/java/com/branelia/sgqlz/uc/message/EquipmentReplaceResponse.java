/*
 * Parses a replacement reply. The primary Army2 is always read and stored in SessionData.heroes,
 * an optional secondary Army2 is stored the same way, and optional equipment is read last.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.PrimarySecondaryExtraRecord;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;

public final class EquipmentReplaceResponse extends Response {
    private Army2 item;
    private Army2 secondItem;
    private EquipmentInfo equipment;
    
    @Override
    protected final void parseBody(byte[] body) throws GameException {
        PrimarySecondaryExtraRecord message = new PrimarySecondaryExtraRecord();
        com.b.a.r.a(body, message, message);
        item = Army2.fromMessage(message.getPrimary());
        SessionData.heroes.addHero(item);
        if (message.hasSecondary()) {
        	secondItem = Army2.fromMessage(message.getSecondary());
            SessionData.heroes.addHero(secondItem);
        }
        // The returned equipment is taken out of SessionData.pendingRewards through removeItem,
        // the reverse of the add done by the level-up and recast replies.
        if (message.hasExtra()) {
        	equipment = EquipmentInfo.fromSlotMessage(message.getExtra());
        	SessionData.pendingRewards.removeItem(equipment);
        }
    }
}
