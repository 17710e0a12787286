/*
 * Sends a request to finish a hero enhancement. The StatusMessage body carries the contractId and
 * the tmpStatus value, and writeTo passes it to the inherited writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.StatusMessage;

import java.io.OutputStream;

public final class HeroEnhanceFinishRequest extends Request {
    private StatusMessage body;
    
    public HeroEnhanceFinishRequest(long contractId, int tmpStatus){
       body=new StatusMessage()
                    .setId(contractId)
                    .setStatus(tmpStatus);
    }
    
    @Override
    public short getMsgId() {
        // The enum number is narrowed to short, so a number above 32767 would wrap to a negative
        // id; for example, 40000 becomes -25536.
        return (short) MessageType.MSG_REQ_HERO_ENHANCE_FINISH.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }

}
