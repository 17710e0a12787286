/*
 * Requests a hero exchange. The single int argument mw is sent as the count field of a
 * CountOnlyMessage and written through writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.CountOnlyMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class HeroExchangeRequest extends Request {
   private CountOnlyMessage body;
   
   public HeroExchangeRequest(int mw){
       body=new CountOnlyMessage().setCount(mw);
   }
    @Override
    public short getMsgId() {
       return (short) MessageType.MSG_REQ_HERO_EXCHANGE.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
      writeMessage(body, out);
    }
}
