/*
 * Wraps one ValueMessage under field 10 and converts it to and from a field-numbered stream. The
 * class is its own schema, for both the schema calls and Java serialization.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ValueHolderMessage implements com.b.a.o, com.b.a.v, Externalizable {

	static final ValueHolderMessage DEFAULT_INSTANCE = new ValueHolderMessage();


	
	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public java.lang.String a() {
		return ValueHolderMessage.class.getName();
	}

	@Override
	public void a(com.b.a.l input, java.lang.Object message) throws java.io.IOException {
		ValueHolderMessage msg = (ValueHolderMessage) message;
		// Field numbers are read until 0; field 10 passes the current detail, so a second field 10
		// is given the existing object.
		int tag = input.a(this);
		while (true) {
			switch (tag) {
			case 0:
				return;
			case 10:

				msg.detail = input.a(
						msg.detail, ValueMessage.getInstance());
				break;
			default:
				// Unknown field numbers are handed to input.a with this schema rather than
				// stopping the read.
				input.a(tag, this);
				break;
			}

			tag = input.a(this);
		}
	}

	@Override
	public void a(com.b.a.p output, java.lang.Object message)
			throws java.io.IOException {
		ValueHolderMessage msg = (ValueHolderMessage) message;
		// An unset detail is left out, so an empty holder produces no fields.
		if (msg.detail != null) {

			output.a(10, msg.detail, ValueMessage.getInstance(),
					false);
		}

	}

	@Override
	public boolean a(java.lang.Object message) {

		return true;
	}

	@Override
	public java.lang.Object b() {

		return new ValueHolderMessage();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	private ValueMessage detail;

	public ValueMessage getDetail() {
		// A missing detail yields a new ValueMessage that is not kept, so edits to it are lost.
		return (detail == null) ? (new ValueMessage()) : (detail);
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException {

		// The instance acts as both message and schema here.
		com.b.a.h.a(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {

		com.b.a.h.a(output, this, this);
	}
}
