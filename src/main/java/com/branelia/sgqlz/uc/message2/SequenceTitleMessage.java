/*
 * Holds a sequence number, a title and a flag under fields 10, 20 and 30 and converts them to and
 * from a field-numbered stream, acting as its own schema. Chaining setters cover sequence and
 * flag. The title is set only by reading a stream.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SequenceTitleMessage implements com.b.a.o, com.b.a.v, Externalizable {

	static final SequenceTitleMessage DEFAULT_INSTANCE = new SequenceTitleMessage();


	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Returns this so calls chain, as in setSequence(5).setFlag(1); null clears the field so it is
	 * not written.
	 */
	public SequenceTitleMessage setSequence(Integer value) {
		sequence = value;
		return this;
	}

	@Override
	public java.lang.String a() {
		return SequenceTitleMessage.class.getName();
	}

	@Override
	public void a(com.b.a.l input, java.lang.Object message) throws java.io.IOException {
		SequenceTitleMessage msg = (SequenceTitleMessage) message;
		// Values from input.a(this) are taken as field numbers until 0; a later field replaces an
		// earlier one.
		int tag = input.a(this);
		while (true) {
			switch (tag) {
			case 0:
				return;
			case 10:

				msg.sequence = input.g();
				break;
			case 20:

				msg.title = input.i();
				break;
			case 30:

				msg.flag = input.g();
				break;
			default:
				// Other field numbers are handed to input.a with this schema.
				input.a(tag, this);
				break;
			}

			tag = input.a(this);
		}
	}

	@Override
	public void a(com.b.a.p output, java.lang.Object message)
			throws java.io.IOException {
		SequenceTitleMessage msg = (SequenceTitleMessage) message;
		// Writes fields in order 10, 20, 30 and leaves out any that are null.
		if (msg.sequence != null) {

			output.c(10, msg.sequence, false);
		}
		if (msg.title != null) {

			output.a(20, msg.title, false);
		}
		if (msg.flag != null) {

			output.c(30, msg.flag, false);
		}

	}

	@Override
	public boolean a(java.lang.Object message) {

		return true;
	}

	public SequenceTitleMessage setFlag(Integer value) {
		flag = value;
		return this;
	}

	@Override
	public java.lang.Object b() {

		return new SequenceTitleMessage();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * There are no getters, and the fields start null, so an unset field is simply missing from
	 * the output.
	 */
	private Integer sequence;
	private String title;
	private Integer flag;

	@Override
	public void readExternal(ObjectInput input) throws IOException {

		// Passes this object as both message and schema.
		com.b.a.h.a(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {

		com.b.a.h.a(output, this, this);
	}
}
