/*
 * Turns a RankScoreListMessage into a list of GridCell objects, one per RankScore item, in the
 * same order as the items.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.RankScore;
import com.branelia.sgqlz.uc.message2.RankScoreListMessage;
import com.branelia.sgqlz.uc.model.GridCell;

import java.util.ArrayList;
import java.util.List;

public final class UserStatListResponse extends Response {
    private List list;

    public final List getList() {
        return list;
    }
    
    @Override
    protected final void parseBody(byte[] body) {
        RankScoreListMessage message = new RankScoreListMessage();
        com.b.a.r.a(body, message, message);
        // Each parse makes a new list, replacing any earlier one.
        list = new ArrayList();
        GridCell cell;
        for (RankScore it : (List<RankScore>) message.getItems()) {
            cell = new GridCell();
            // The fields map minRank to row, maxRank to col, bonus to layer and healing to depth.
            // The first three are unboxed, so a null in any of them throws NullPointerException.
            cell.setRow(it.getMinRank().intValue());
            cell.setCol(it.getMaxRank().intValue());
            cell.setLayer(it.getBonus().intValue());
            cell.setDepth(it.getHealing());
            list.add(cell);
        }
    }
}
