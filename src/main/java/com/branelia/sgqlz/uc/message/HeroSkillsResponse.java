/*
 * Reads a RoleStatsBundle reply and hands the whole message to HeroSkillList.fromMessage, keeping
 * what it returns.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.RoleStatsBundle;
import com.branelia.sgqlz.uc.model.HeroSkillList;

/**
 * Skill list reply of one hero.
 */
public final class HeroSkillsResponse extends Response {
    private HeroSkillList result;

    public final HeroSkillList getResult() {
        return result;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        RoleStatsBundle message = new RoleStatsBundle();
        com.b.a.r.a(data, message, message);
        // The message is converted as a whole rather than field by field here; a GameException
        // from fromMessage leaves result unchanged.
        result = HeroSkillList.fromMessage(message);
    }
}
