package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.RecordListMessage;

import java.util.List;

/**
 * Guild search reply; the guild records in server order.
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
        members = message.getRecords();
    }
}
