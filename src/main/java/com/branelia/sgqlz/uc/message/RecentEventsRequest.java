/*
 * Sends a type, a time and a count as the three ints of a TripleMessage, under the recent-events
 * message id.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TripleMessage;

import java.io.OutputStream;

/**
 * Asks for the recent events.
 */
public final class RecentEventsRequest extends Request {
    private TripleMessage body;

    public RecentEventsRequest(int type, int time, int count) {
        // The order is fixed, type first, time second and count third; time is an int, so it must
        // fit in 32 bits.
        body = new TripleMessage().setFirst(type).setSecond(time).setThird(count);
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_RECENT_EVENTS.getNumber();
    }

    @Override
    protected void writeTo(OutputStream out) {
        writeMessage(body, out);
    }
}
