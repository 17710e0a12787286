/*
 * Sends an equipment sale request whose body is a LongHolder carrying only the item id in longA;
 * the request has no optional fields.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongHolder;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class EquipmentSellRequest extends Request {
    private LongHolder request;
    
    public EquipmentSellRequest(long itemId) {
        request = new LongHolder().setLongA(Long.valueOf(itemId));
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_EQUIPMENT_SELL.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
