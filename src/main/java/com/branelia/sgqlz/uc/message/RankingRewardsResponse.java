/*
 * Reads a NamedCodeListMessage reply and keeps the list that its getItems returns.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.NamedCodeListMessage;

import java.util.List;

/**
 * Ranking reward list reply.
 */
public final class RankingRewardsResponse extends Response {
    private List list;

    public final List getList() {
        return list;
    }

    @Override
    protected void parse(byte[] data) {
        NamedCodeListMessage message = new NamedCodeListMessage();
        com.b.a.r.a(data, message, message);
        // Unlike RankListResponse, no new list is built and no element is converted here.
        list = message.getItems();
    }
}
