/*
 * Turns the records of one reply into a list of GuildEntry objects, one per record, in the order
 * the records arrive.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.GuildSearchMessage;
import com.branelia.sgqlz.uc.message2.RecordListMessage;
import com.branelia.sgqlz.uc.model.GuildEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Guild search reply; the guilds in server order.
 */
public final class GuildMemberListResponse extends Response {
    private List members;

    public final List getMembers() {
        return members;
    }

    @Override
    protected void parse(byte[] data) {
        RecordListMessage message = new RecordListMessage();
        com.b.a.r.a(data, message, message);
        // A new list on every parse, so a second parse replaces members instead of adding to it.
        members = new ArrayList();
        // With no records the result is an empty list, never null; each record is cast to
        // GuildSearchMessage, so any other type throws ClassCastException.
        if (message.getRecords() != null)
            for (Object record : message.getRecords())
                members.add(GuildEntry.fromData((GuildSearchMessage) record));
    }
}
