/*
 * Parses manor info into an owner reward and a fight record, passing the fight straight to the
 * session fief manager.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.FightInfo;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.message2.HeadExtraRecord;

public final class ManorInfoResponse extends Response {
	private Reward2 data;

	public final Reward2 getData() {
		return data;
	}

	@Override
	public final void parse(byte[] data)throws GameException {	
		HeadExtraRecord rq = new HeadExtraRecord();
		r.a(data, rq, rq);
		// this.data is the field; plain data here is the byte array parameter.
		this.data = Reward2.fromData(rq.getHead());
		FightInfo fight = FightInfo.from(rq.getExtra());
		SessionData.fiefManager.updateEntry(fight, null);
	}

}
