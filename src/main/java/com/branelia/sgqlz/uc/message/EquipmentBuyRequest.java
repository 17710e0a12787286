/*
 * Builds an equipment-buy request holding a single equipment id in an IntHolderB. writeTo sends it
 * through the inherited writeMessage under the equipment-buy message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.IntHolderB;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class EquipmentBuyRequest extends Request {
   private IntHolderB request;

   @Override
   public final short getMsgId() {
      return (short)MessageType.MSG_REQ_EQUIPMENT_BUY.getValue();
   }

   @Override
   protected final void writeTo(OutputStream out) {
      this.writeMessage(this.request, out);
   }

   public EquipmentBuyRequest(int equipId) {
      this.request = (new IntHolderB()).setIntValue(Integer.valueOf(equipId));
   }
}
