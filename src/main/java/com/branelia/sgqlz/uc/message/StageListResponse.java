/*
 * parse fills a fresh SizeListMessage from the body and keeps its item list as it is, so getList
 * returns that list, or null before any parse.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.SizeListMessage;

import java.util.List;

/**
 * Stage list reply of one hero.
 */
public final class StageListResponse extends Response {
    private List list;

    public final List getList() {
        return list;
    }

    @Override
    protected void parse(byte[] data) {
        SizeListMessage message = new SizeListMessage();
        com.b.a.r.a(data, message, message);
        list = message.getItems();
    }
}
