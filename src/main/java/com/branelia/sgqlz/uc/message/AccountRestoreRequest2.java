/*
 * Builds the account-restore request: the constructor packs snsType, code and redirectUri into the
 * id, title and summary of a TextDetail. It adds a payload taken from the client key, and writeTo
 * hands that body to writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TextDetail;

import java.io.OutputStream;

public final class AccountRestoreRequest2 extends Request {
   private TextDetail body;
   
   public AccountRestoreRequest2(int snsType, String code, String redirectUri){
      // GameContext.clientKey must be set before this constructor runs, because getEncoded is
      // called on it here.
      body=new TextDetail()
                .setId(snsType)
                .setTitle(code)
                .setSummary(redirectUri)
                .setPayload(com.b.a.b.b(GameContext.clientKey.getEncoded()));
   }
   
   @Override
   public short getMsgId() {
      return (short) MessageType.MSG_REQ_ACCOUNT_RESTORE3.getNumber();
   }

   @Override
   protected void writeTo(OutputStream out) {
      writeMessage(body, out);
   }

}
