/*
 * Decodes a reply holding one reward view: parse runs r.a with a BuildingInfoMessage and turns its
 * data field into the Reward2 returned by getInfo, which is null until parse runs.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BuildingInfoMessage;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * 开启卡牌转盘卡牌
 */
public final class ItemDetailResponse extends Response {
	/**
	 * 转盘卡牌信息
	 */
	private Reward2 info;

	public final Reward2 getInfo() {
		return this.info;
	}

	@Override
	protected final void parse(byte[] data) throws GameException {
		BuildingInfoMessage stInfo = new BuildingInfoMessage();
		r.a(data, stInfo, stInfo);
		this.info = Reward2.fromData(stInfo.getData());
	}
}
