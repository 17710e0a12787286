/*
 * Requests stamina recovery, sending the recovery amount as the score of a ScoreMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.ScoreMessage;

import java.io.OutputStream;

public final class HeroStaminaRecoveryRequest extends Request {
   private ScoreMessage body; 
   
   public HeroStaminaRecoveryRequest(long userId,int recovery){
       body=new ScoreMessage()
                    .setScore(recovery);
       // The user id is set only when positive; for 0 or a negative userId the field stays unset
       // instead of being sent with that value.
       if(userId>0){
           body.setUserId(userId);
       }
   }
   
    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_HERO_STAMINA_RECOVERY.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
