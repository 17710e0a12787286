/*
 * Wraps a hero id, an equipment id and a flag in a LongPairBool, and writes it as the body of an
 * equipment recast request.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongPairBool;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class EquipmentRecastRequest extends Request {
    private LongPairBool request;
    
    public EquipmentRecastRequest(long heroId, long equipId, boolean coefficient) {
        request = new LongPairBool().setLongA(Long.valueOf(heroId)).setBoolA(Boolean.valueOf(coefficient));
        // Only a positive equipId is set as longB; zero or less leaves that field unset.
        if (equipId > 0)
            request.setLongB(Long.valueOf(equipId));
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_EQUIPMENT_RECAST.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
