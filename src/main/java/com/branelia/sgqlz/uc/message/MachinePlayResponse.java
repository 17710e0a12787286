/*
 * Parses a machine-play reply into an owner reward and a keyed record, applies the record to the
 * session user and stores its secondary detail in expedition.lastCode.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.message2.KeyedDetailRecord;
import com.branelia.sgqlz.uc.protocol.MachinePlayMessage;

public final class MachinePlayResponse extends Response {
	private KeyedDetailRecord result;
	private Reward2 owner;

	public final Reward2 getOwner() {
		return owner;
	}

	@Override
	protected final void parse(byte[] data) throws GameException {
		
		MachinePlayMessage rq = new MachinePlayMessage();
		r.a(data, rq, rq);
		owner = Reward2.fromData(rq.getHeader());
		result = rq.getTitle();
		SessionData.user.applyRoleUpdate(result);

		// The detail is read after applyRoleUpdate has been given the record.
		SessionData.expedition.lastCode = result.getSecondaryDetail()
				.getDetail();
	}
}
