/*
 * Requests a hero evolution, sending the contractId and tmpLevel in an ActiveLevelMessage whose
 * active flag is always true. writeTo delegates the body to writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.ActiveLevelMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class HeroEvolveRequest extends Request {
    private ActiveLevelMessage body;
    
    public HeroEvolveRequest(long contractId, int tmpLevel){
       body=new ActiveLevelMessage()
                    .setId(contractId)
                    .setLevel(tmpLevel)
                    .setActive(true);
    }
    
    @Override
    public short getMsgId() {
        // Casting to short keeps only the low 16 bits of the enum number.
        return (short) MessageType.MSG_REQ_HERO_EVOLVE.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
       writeMessage(body, out);
    }
}
