/*
 * Builds the troop-ranking page request: the constructor packs the rank type and the page bounds
 * into a TimeLevelCount, and writeTo writes it as the body under MSG_REQ_TROOP_LIST.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TimeLevelCount;
import com.branelia.sgqlz.uc.model.PageData;

import java.io.OutputStream;

/**
 * Asks for one page of the troop ranking of a rank type; the query gives the start and the page
 * size.
 */
public final class TroopListRequest extends Request {
    private TimeLevelCount body;

    public TroopListRequest(int rankType, PageData query) {
        // The rank type travels in the timestamp field, widened to a Long; the start goes into
        // level and the page size into count, so start 20 with page size 10 sends level 20 and
        // count 10.
        body = new TimeLevelCount().setTimestamp(Long.valueOf(rankType))
                .setLevel(query.getStart()).setCount(query.getPageSize());
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_TROOP_LIST.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
