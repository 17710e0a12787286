/*
 * Requests a hero favour change. The heroId and the fever value are sent as the id and amount of
 * an AmountMessage through writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.AmountMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class HeroFavourRequest extends Request {
   private AmountMessage body;
   
   public HeroFavourRequest(long heroId, int fever){
       body=new AmountMessage()
                .setId(heroId)
                .setAmount(fever);
   }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_HERO_FAVOUR.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
