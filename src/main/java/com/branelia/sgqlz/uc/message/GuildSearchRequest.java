/*
 * Builds a search body from a page query and a list of conditions and writes it under the
 * guild-search message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.PairListMessage;
import com.branelia.sgqlz.uc.model.PageData;

import java.io.OutputStream;
import java.util.List;

/**
 * Searches guilds by the given conditions, one page at a time.
 */
public final class GuildSearchRequest extends Request {
    private PairListMessage body;

    public GuildSearchRequest(PageData query, List conditions) {
        // query must not be null, since its getters run here; start goes into first and page size
        // into second, so start 20 with size 10 sends 20 then 10, and conditions goes to setItems
        // as given.
        body = new PairListMessage().setFirst(query.getStart()).setSecond(query.getPageSize())
                .setItems(conditions);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_GUILD_SEARCH.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
