/*
 * Parses an equipment removal reply from a HeadDetailExtraMessage into a Reward2 result, an
 * optional Army2 that is added to SessionData.heroes, and optional EquipmentInfo.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HeadDetailExtraMessage;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.Reward2;

public final class EquipmentRemoveResponse extends Response {
    private Reward2 result;
    private Army2 item;
    private EquipmentInfo equipment;
    
    public final Reward2 getResult() {
        return result;
    }

    @Override
    protected final void parseBody(byte[] body) throws GameException {
        HeadDetailExtraMessage message = new HeadDetailExtraMessage();
        com.b.a.r.a(body, message, message);
        result = Reward2.fromData(message.getHead());
        if (message.hasDetail()) {
            item = Army2.fromMessage(message.getDetail());
            SessionData.heroes.addHero(item);
        }
        // Unlike the level-up and recast replies, this reply keeps the equipment only in this
        // object and does not add it to SessionData.pendingRewards.
        if (message.hasExtra())
        	equipment = EquipmentInfo.fromSlotMessage(message.getExtra());
    }

	public final EquipmentInfo getEquipment() {
		return equipment;
	}
}
