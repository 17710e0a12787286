/*
 * Builds a batch brief battle-info query by copying each id into a fresh value list of a
 * LongListMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.LongListMessage;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 简要战斗信息查询请求
 */
public final class BriefBattleInfoQueryRequest extends Request {
    private LongListMessage request;

    public BriefBattleInfoQueryRequest(List ids) {
	this.request = new LongListMessage()
	        .setValues(new ArrayList());

	// Each element is cast to Long, so a list holding another type fails with ClassCastException,
	// and a null list fails at iterator().
	for (Iterator localIterator = ids.iterator(); localIterator
	        .hasNext();) {
	    Long heroId = (Long) localIterator.next();

	    this.request.getValues().add(heroId);
	}
    }

    @Override
    public short getMsgId() {
        return (short) MessageType.MSG_REQ_BRIEF_BATTLE_INFO_QUERY.getNumber();
    }

    @Override
    protected void writeTo(OutputStream output) {
	writeMessage(this.request, output);
    }
}
