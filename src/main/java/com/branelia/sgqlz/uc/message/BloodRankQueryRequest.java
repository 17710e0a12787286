/*
 * Builds one page of the blood-battle ranking query from a PageData window plus a flag for the
 * caller's own entry.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.CountFlagMessage;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.model.PageData;

import java.io.OutputStream;

/**
 * 血战排行榜查询请求
 */
public final class BloodRankQueryRequest extends Request {
    private CountFlagMessage request;

    public BloodRankQueryRequest(PageData logQuery, boolean self) {
        // Start goes into kind, page size into count and self into flag; logQuery must be
        // non-null, since its getters are called here.
        request = new CountFlagMessage()
                .setKind(logQuery.getStart())
                .setCount(logQuery.getPageSize())
                .setFlag(self);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_BLOOD_RANK_QUERY.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
        writeMessage(request, output);
    }
}
