/*
 * Requests a rank reward for the given level, which is sent as the only field set on a LevelInfo
 * body through writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LevelInfo;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

public final class RankRewardRequest extends Request {
    private LevelInfo body;
    
    public RankRewardRequest(int level){
        body=new LevelInfo()
                 .setLevel(level);
    }
    
    @Override
    public short getMsgId() {
       return (short) MessageType.MSG_REQ_RANK_REWARD.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }

}
