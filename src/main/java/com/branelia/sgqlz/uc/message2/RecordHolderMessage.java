/*
 * Wraps one RecordMessage3 under field 10 and converts it to and from a field-numbered stream. The
 * class is its own schema, for both the schema calls and Java serialization.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RecordHolderMessage implements com.b.a.o, com.b.a.v, Externalizable {

	static final RecordHolderMessage DEFAULT_INSTANCE = new RecordHolderMessage();


	
	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public java.lang.String a() {
		return RecordHolderMessage.class.getName();
	}

	@Override
	public void a(com.b.a.l input, java.lang.Object message) throws java.io.IOException {
		RecordHolderMessage msg = (RecordHolderMessage) message;
		// Reads field numbers until 0; field 10 hands in the current item, so a repeated field 10
		// receives the object built before.
		int tag = input.a(this);
		while (true) {
			switch (tag) {
			case 0:
				return;
			case 10:

				msg.item = input.a(msg.item,
						RecordMessage3.getInstance());
				break;
			default:
				// Unrecognised field numbers go to input.a with this schema rather than failing.
				input.a(tag, this);
				break;
			}

			tag = input.a(this);
		}
	}

	@Override
	public void a(com.b.a.p output, java.lang.Object message)
			throws java.io.IOException {
		RecordHolderMessage msg = (RecordHolderMessage) message;
		// Nothing is written when item is unset, so an empty holder yields no fields.
		if (msg.item != null) {

			output.a(10, msg.item, RecordMessage3.getInstance(), false);
		}

	}

	@Override
	public boolean a(java.lang.Object message) {

		return true;
	}

	@Override
	public java.lang.Object b() {

		return new RecordHolderMessage();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	private RecordMessage3 item;

	public RecordMessage3 getItem() {
		// A missing item yields a fresh RecordMessage3 that is not stored, so changes to it don't
		// reach the holder.
		return (item == null) ? (new RecordMessage3()) : (item);
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException {

		// The instance passes itself as both message and schema.
		com.b.a.h.a(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {

		com.b.a.h.a(output, this, this);
	}
}
