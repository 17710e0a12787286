/*
 * Builds an equipment item-insert request in a LongPairInt. The item id and slot are always set,
 * and writeTo sends the message through the inherited writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongPairInt;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class EquipmentItemInsertRequest extends Request {
   private LongPairInt request;

   @Override
   public final short getMsgId() {
      return (short)MessageType.MSG_REQ_EQUIPMENT_ITEM_INSERT.getValue();
   }

   @Override
   protected final void writeTo(OutputStream out) {
      this.writeMessage(this.request, out);
   }

   public EquipmentItemInsertRequest(long itemId, long equipId, int slot) {
      this.request = (new LongPairInt()).setLongA(Long.valueOf(itemId)).setIntA(Integer.valueOf(slot));
      // equipId is included only when positive, so 0 omits the second long.
      if(equipId > 0L) {
         this.request.setLongB(Long.valueOf(equipId));
      }

   }
}
