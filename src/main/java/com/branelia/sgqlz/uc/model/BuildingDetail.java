/*
 * Builds a snapshot of one building entry from a ProfileMessage2 and serves it through getters.
 * fromMessage copies scalar fields straight across and hands the nested building to
 * Building.fromMessage. Optional lists go to LimitEntry and ItemListMapper. Parts the message
 * lacks stay null, and the list getters turn a missing list into an empty one.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ProfileMessage2;
import com.branelia.sgqlz.uc.message2.RankList2;

import java.util.ArrayList;
import java.util.List;

public final class BuildingDetail {

    private long id;

    private int rank;

    private Building building;

    private int costA;

    private int costB;

    private List reqs;

    private List subItems;

    private List history;

    private RankList2 detail;

    private int seq;

    private int maxRank;

    /**
     * Returns null for a null message. Fields are taken by position rather than by name, so the
     * message's timestamp becomes id, its count becomes costA and its flags become maxRank.
     */
    public static BuildingDetail fromMessage(ProfileMessage2 m) throws GameException {
        if (m == null) return null;
        BuildingDetail i = new BuildingDetail();
        i.id = m.getTimestamp();
        i.rank = m.getLevel();
        i.building = Building.fromMessage(m.getDetail());
        i.costA = m.getCount();
        i.costB = m.getRank();
        i.seq = m.getScore();
        if (m.hasInfo()) i.reqs = LimitEntry.listFromResponse(m.getInfo());
        if (m.hasEntries()) i.subItems = ItemListMapper.map(m.getEntries());
        if (m.hasExtras()) i.history = ItemListMapper.map(m.getExtras());
        if (m.hasExtra()) i.detail = m.getExtra();
        i.maxRank = m.getFlags();
        return i;
    }

    /**
     * Without info in the message, a fresh empty list is returned, so callers can iterate without
     * a null check; adding to that list does not change this object.
     */
    public final List getReqs() {
        return reqs == null ? new ArrayList() : reqs;
    }

    public final List getSubItems() {
        return subItems == null ? new ArrayList() : subItems;
    }

    /**
     * Counts the mapped extras, giving 0 both when they were absent and when they were empty.
     */
    public final int getHistoryCount() {
        return history == null || history.isEmpty() ? 0 : history.size();
    }

    public final RankList2 getDetail() {
        return detail;
    }

    public final int getMaxRank() {
        return maxRank;
    }
}
