/*
 * Reads a StateMessage reply into two results, a Building built from its state part and a Reward2
 * from its owner part, each available through a getter.
 */
package com.branelia.sgqlz.uc.message;

import com.b.a.r;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.Building;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.protocol.StateMessage;

public final class StateResponse extends Response {
	private Building state;
	private Reward2 owner;

	public final Reward2 getOwner() {
		return owner;
	}

	public final Building getState() {
		return state;
	}

	@Override
	protected final void parse(byte[] data) throws GameException {
		StateMessage rq = new StateMessage();
		r.a(data, rq, rq);
		// The building is converted before the owner.
		state = Building.fromMessage(rq.getState());
		owner = Reward2.fromData(rq.getOwner());
	}
}
