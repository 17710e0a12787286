/*
 * Builds a pair body from the first value and the flag bits, and writes it under the building
 * detail message type.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.PairRequestMessage;

import java.io.OutputStream;

/**
 * Asks for the user data parts named by the flag bits.
 */
public final class BuildingDetailRequest extends Request {
    private PairRequestMessage body;

    public BuildingDetailRequest(int first, int flags) {
        body = new PairRequestMessage().setFirst(first).setSecond(flags);
    }

    @Override
    public short getMsgId() {
        // The cast keeps only the low 16 bits, so the type number must fit in a short to keep its
        // value.
        return (short) MessageType.MSG_REQ_BUILDING_DETAIL.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
