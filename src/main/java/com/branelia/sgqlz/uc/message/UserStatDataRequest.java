/*
 * Requests user statistics under MSG_REQ_USER_STAT_DATA2; the given values list is passed directly
 * to setValues on an IntListMessage, which is written as the body.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.IntListMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class UserStatDataRequest extends Request {
    private IntListMessage request;
    
    public UserStatDataRequest(List values) {
        request = new IntListMessage().setValues(values);
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_USER_STAT_DATA2.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
