/*
 * Sends a friend removal request; the given list is passed directly to setCodes on a
 * CodeListMessage, and writeBody writes that message.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.CodeListMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class FriendDelRequest extends Request {
    private CodeListMessage request;
    
    public FriendDelRequest(List list) {
        request = new CodeListMessage().setCodes(list);
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_FRIEND_DEL.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
