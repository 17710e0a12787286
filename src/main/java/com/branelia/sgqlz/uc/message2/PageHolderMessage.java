/*
 * Wraps one PageMessage under field 10 and converts it to and from a field-numbered stream. The
 * class is its own schema, for both the schema calls and Java serialization.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PageHolderMessage implements com.b.a.o, com.b.a.v, Externalizable {

	static final PageHolderMessage DEFAULT_INSTANCE = new PageHolderMessage();


	
	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public java.lang.String a() {
		return PageHolderMessage.class.getName();
	}

	@Override
	public void a(com.b.a.l input, java.lang.Object message) throws java.io.IOException {
		PageHolderMessage msg = (PageHolderMessage) message;
		// Reads field numbers until 0; field 10 passes the current detail in, so a second field 10
		// is handed the object built by the first.
		int tag = input.a(this);
		while (true) {
			switch (tag) {
			case 0:
				return;
			case 10:

				msg.detail = input.a(msg.detail,
						PageMessage.getInstance());
				break;
			default:
				// Other field numbers go to input.a with this schema instead of failing.
				input.a(tag, this);
				break;
			}

			tag = input.a(this);
		}
	}

	@Override
	public void a(com.b.a.p output, java.lang.Object message)
			throws java.io.IOException {
		PageHolderMessage msg = (PageHolderMessage) message;
		// Nothing is written when detail is unset, so an empty holder produces no fields.
		if (msg.detail != null) {

			output.a(10, msg.detail, PageMessage.getInstance(),
					false);
		}

	}

	@Override
	public boolean a(java.lang.Object message) {

		return true;
	}

	@Override
	public java.lang.Object b() {

		return new PageHolderMessage();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	private PageMessage detail;

	public PageMessage getDetail() {
		// A missing detail yields a new PageMessage that is not stored, so changes to it don't
		// reach the holder.
		return (detail == null) ? (new PageMessage()) : (detail);
	}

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
