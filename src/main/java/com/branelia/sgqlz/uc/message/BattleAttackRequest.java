/*
 * Builds a battle-attack request whose body message carries the three constructor arguments,
 * serialized by writeMessage in write.
 */
package com.branelia.sgqlz.uc.message;

import com.branelia.sgqlz.uc.message2.MessageType;
import com.branelia.sgqlz.uc.message2.TypedValueMsg;

import java.io.OutputStream;

public final class BattleAttackRequest extends Request {

	private TypedValueMsg body;

	public BattleAttackRequest(int code, int kind, long stage) {
		// code, kind and stage map to type, subtype and value, in that order.
		body = new TypedValueMsg().setType(code).setSubtype(kind).setValue(
				stage);
	}

	@Override
	public final short getCommand() {
		return (short) MessageType.MSG_REQ_BATTLE_ATTACK.getId();
	}

	@Override
	protected final void write(OutputStream output) {
		writeMessage(body, output);
	}

}
