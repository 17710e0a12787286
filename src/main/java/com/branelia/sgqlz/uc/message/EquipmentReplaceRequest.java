/*
 * Sends an equipment replacement as a LongTriple: the item id in longA, the position in longB and
 * the added id in longC.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongTriple;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class EquipmentReplaceRequest extends Request {
    private LongTriple request;
    
    public EquipmentReplaceRequest(long itemId, long position, long addId) {
        request = new LongTriple().setLongA(Long.valueOf(itemId)).setLongC(Long.valueOf(addId));
        // The item id and the added id are always set; the position is set only when it is
        // positive.
        if (position > 0)
            request.setLongB(Long.valueOf(position));
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_EQUIPMENT_REPLACE.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
