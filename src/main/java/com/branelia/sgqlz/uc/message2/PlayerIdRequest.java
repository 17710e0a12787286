/*
 * Holds a single Long player id under number 10, written only when set and read back until input.a
 * yields 0; readExternal and writeExternal hand this object to h.a.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PlayerIdRequest implements o, v, Externalizable {

	public PlayerIdRequest(){}
	
	/**
	 * Shared instance that c() returns; b() builds a new one per call.
	 */
	static final PlayerIdRequest INSTANCE = new PlayerIdRequest();

	private Long playerId;
	
	public final PlayerIdRequest setPlayerId(Long playerId) {
		this.playerId = playerId;
		return this;
	}
	

	@Override
	public final String a() {
		return PlayerIdRequest.class.getName();
	}
	

	@Override
	public final Object b() {
		return new PlayerIdRequest();
	}
	
	@Override
	public final v c() {
		return INSTANCE;
	}

	
	@Override
	public final void a(final p output, final Object message) throws IOException {
		final PlayerIdRequest obj = (PlayerIdRequest) message;
		// With no id set, nothing is passed to output at all.
		if (obj.playerId != null) {
			output.b(10,obj.playerId,false);
		}
	}
	
	@Override
	public final void a(final l input, final Object message) throws IOException {
		final PlayerIdRequest obj = (PlayerIdRequest) message;
		// reads fields until the end tag 0
		for (int number = input.a(this);; number = input.a(this))
		{
			switch (number)
			{
				case 0:
					return;
				// Repeated 10s overwrite, so the last id read is kept; any other number goes to
				// input.a(number, this).
				case 10:
					obj.playerId =input.c();
					break;
				default:
					input.a(number, this); 
					break;
			}
		}		
	}

	@Override
	public final boolean a(final Object message) {
		return true;
	}

	@Override
	public final void readExternal(final ObjectInput in) throws IOException {
		h.a(in, this, this);
	}

	@Override
	public final void writeExternal(final ObjectOutput out) throws IOException {
		h.a(out, this, this);
	}
}
