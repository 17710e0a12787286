/*
 * Builds the rise-troop request as one ExtendedStatusRecord: five numeric fields are always set,
 * the two lists are attached only when non-empty, and writeTo sends the record under
 * MSG_REQ_BATTLE_RISE_TROOP.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.ExtendedStatusRecord;
import com.branelia.sgqlz.uc.message2.ItemListMessage6;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.model.ItemListMapper;
import com.branelia.sgqlz.uc.model.LimitEntry;

import java.io.OutputStream;
import java.util.List;

/**
 * 战斗起兵请求
 */
public final class BattleRiseTroopRequest extends Request {
    private ExtendedStatusRecord request = new ExtendedStatusRecord();

    public BattleRiseTroopRequest(long troopID, int level, int orderId,
	    int count, List limits, List times, int rank) {
	// Mapping is by position, not by name: troopID to time, level to kind, orderId to count, count
	// to level, rank to rank.
	this.request.setTime(troopID).setKind(level)
	        .setCount(orderId).setLevel(count)
	        .setRank(rank);

	if ((times != null) && (!times.isEmpty())) {
	    this.request.setItems(ItemListMapper.toMessages(times));
	}

	// A null and an empty limits list both leave info unset, so they produce the same record.
	if ((limits != null) && (!limits.isEmpty())) {
	    ItemListMessage6 message6 = new ItemListMessage6();
	    message6.setItems(LimitEntry.toMessages(limits));
	    this.request.setInfo(message6);
	}
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_BATTLE_RISE_TROOP.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
        writeMessage(this.request, output);
    }
}
