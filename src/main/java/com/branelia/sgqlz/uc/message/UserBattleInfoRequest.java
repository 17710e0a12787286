/*
 * Fetches battle info for a list of player ids: the constructor puts the ids and a fixed count of
 * 1 into an IdCountList, and writeBody passes that message to writeMessage.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.IdCountList;
import com.branelia.sgqlz.uc.message2.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * 根据ID列表获取所有玩家的战况信息{用于军团联赛}
 */
public final class UserBattleInfoRequest extends Request {
	/** 请求的数据内容 */
	private IdCountList request;

	public UserBattleInfoRequest(List ids) {
		request = new IdCountList().setIds(ids).setCount(1);
	}

	@Override
	public final short getMsgType() {
		return (short) MessageType.MSG_REQ_USER_BATTLE_INFO_QUERY.getValue();
	}

	@Override
	protected final void writeBody(OutputStream out) {
		writeMessage(request, out);
	}
}
