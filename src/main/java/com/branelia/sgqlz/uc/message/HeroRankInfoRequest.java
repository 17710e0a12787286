/*
 * Asks for one page of hero rankings. The page start is copied into the index field and the page
 * size into the total field of an IndexTotalMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.IndexTotalMessage;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.model.PageData;

import java.io.OutputStream;

public final class HeroRankInfoRequest extends Request {
    private IndexTotalMessage body;
    
    /**
     * query must be non-null, since its getters are called directly.
     */
    public HeroRankInfoRequest(PageData query){
        body=new IndexTotalMessage()
                   .setIndex(query.getStart())
                   .setTotal(query.getPageSize());
    }
    
    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_HERO_RANK_INFO.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
    
}
