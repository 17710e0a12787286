/*
 * Requests that a soldier abandon a skill. The soldierId travels in the timestamp field and the
 * skillCode in the code field of a TimestampCodeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TimestampCodeMessage;

import java.io.OutputStream;

public final class HeroSkillAbandonRequest extends Request {
    private TimestampCodeMessage body;
    
    public HeroSkillAbandonRequest(long soldierId, int skillCode){
       body=new TimestampCodeMessage()
                    .setTimestamp(soldierId)
                    .setCode(skillCode);
    }
    
    @Override
    public short getMsgId() {
        // The short cast keeps only the low 16 bits of the enum number.
        return (short) MessageType.MSG_REQ_HERO_SKILL_ABANDON.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
