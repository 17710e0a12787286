/*
 * Builds the insert-item level-up request: the equipment id and the integer list go into a
 * LongPairIntLists, and writeTo passes it to the inherited writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongPairIntLists;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class EquipmentInsertLevelUpRequest extends Request {
   private LongPairIntLists request;

   public EquipmentInsertLevelUpRequest(long equipId, long npcId, List dungeonId) {
      this.request = (new LongPairIntLists()).setLongA(Long.valueOf(equipId)).setIntListA(dungeonId);
      // npcId is sent as the second long only when it is positive, so 0 leaves it unset.
      if(npcId > 0L) {
         this.request.setLongB(Long.valueOf(npcId));
      }

   }

   @Override
   public final short getMsgId() {
      return (short)MessageType.MSG_REQ_EQUIPMENT_INSERT_ITEM_LEVELUP.getValue();
   }

   @Override
   protected final void writeTo(OutputStream out) {
      this.writeMessage(this.request, out);
   }
}
