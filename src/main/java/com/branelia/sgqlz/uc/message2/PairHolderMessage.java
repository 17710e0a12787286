/*
 * Wraps one PairMessage3 under field 10 and converts it to and from a field-numbered stream. The
 * class serves as its own schema, also for Java serialization.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PairHolderMessage implements com.b.a.o, com.b.a.v, Externalizable {

	static final PairHolderMessage DEFAULT_INSTANCE = new PairHolderMessage();


	
	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public java.lang.String a() {
		return PairHolderMessage.class.getName();
	}

	@Override
	public void a(com.b.a.l input, java.lang.Object message) throws java.io.IOException {
		PairHolderMessage msg = (PairHolderMessage) message;
		// Field numbers are read until 0; field 10 passes the current item in rather than null.
		int tag = input.a(this);
		while (true) {
			switch (tag) {
			case 0:
				return;
			case 10:

				msg.item = input.a(msg.item,
						PairMessage3.getInstance());
				break;
			default:
				// Other field numbers are handed to input.a with this schema instead of ending the
				// read.
				input.a(tag, this);
				break;
			}

			tag = input.a(this);
		}
	}

	@Override
	public void a(com.b.a.p output, java.lang.Object message)
			throws java.io.IOException {
		PairHolderMessage msg = (PairHolderMessage) message;
		// An unset item is left out, so an empty holder writes no fields.
		if (msg.item != null) {

			output.a(10, msg.item, PairMessage3.getInstance(), false);
		}

	}

	@Override
	public boolean a(java.lang.Object message) {

		return true;
	}

	@Override
	public java.lang.Object b() {

		return new PairHolderMessage();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	private PairMessage3 item;

	public PairMessage3 getItem() {
		// A missing item yields a new PairMessage3 that is not kept, so edits to it are lost.
		return (item == null) ? (new PairMessage3()) : (item);
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException {

		// Passes this object both as the message and as its schema.
		com.b.a.h.a(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {

		com.b.a.h.a(output, this, this);
	}
}
