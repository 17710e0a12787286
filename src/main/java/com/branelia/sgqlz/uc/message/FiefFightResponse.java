/*
 * Parses a fief fight reply from a HeadDetailsCountRecord, in which every part except the count is
 * optional.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HeadDetailsCountRecord;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.FightInfo;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.UnitInfo;

import java.util.List;

public final class FiefFightResponse extends Response {
    private long fiefId;
    private List list;
    private Reward2 result;
    private UnitInfo info = null;
    private FightInfo detail = null;

    public final Reward2 getResult() {
        return result;
    }

    @Override
    public final void parseBody(byte[] body) throws GameException {
        HeadDetailsCountRecord message = new HeadDetailsCountRecord();
        com.b.a.r.a(body, message, message);
        // The record's count field is stored as fiefId.
        fiefId = message.getCount();
        if (message.hasHead())
            result = Reward2.fromData(message.getHead());
        // A present details list is handed as a whole list to SessionData.heroes.updateHeroList,
        // not added hero by hero.
        if (message.hasDetails()) {
            list = Army2.fromMessages(message.getDetails());
            SessionData.heroes.updateHeroList(list);
        }
        if (message.hasMeta())
            info = UnitInfo.fromData(message.getMeta());
        if (message.hasExtra())
            detail = FightInfo.from(message.getExtra());
        // updateEntry runs even when meta and extra are both absent; since info and detail start
        // as null, it then receives two nulls.
        SessionData.fiefManager.updateEntry(detail, info);
    }

}
