/*
 * Pairs a PlayerDataMessage under field 10 with a LevelMessage under field 20, and hands each
 * nested part to that class's own schema object on both read and write. schema() and getInstance()
 * both return the shared INSTANCE, and Java serialization goes through h.a with this object in
 * both argument positions.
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

public final class ComposedMessage implements o, v, Externalizable {
	static final ComposedMessage INSTANCE = new ComposedMessage();

	private PlayerDataMessage header;
	private LevelMessage body;

	public static v schema() {
		return INSTANCE;
	}

	public static v getInstance() {
		return INSTANCE;
	}

	@Override
	public final String a() {
		return ComposedMessage.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		ComposedMessage messageV3Base = (ComposedMessage) message;
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10: {
				// The current header is passed in and the result replaces it, so the first read
				// starts from null and a later field 10 receives the earlier value.
				messageV3Base.header = input.a(messageV3Base.header, PlayerDataMessage.getInstance());
				break;
			}
			case 20: {
				messageV3Base.body = input.a(messageV3Base.body, LevelMessage.getDefaultInstance());
				break;
			}
			default: {
				input.a(number, this);
			}
			}
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException {
		ComposedMessage messageV3Base = (ComposedMessage) message;
		if (messageV3Base.header != null) {
			output.a(10, messageV3Base.header, PlayerDataMessage.getInstance(), false);
		}
		if (messageV3Base.body != null) {
			output.a(20, messageV3Base.body, LevelMessage.getDefaultInstance(), false);
		}
	}

	@Override
	public final boolean a(Object m) {
		return true;
	}

	@Override
	public final Object b() {
		return new ComposedMessage();
	}

	@Override
	public final v c() {
		return INSTANCE;
	}

	
	public final PlayerDataMessage getHeader() {
		// When header is unset, each call builds a new PlayerDataMessage that is not stored, so
		// changes made to it are lost and it is never written.
		return (header) == null ? (new PlayerDataMessage()) : (header);
	}

	/**
	 * Unlike getHeader, this returns null when no field 20 was read or set.
	 */
	public final LevelMessage getBody() {
		return body;
	}

	@Override
	public final void readExternal(ObjectInput input) throws IOException {
		h.a(input, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput output) throws IOException {
		h.a(output, this, this);
	}
}
