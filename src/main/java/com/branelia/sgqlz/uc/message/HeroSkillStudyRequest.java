/*
 * Requests that a hero study a skill. The heroId goes into the timestamp field, code into code,
 * and the isDamage int into flags of a FlaggedMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.FlaggedMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class HeroSkillStudyRequest extends Request {
    private FlaggedMessage body;
    
    public HeroSkillStudyRequest(long heroId,int code,int isDamage){
        body=new FlaggedMessage()
                  .setTimestamp(heroId)        
                  .setCode(code)
                  .setFlags(isDamage);
    }
    
    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_HERO_SKILL_STUDY.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
       writeMessage(body, out);
    }
}
