/*
 * Requests one page of an honor ranking. The rank type goes into kind, the page start into first
 * and the page size into second of an ActionRequest.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.ActionRequest;
import com.branelia.sgqlz.uc.message2.HonorRankType;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.model.PageData;

import java.io.OutputStream;

public final class HonorRankInfoRequest extends Request {
   private ActionRequest body;
   
   public HonorRankInfoRequest(HonorRankType type,PageData query,int index){
        body=new ActionRequest()
                .setKind(type)
                .setFirst(query.getStart())
                .setSecond(query.getPageSize());
        // The index is sent in third only when positive; with 0 or a negative value the field is
        // left unset.
        if(index>0){
            body.setThird(index);
        }
   }
   
    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_HONOR_RANK_INFO.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
