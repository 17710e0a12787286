/*
 * Builds an account-bind request. The constructor wraps a binding type and a data string in one
 * NamedItem, getMsgId reports the account-bind message type as a short, and writeTo hands that
 * item to the inherited writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.BindingType;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.NamedItem;

import java.io.OutputStream;

public final class AccountBindRequest2 extends Request {
   private NamedItem bindRequest;

   @Override
   public final short getMsgId() {
      return (short)MessageType.MSG_REQ_ACCOUNT_BIND.getValue();
   }

   @Override
   protected final void writeTo(OutputStream out) {
      this.writeMessage(this.bindRequest, out);
   }

   public AccountBindRequest2(BindingType type, String data) {
      this.bindRequest = (new NamedItem()).setKind(type).setName(data);
   }
}
