/*
 * Reads a ranking page: the role list becomes Unit objects and the leader, when present, becomes
 * the caller's own entry returned by getSelf.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.message2.RoleStatsBundle;
import com.branelia.sgqlz.uc.model.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * 血战排行榜查询响应
 */
public final class BloodRankQueryResponse extends Response {
    private List rankList;
    private Unit self;

    public List getRankList() {
        return rankList;
    }

    @Override
    protected void parse(byte[] data) {
        RoleStatsBundle message = new RoleStatsBundle();
        r.a(data, message, message);
        // rankList is never null after parse, since a missing role list yields an empty ArrayList,
        // while self stays null without a leader.
        if (message.hasRoles()) {
            this.rankList = Unit.fromDataList(message.getRoles());
        } else {
            this.rankList = new ArrayList();
        }
        if (message.hasLeader()) {
            this.self = Unit.fromData(message.getLeader());
        }
    }

    public Unit getSelf() {
        return self;
    }
}
