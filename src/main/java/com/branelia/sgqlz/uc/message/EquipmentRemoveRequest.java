/*
 * Sends an equipment removal as a LongPair, with the item id in longA and the position in longB.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongPair;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class EquipmentRemoveRequest extends Request {
    private LongPair request;
    
    public EquipmentRemoveRequest(long itemId, long position) {
        request = new LongPair().setLongA(Long.valueOf(itemId));
        // A position of zero or below leaves longB unset, so the record carries only the item id.
        if (position > 0)
            request.setLongB(Long.valueOf(position));
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_EQUIPMENT_ITEM_REMOVE.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
