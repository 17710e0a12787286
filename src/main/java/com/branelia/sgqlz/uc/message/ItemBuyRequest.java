/*
 * Requests an item purchase, writing score, type and index into the first, second and third fields
 * of a ScoreSummary.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.ScoreSummary;

import java.io.OutputStream;

public final class ItemBuyRequest extends Request {
    private ScoreSummary body=new ScoreSummary();
    
    public ItemBuyRequest(int score,int type,int index){
        // The body is created when the field is initialised, so the constructor only fills it in.
        body.setFirst(score)
            .setSecond(type)
            .setThird(index);
    }
    
    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_ITEM_BUY.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
