/*
 * parse passes the bytes and a new config list message to com.b.a.r.a, then turns each config into
 * an ArmyInfo appended to the list.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ServerConfig;
import com.branelia.sgqlz.uc.message2.ServerConfigListMessage;
import com.branelia.sgqlz.uc.model.ArmyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * User search reply; one user per config record, in server order.
 */
public final class ExchangeGoodsResponse extends Response {
    /**
     * The list starts empty and parse only appends to it. Parsing twice on one instance would
     * therefore keep both replies, and getList hands out this list itself.
     */
    private List list = new ArrayList();

    public final List getList() {
        return list;
    }

    @Override
    protected void parse(byte[] data) throws GameException {
        ServerConfigListMessage message = new ServerConfigListMessage();
        com.b.a.r.a(data, message, message);
        // The raw item list is cast to List<ServerConfig>, so an element of another type fails
        // with a ClassCastException inside the loop.
        for (ServerConfig config : (List<ServerConfig>) message.getItems()) {
            list.add(ArmyInfo.fromConfig(config));
        }
    }
}
