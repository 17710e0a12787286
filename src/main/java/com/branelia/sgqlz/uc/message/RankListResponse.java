/*
 * Copies each detail of one ranking reply into a TriIntMessage and appends it to list in reply
 * order.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.HonorRankDetail;
import com.branelia.sgqlz.uc.message2.HonorRankDetailListMessage;
import com.branelia.sgqlz.uc.message2.TriIntMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Bounty ranking page reply; one row per lord: his id, his count and his place, as
 * TeamMember.buildList reads them.
 */
public final class RankListResponse extends Response {
    /**
     * Created with the object and appended to by every parse, never cleared.
     */
    private List list = new ArrayList();

    public final List getList() {
        return list;
    }

    @Override
    protected void parse(byte[] data) {
        HonorRankDetailListMessage message = new HonorRankDetailListMessage();
        com.b.a.r.a(data, message, message);
        for (HonorRankDetail detail : (List<HonorRankDetail>) message.getItems()) {
            // level goes to first, count to second and rank to third, so a detail with level 5,
            // count 12 and rank 3 becomes the triple 5, 12, 3.
            list.add(new TriIntMessage().setFirst(detail.getLevel()).setSecond(detail.getCount())
                    .setThird(detail.getRank()));
        }
    }
}
