/*
 * parse fills a fresh RankBriefListMessage straight from the body and keeps it as the result, so
 * callers read its fields themselves; the result is null before readBody.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.RankBriefListMessage;

/**
 * Troop list page reply, kept as the list message.
 */
public final class TroopListResponse extends Response {
    private RankBriefListMessage result;

    public final RankBriefListMessage getResult() {
        return result;
    }

    @Override
    protected void parse(byte[] data) {
        result = new RankBriefListMessage();
        com.b.a.r.a(data, result, result);
    }
}
