/*
 * Reads brief battle info for a fief, appending the raw player entries of the PlayerStatsList to a
 * list created in the constructor.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.message2.PlayerStatsList;

import java.util.ArrayList;
import java.util.List;

/**
 * 简要战斗信息查询响应：按领地ID查询
 */
public final class BriefBattleInfoByFiefIdResponse extends Response {
    private List battleList;

    public BriefBattleInfoByFiefIdResponse() {
        this.battleList = new ArrayList();
    }

    public List getBattleList() {
        return this.battleList;
    }

    @Override
    public void parse(byte[] data) {
        PlayerStatsList message = new PlayerStatsList();
        r.a(data, message, message);
        // This appends rather than replaces, so a second parse on the same instance adds to the
        // earlier entries.
        battleList.addAll(message.getPlayers());
    }
}
