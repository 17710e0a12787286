/*
 * Decodes a battle result reply: parse runs r.a over the raw bytes with a ListPairAwardMessage,
 * then turns its sub-message into a TroopGroup2 and its prop into a Reward2, and keeps the
 * optional detail unchanged.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.ListPairAwardMessage;
import com.branelia.sgqlz.uc.message2.HonorRankAward;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.TroopGroup2;

public final class BattleResultResponse extends Response {
	/**
	 * 城防部队信息
	 */
	private TroopGroup2 result;
	private Reward2 info;

	/**
	 * 扩展数据
	 */
	private HonorRankAward extra = null;

	public final TroopGroup2 getResult() {
		return this.result;
	}

	@Override
	protected final void parse(byte[] data) throws GameException {
		ListPairAwardMessage peInfo = new ListPairAwardMessage();
		r.a(data, peInfo, peInfo);
		this.result = TroopGroup2.fromMessage(peInfo.getSub());
		this.info = Reward2.fromData(peInfo.getProp());
		// extra stays null when the reply carries no detail, so callers of getExtra must check for
		// null.
		if (peInfo.hasDetail()) {
			this.extra = peInfo.getDetail();
		}
	}

	public final Reward2 getInfo() {
		return info;
	}

	public final HonorRankAward getExtra() {
		return extra;
	}
}
