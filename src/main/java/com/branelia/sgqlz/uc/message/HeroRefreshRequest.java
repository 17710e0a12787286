/*
 * Requests a hero refresh. The int argument refresh is sent as the version field of a
 * VersionMessage, and writeTo passes that body to writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.VersionMessage;

import java.io.OutputStream;

public final class HeroRefreshRequest extends Request {
    private VersionMessage body;
    
    public HeroRefreshRequest(int refresh){
        body=new VersionMessage()
                    .setVersion(refresh);
    }

    @Override
    public short getMsgId() {
       return (short) MessageType.MSG_REQ_HERO_REFRESH.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
       writeMessage(body, out);
    }
}
