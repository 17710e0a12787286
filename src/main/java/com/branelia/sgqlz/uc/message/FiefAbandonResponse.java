/*
 * Parses a fief abandon reply from a HeadTailExtraRecord: the head becomes the Reward2 result, the
 * tail becomes BuildingInfo, and the extra becomes FightInfo.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HeadTailExtraRecord;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.FightInfo;
import com.branelia.sgqlz.uc.model.Reward2;

public final class FiefAbandonResponse extends Response {
    private Reward2 result;
    private BuildingInfo state;
    private FightInfo detail;
    
    public final Reward2 getResult() {
        return result;
    }

    @Override
    public final void parseBody(byte[] body) throws GameException {
        HeadTailExtraRecord message = new HeadTailExtraRecord();
        com.b.a.r.a(body, message, message);
        result = Reward2.fromData(message.getHead());
        state = BuildingInfo.fromMessage(message.getTail());
        detail = FightInfo.from(message.getExtra());
        // All three parts are read without any presence check. The building state is then copied
        // into SessionData.cityInfo, and the fight info is passed to fiefManager.updateEntry with
        // a null UnitInfo.
        SessionData.cityInfo.copyFrom(state);
        SessionData.fiefManager.updateEntry(detail, null);
    }
}
