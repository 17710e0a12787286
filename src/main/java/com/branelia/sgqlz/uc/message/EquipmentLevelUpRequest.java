/*
 * Packs a hero id, an equipment id, a quality and a flag into one LongPairIntBoolB, and writes it
 * as the body of an equipment level-up request.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongPairIntBoolB;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class EquipmentLevelUpRequest extends Request {
    private LongPairIntBoolB request;
    
    public EquipmentLevelUpRequest(long heroId, long equipId, int quality, boolean coefficient) {
        request = new LongPairIntBoolB().setLongA(Long.valueOf(heroId)).setIntA(Integer.valueOf(quality)).setBoolA(Boolean.valueOf(coefficient));
        // An equipId of zero or below leaves longB unset, so the record then carries only the hero
        // id, the quality and the flag.
        if (equipId > 0)
            request.setLongB(Long.valueOf(equipId));
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_EQUIPMENT_LEVELUP.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
