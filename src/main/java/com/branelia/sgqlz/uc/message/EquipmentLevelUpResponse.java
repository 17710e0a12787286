/*
 * Reads an equipment level-up reply. parseBody passes the body and a fresh HeadDetailExtraRecord
 * to com.b.a.r.a, then turns the record's head into the Reward2 result. A present detail becomes
 * an Army2 that is added to SessionData.heroes, and a present extra becomes EquipmentInfo that is
 * queued in SessionData.pendingRewards. item and equipment stay null when the reply lacks those
 * parts.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HeadDetailExtraRecord;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.Reward2;

public final class EquipmentLevelUpResponse extends Response {
    private Reward2 result;
    private Army2 item;
    private EquipmentInfo equipment;
    
    public final Reward2 getResult() {
        return result;
    }

    @Override
    protected final void parseBody(byte[] body) throws GameException {
        HeadDetailExtraRecord message = new HeadDetailExtraRecord();
        com.b.a.r.a(body, message, message);
        result = Reward2.fromData(message.getHead());
        if (message.hasDetail()) {
            item = Army2.fromMessage(message.getDetail());
            SessionData.heroes.addHero(item);
        }
        if (message.hasExtra()) {
        	equipment = EquipmentInfo.fromSlotMessage(message.getExtra());
        	SessionData.pendingRewards.add(equipment);
        }
    }

	public final EquipmentInfo getEquipment() {
		return equipment;
	}

	public final Army2 getItem() {
		return item;
	}
}
