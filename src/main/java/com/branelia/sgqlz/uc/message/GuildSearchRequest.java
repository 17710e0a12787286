package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.PairListMessage;
import com.branelia.sgqlz.uc.model.ArenaLogQuery;

import java.io.OutputStream;
import java.util.List;

/**
 * Searches guilds by the given conditions, one page at a time.
 */
public final class GuildSearchRequest extends Request {
    private PairListMessage body;

    public GuildSearchRequest(ArenaLogQuery query, List conditions) {
        body = new PairListMessage().setFirst(query.getIndex()).setSecond(query.getCount())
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
