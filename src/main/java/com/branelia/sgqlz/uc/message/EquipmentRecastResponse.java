/*
 * Reads an equipment recast reply from a HeadDetailExtraPacket. The head becomes the Reward2
 * result, a present detail becomes an Army2 added to SessionData.heroes, and a present extra
 * becomes EquipmentInfo queued in SessionData.pendingRewards.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HeadDetailExtraPacket;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.Reward2;

public final class EquipmentRecastResponse extends Response {
    private Reward2 result;
    private Army2 item;
    private EquipmentInfo equipment;
    
    public final Reward2 getResult() {
        return result;
    }

    @Override
    protected final void parseBody(byte[] body) throws GameException {
        HeadDetailExtraPacket message = new HeadDetailExtraPacket();
        com.b.a.r.a(body, message, message);
        result = Reward2.fromData(message.getHead());
        // Each optional part is read only when it is present, so a missing part leaves item or
        // equipment null and causes no SessionData update.
        if (message.hasDetail()) {
            item = Army2.fromMessage(message.getDetail());
            SessionData.heroes.addHero(item);
        }
        if (message.hasExtra()) {
        	equipment = EquipmentInfo.fromSlotMessage(message.getExtra());
        	SessionData.pendingRewards.add(equipment);
        }
    }
    
    public final Army2 getItem() {
    	return item;
    }

	public final EquipmentInfo getEquipment() {
		return equipment;
	}
}
