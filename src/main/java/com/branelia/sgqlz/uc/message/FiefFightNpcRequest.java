/*
 * Asks for a fief fight against an NPC; the body is a UserLevelInfo that always holds the user id
 * and holds maxLev as its level.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.UserLevelInfo;

import java.io.OutputStream;

public final class FiefFightNpcRequest extends Request {
    private UserLevelInfo request;
    
    public FiefFightNpcRequest(long userId, int maxLev) {
        request = new UserLevelInfo().setUserId(Long.valueOf(userId)).setLevel(Integer.valueOf(maxLev));
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_FIEF_FIGHT_NPC.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
