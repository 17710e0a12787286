/*
 * Builds the resource-map request: the constructor packs min, max and sort into the first, second
 * and label fields of one LabeledPairMessage, and writeTo writes that message as the whole body
 * under the MSG_REQ_RESOURCE_MAP id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LabeledPairMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;

/**
 * Asks for the resource map in a range.
 */
public final class ResourceMapRequest extends Request {
    private LabeledPairMessage body;

    public ResourceMapRequest(int min, int max, String sort) {
        body = new LabeledPairMessage().setFirst(min).setSecond(max).setLabel(sort);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_RESOURCE_MAP.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
