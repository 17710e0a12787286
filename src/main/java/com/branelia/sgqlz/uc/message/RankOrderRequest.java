/*
 * Builds a page request for one ranking from a RankType and a page query, and writes it under the
 * rank-order message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.KindLimitMessage;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.RankType;
import com.branelia.sgqlz.uc.model.PageData;

import java.io.OutputStream;

/**
 * Asks for one page of a ranking; the query gives the start and the page size.
 */
public final class RankOrderRequest extends Request {
    private KindLimitMessage body;

    public RankOrderRequest(RankType type, PageData query) {
        // The start goes into count and the page size into limit, so a query with start 40 and
        // size 20 sends count 40 and limit 20; query must not be null, since its getters run here.
        body = new KindLimitMessage().setKind(type).setCount(query.getStart())
                .setLimit(query.getPageSize());
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_RANK_ORDER.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
