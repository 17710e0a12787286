/*
 * Turns a list of TriIntMessage triples into TeamMember objects and passes the finished list to
 * CacheManager.resolveTeamMembers and then to SessionData.fillGuilds, in that order. buildList
 * never sets owner or target; the only code here that sets them is the setters.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.message2.TriIntMessage;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public final class TeamMember {
    private Integer memberId;
    private Integer level;
    private ArmyInfo target;
    private WorldObjectInfo owner;
    private Integer count;

    // Null entries of the source list are skipped.
    public static List buildList(List source) throws GameException {
        List result = new ArrayList();
        if (!ListUtil.isEmpty(source)) {
            // The unchecked cast means an element that is not a TriIntMessage throws
            // ClassCastException during iteration.
            for (TriIntMessage raw : (List<TriIntMessage>) source) {
                TeamMember member = raw == null ? null : new TeamMember();
                if (member != null) {
                    member.memberId = raw.getSecond();
                    member.level = raw.getFirst();
                    member.count = raw.getThird();
                }
                if (member != null) {
                    result.add(member);
                }
            }
            // The helpers run once, after every member has been added, so they see the complete
            // list.
            CacheManager.resolveTeamMembers(result);
            SessionData.fillGuilds(result);
        }
        return result;
    }

    public final WorldObjectInfo getOwner() {
        return this.owner;
    }

    public final void setOwner(WorldObjectInfo owner) {
        this.owner = owner;
    }

    public final void setTarget(ArmyInfo target) {
        this.target = target;
    }

    public final Integer getLevel() {
        return this.level;
    }

    public final Integer getMemberId() {
        return this.memberId;
    }

    public final ArmyInfo getTarget() {
        return this.target;
    }
}
