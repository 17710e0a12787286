/*
 * Builds an equipment-forge request in a LongPairIntBool that the constructor sets once. writeTo
 * writes it through the inherited writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongPairIntBool;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class EquipmentForgeRequest extends Request {
   private LongPairIntBool request;

   public EquipmentForgeRequest(long payItem, long extendItem, int isWash, boolean autoBuy) {
      this.request = (new LongPairIntBool()).setLongA(Long.valueOf(payItem)).setIntA(Integer.valueOf(isWash)).setBoolA(Boolean.valueOf(autoBuy));
      // A zero or negative extendItem leaves the second long unset. For example, 0 omits it and 5
      // sends it.
      if(extendItem > 0L) {
         this.request.setLongB(Long.valueOf(extendItem));
      }

   }

   @Override
   public final short getMsgId() {
      return (short)MessageType.MSG_REQ_EQUIPMENT_FORGE.getValue();
   }

   @Override
   protected final void writeTo(OutputStream out) {
      this.writeMessage(this.request, out);
   }
}
