package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TimeLevelCount;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.ItemListMapper;

import java.io.OutputStream;

/**
 * Asks for one page of the troop list of a troop; the query gives the start and the page size.
 */
public final class TroopListRequest extends Request {
    private TimeLevelCount body;

    public TroopListRequest(ItemListMapper troop, PageData query) {
        body = new TimeLevelCount().setTimestamp(Long.valueOf(troop.getId()))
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
