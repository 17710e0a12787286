package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.HonorRankDetail;
import com.branelia.sgqlz.uc.message2.HonorRankDetailListMessage;
import com.branelia.sgqlz.uc.model.BattleSlot2;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranking page reply; one slot per entry with its level and count.
 */
public final class RankListResponse extends Response {
    private List list = new ArrayList();

    public final List getList() {
        return list;
    }

    @Override
    protected void parse(byte[] data) {
        HonorRankDetailListMessage message = new HonorRankDetailListMessage();
        com.b.a.r.a(data, message, message);
        for (HonorRankDetail detail : (List<HonorRankDetail>) message.getItems()) {
            BattleSlot2 slot = new BattleSlot2();
            slot.setLevelId(detail.getLevel());
            slot.setCount(detail.getCount());
            list.add(slot);
        }
    }
}
