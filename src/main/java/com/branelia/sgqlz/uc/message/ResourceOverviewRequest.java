/*
 * Names the MSG_REQ_RESOURCE_OVERVIEW id and overrides writeTo with nothing, so getBodyBytes
 * yields zero bytes for this request.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * Asks for the resource overview; the body is empty.
 */
public final class ResourceOverviewRequest extends Request {
    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_RESOURCE_OVERVIEW.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        // do nothing
    }
}
