/*
 * Asks to receive a fief. The body is a PlayerIdRequest whose player id is set in a separate step
 * after construction, and writeBody writes it.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.PlayerIdRequest;

import java.io.OutputStream;

public final class FiefReceiveRequest extends Request {
    private PlayerIdRequest request;
    
    public FiefReceiveRequest(long playerId) {
        request = new PlayerIdRequest();
        request.setPlayerId(Long.valueOf(playerId));
    }
    
    @Override
    public final short getMsgType() {
        return (short) MessageType.MSG_REQ_FIEF_RECEIVE.getValue();
    }
    
    @Override
    protected final void writeBody(OutputStream os) {
        writeTo(request, os);
    }
}
