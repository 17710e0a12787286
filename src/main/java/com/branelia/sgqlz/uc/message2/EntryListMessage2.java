/*
 * Converts a header, a list of DbMessage elements and a version to and from a field-numbered
 * stream, using the class as its own schema. Reading fills an existing instance, and writing sends
 * only the fields that are set. readExternal and writeExternal hand this object, in both roles, to
 * com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Same layout as EntryListMessage but with DbMessage elements: header 10, repeated entries 20,
 * version 30.
 */
public final class EntryListMessage2 implements com.b.a.o, com.b.a.v, Externalizable {

	static final EntryListMessage2 DEFAULT_INSTANCE = new EntryListMessage2();


	
	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public java.lang.String a() {
		return EntryListMessage2.class.getName();
	}

	@Override
	public void a(com.b.a.l input, java.lang.Object message) throws java.io.IOException {
		EntryListMessage2 msg = (EntryListMessage2) message;
		// Values from input.a(this) are taken as field numbers until 0 ends the loop, and a
		// repeated field 30 replaces the earlier version.
		int tag = input.a(this);
		while (true) {
			switch (tag) {
			case 0:
				return;
			case 10:

				msg.header = input.a(msg.header,
						PairInfo2.schema());
				break;
			case 20:
				// The list is created only when the first field-20 element arrives, so a message
				// without elements keeps items null.
				if (msg.items == null) {
					msg.items = new ArrayList();
				}
				// Elements are stored without a cast, but the writer casts each one to DbMessage,
				// so anything else in the list fails when written.
				msg.items.add(input.a(null,
						DbMessage.schema()));
				break;
			case 30:
				msg.version = input.g();
				break;
			default:
				input.a(tag, this);
				break;
			}

			tag = input.a(this);
		}
	}

	@Override
	public void a(com.b.a.p output, java.lang.Object message)
			throws java.io.IOException {
		EntryListMessage2 msg = (EntryListMessage2) message;
		if (msg.header != null) {

			output.a(10, msg.header, PairInfo2.schema(), false);
		}
		if (msg.items != null) {
			Iterator iterator = msg.items.iterator();
			while (iterator.hasNext()) {
				DbMessage field = (DbMessage) iterator.next();
				// Null elements are passed over and never reach the output.
				if (field != null) {

					output.a(20, field, DbMessage.schema(), true);
				}
			}
		}
		if (msg.version != null) {

			output.c(30, msg.version, false);
		}

	}

	@Override
	public boolean a(java.lang.Object message) {

		return true;
	}

	@Override
	public java.lang.Object b() {

		return new EntryListMessage2();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	private PairInfo2 header;
	private List items;
	private Integer version;

	public List getItems() {
		// A missing list yields a new empty list that is not kept, so changes made to it don't
		// reach the message.
		return (items == null) ? (new ArrayList()) : (items);
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException {

		com.b.a.h.a(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {

		com.b.a.h.a(output, this, this);
	}
}
