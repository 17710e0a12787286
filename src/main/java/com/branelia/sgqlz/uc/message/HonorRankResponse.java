/*
 * Keeps the reply message itself instead of copying fields out of it.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.HonorRankReply;

/**
 * The player's own place in an honor ranking, kept as the reply message.
 */
public final class HonorRankResponse extends Response {
    private HonorRankReply reply;

    public final HonorRankReply getReply() {
        return reply;
    }

    @Override
    protected void parse(byte[] data) {
        // A new HonorRankReply on each parse, so getReply returns the object that was passed to
        // com.b.a.r.a with the data.
        reply = new HonorRankReply();
        com.b.a.r.a(data, reply, reply);
    }
}
