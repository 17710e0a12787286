package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.EquipmentReplaceResult;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;

/**
 * Parses a replace reply: a primary army, always read, plus an optional second army and equipment.
 */
public final class EquipmentReplaceResponse extends Response {
    private Army2 item;
    private Army2 secondItem;
    private EquipmentInfo equipment;
    
    @Override
    protected final void parseBody(byte[] body) throws GameException {
        EquipmentReplaceResult message = new EquipmentReplaceResult();
        com.b.a.r.a(body, message, message);
        // The primary is read without a has-check, so it is taken as always present.
        item = Army2.fromMessage(message.getPrimary());
        SessionData.taskSet.addArmy(item);
        if (message.hasSecondary()) {
        	secondItem = Army2.fromMessage(message.getSecondary());
            SessionData.taskSet.addArmy(secondItem);
        }
        // Equipment in the reply is removed from pendingRewards, undoing what level-up and recast
        // added.
        if (message.hasExtra()) {
        	equipment = EquipmentInfo.fromMessage(message.getExtra());
        	SessionData.pendingRewards.remove(equipment);
        }
    }
}
