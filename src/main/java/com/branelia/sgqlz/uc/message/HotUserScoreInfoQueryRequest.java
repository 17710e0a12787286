/*
 * Builds the hot-user score query. The constructor takes its arguments in a different order than
 * the ConfigUpdate fields: third and first map to their same-named fields, the page start fills
 * second, and fourth fills fourth.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.ConfigUpdate;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.model.PageData;

import java.io.OutputStream;

public final class HotUserScoreInfoQueryRequest extends Request {
  private ConfigUpdate body;
  
  public HotUserScoreInfoQueryRequest(int third,int first,PageData query,int fourth){
      body=new ConfigUpdate()
                   .setFirst(first)
                   .setThird(third)
                   .setSecond(query.getStart())
                   .setFourth(fourth);
  }
  
    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_HOT_USER_SCORE_INFO_QUERY.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
       writeMessage(body, out);
    }

}
