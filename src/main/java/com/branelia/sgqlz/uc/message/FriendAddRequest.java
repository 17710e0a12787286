/*
 * Sends a friend add request whose body is an IdListMessage built from the given list, which is
 * passed to setIds with no null or empty check.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.IdListMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class FriendAddRequest extends Request {
    private IdListMessage request;
    
    public FriendAddRequest(List list) {
        request = new IdListMessage().setIds(list);
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_FRIEND_ADD.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
