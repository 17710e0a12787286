/*
 * Takes only the start and page size from the query and passes both lists into the body as given:
 * attrs become the items and texts the entries. The body is written under the exchange goods type
 * cast to short.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.PairListMessage2;
import com.branelia.sgqlz.uc.model.PageData;

import java.io.OutputStream;
import java.util.List;

/**
 * Searches users by attribute and text conditions, one page at a time.
 */
public final class ExchangeGoodsRequest extends Request {
    private PairListMessage2 body;

    public ExchangeGoodsRequest(PageData query, List attrs, List texts) {
        body = new PairListMessage2().setFirst(query.getStart()).setSecond(query.getPageSize())
                .setItems(attrs).setEntries(texts);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_EXCHANGE_GOODS.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
