/*
 * Asks to enhance a hero. The LevelFlagMessage body holds the contractId and tmpLevel with the
 * enabled flag always true, and writeTo passes it to writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LevelFlagMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class HeroEnhanceRequest extends Request {
    private LevelFlagMessage body;
    
    public HeroEnhanceRequest(long contractId, int tmpLevel){
        body=new LevelFlagMessage()
                     .setId(contractId)
                     .setLevel(tmpLevel)
                     .setEnabled(true);
    }
    @Override
    public short getMsgId() {
       return (short) MessageType.MSG_REQ_HERO_ENHANCE.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }

}
