/*
 * Reads the lookup reply: parse keeps the item list of a fresh ItemList2 as it is, and getUser
 * turns the first entry of that list into a LevelCache.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.ItemList2;
import com.branelia.sgqlz.uc.message2.PlayerMessage;
import com.branelia.sgqlz.uc.model.LevelCache;

import java.util.List;

/**
 * User query reply: the users found, the first of them as a role to log in with.
 */
public final class ServerListResponse extends Response {
    private List userList;

    public final List getUserList() {
        return userList;
    }

    /**
     * The first user found, or a role with id 0 when there is none.
     */
    public final LevelCache getUser() {
        // Covers both a reply that was never parsed, where the list is null, and one with no hits;
        // either way the placeholder has an empty name.
        if (userList == null || userList.isEmpty()) {
            return new LevelCache(0, "");
        }
        // The list is untyped, so its elements are cast to PlayerMessage here; getCode becomes the
        // role id and getName the role name.
        PlayerMessage player = (PlayerMessage) userList.get(0);
        return new LevelCache(player.getCode().intValue(), player.getName());
    }

    @Override
    protected void parse(byte[] data) {
        ItemList2 message = new ItemList2();
        com.b.a.r.a(data, message, message);
        userList = message.getItems();
    }
}
