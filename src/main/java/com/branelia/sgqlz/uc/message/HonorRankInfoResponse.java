/*
 * Gives the reply bytes and a new ItemListReply to com.b.a.r.a, and getReply exposes that reply as
 * it is.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.ItemListReply;

public final class HonorRankInfoResponse extends Response {
   private ItemListReply reply;
   
   public HonorRankInfoResponse(){
       
   }

   public ItemListReply getReply(){
       return reply;
   }
   
    @Override
    protected void parse(byte[] data) {
       reply=new ItemListReply();
       com.b.a.r.a(data, reply, reply);
    }
}
