/*
 * Decodes a view update: parse turns the data field of a BuildingMessage2 into a Reward2, keeps it
 * for getInfo and merges it into the shared SessionData.cityInfo.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.message2.BuildingMessage2;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * 更新视图返回信息
 * 
 */
public final class ItemUpdateResponse extends Response {

	private Reward2 info;

	public final Reward2 getInfo() {
		return info;
	}

	@Override
	public final void parse(byte[] data) throws GameException {
		BuildingMessage2 peInfo = new BuildingMessage2();
		r.a(data, peInfo, peInfo);
		this.info = Reward2.fromData(peInfo.getData());
		SessionData.cityInfo.mergeItems(info);
	}
}
