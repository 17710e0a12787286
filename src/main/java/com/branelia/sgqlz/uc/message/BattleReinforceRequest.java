/*
 * Builds the reinforce request in one StatusRecord: the required numbers always go in, while the
 * level and the two lists are added only when they carry something, and writeTo sends the record
 * under MSG_REQ_BATTLE_REINFOR.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.ItemListMessage6;
import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.StatusRecord;
import com.branelia.sgqlz.uc.model.ItemListMapper;
import com.branelia.sgqlz.uc.model.LimitEntry;

import java.io.OutputStream;
import java.util.List;

/**
 * 战斗增援请求
 */
public final class BattleReinforceRequest extends Request {
    private StatusRecord request
	        = new StatusRecord();

    public BattleReinforceRequest(int kind, long troopID, int level, int count,
	    int orderId, List limits, List times) {
	// Fields do not follow parameter names: troopID goes to time, count to level, kind to kind and
	// orderId to rank.
	this.request.setTime(Long.valueOf(troopID))
	        .setLevel(Integer.valueOf(count))
	        .setKind(Integer.valueOf(kind)).setRank(orderId);
	if ((times != null) && (!times.isEmpty())) {
	    this.request.setItems(ItemListMapper.toMessages(times));
	}
	// Level is sent in the count field and only when positive; zero or a negative value leaves
	// count unset.
	if (level > 0) {
	    this.request.setCount(Integer.valueOf(level));
	}
	// Limits are wrapped in an ItemListMessage6 before being attached as info, while times go
	// straight into items.
	if ((limits != null) && (!limits.isEmpty())) {
	    this.request.setInfo(new ItemListMessage6()
		    .setItems(LimitEntry.toMessages(limits)));
	}
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_BATTLE_REINFOR.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
	writeMessage(this.request, output);
    }
}
