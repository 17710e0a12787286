/*
 * Parses a fief receive reply from a HeadMetaTailRecord and pushes two fief entries and the
 * building state into SessionData.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HeadMetaTailRecord;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.FightInfo;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.UnitInfo;

public final class FiefReceiveResponse extends Response {
    private Reward2 result;
    private UnitInfo info;
    private FightInfo detail;
    private BuildingInfo state;
    
    public final Reward2 getResult() {
        return result;
    }

    @Override
    public final void parseBody(byte[] body) throws GameException {
        HeadMetaTailRecord message = new HeadMetaTailRecord();
        com.b.a.r.a(body, message, message);
        result = Reward2.fromData(message.getHead());
        info = UnitInfo.fromData(message.getMeta());
        detail = FightInfo.from(message.getExtra());
        state = BuildingInfo.fromMessage(message.getTail());
        // The first updateEntry call pairs the extra fight info with the meta unit info.
        SessionData.fiefManager.updateEntry(detail, info);
        // info is then overwritten with the last part, which goes to updateEntry with a null fight
        // info. After parsing, the field holds that last unit, not the meta unit.
        info = UnitInfo.fromData(message.getLast());
        SessionData.fiefManager.updateEntry(null, info);
        // cityInfo is updated last, after both fief entries.
        SessionData.cityInfo.copyFrom(state);
    }
    
}
