/*
 * Reads two lists of entries from one reply and turns each entry into a Group2, giving first and
 * second. rankList then receives the groups of first. parse fills first, then second, then
 * rankList, so a failure part-way leaves the later fields unset.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.EntryListMessage;
import com.branelia.sgqlz.uc.message2.ResultListMessage;
import com.branelia.sgqlz.uc.model.Group2;

import java.util.ArrayList;
import java.util.List;

/**
 * Home data reply in two parts, each a list of ranked groups; the ranking is the first part.
 */
public final class HomeDataResponse extends Response {
    private List first;
    private List second;
    /**
     * Created with the object and only ever appended to, so after one parse it holds the same
     * Group2 objects as first, in the same order, in a separate list.
     */
    private List rankList = new ArrayList();

    public final List getFirst() {
        return first;
    }

    public final List getSecond() {
        return second;
    }

    public final List getRankList() {
        return rankList;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        EntryListMessage message = new EntryListMessage();
        com.b.a.r.a(data, message, message);
        first = groups(message.getEntries());
        second = groups(message.getExtras());
        // Runs only after both lists are built, so if second fails rankList stays empty even
        // though first is set.
        rankList.addAll(first);
    }

    private static List groups(List entries) throws GameException {
        List groups = new ArrayList();
        // Each element is cast to ResultListMessage, and one GameException from Group2.parse
        // abandons the whole list.
        for (ResultListMessage entry : (List<ResultListMessage>) entries) {
            groups.add(Group2.parse(entry));
        }
        return groups;
    }
}
