/*
 * Decodes a reward reply and folds it into session state: parse builds a Reward2 from the
 * ListHolderMessage prop and then merges it into SessionData.cityInfo.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.message2.ListHolderMessage;
import com.branelia.sgqlz.uc.model.Reward2;

/**
 * 创建联盟返回的结果
 */
public final class GuildInfoResponse extends Response {
	/**
	 * 结果
	 */
	private Reward2 result;

	public final Reward2 getResult() {
		return this.result;
	}

	@Override
	public final void parse(byte[] data) throws GameException {
		ListHolderMessage peInfo = new ListHolderMessage();
		r.a(data, peInfo, peInfo);
		this.result = Reward2.fromData(peInfo.getProp());
		// The merge runs on every parse call, so parsing the same bytes twice merges the reward
		// twice into the shared city info.
		SessionData.cityInfo.mergeItems(result);
	}
}
