/*
 * Converts a message with a header, a version and three lists to and from a stream keyed by field
 * number, and the class acts as its own schema. Reading walks field numbers and fills an existing
 * instance in place. Writing sends only non-null fields and non-null list elements, in ascending
 * field order. The getters stand in empty lists for absent ones. readExternal and writeExternal
 * send Java serialization through com.b.a.h.a, with this object as both message and schema.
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
 * A header under field 10, a repeated list of EntryMessage under field 20, an Integer version
 * under field 30, and two repeated lists of ResultListMessage, entries under 40 and extras under 50.
 */
public final class EntryListMessage implements com.b.a.o, com.b.a.v, Externalizable {

	/**
	 * Single shared instance, returned by both getDefaultInstance and c.
	 */
	static final EntryListMessage DEFAULT_INSTANCE = new EntryListMessage();


	
	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public java.lang.String a() {
		return EntryListMessage.class.getName();
	}

	@Override
	public void a(com.b.a.l input, java.lang.Object message) throws java.io.IOException {
		EntryListMessage msg = (EntryListMessage) message;
		// Each value from input.a(this) is treated as a field number, and 0 ends the message.
		// Fields may come in any order, and a later field 30 overwrites an earlier version.
		int tag = input.a(this);
		while (true) {
			switch (tag) {
			case 0:
				return;
			case 10:

				// Passes the current header, where the list cases pass null, so a second field 10
				// is handed the object built for the first.
				msg.header = input.a(msg.header,
						PairInfo2.schema());
				break;
			case 20:
				// The list is made only when its first element arrives, so it stays null if the
				// stream has none; hasEntries and hasExtras depend on that.
				if (msg.items == null) {
					msg.items = new ArrayList();
				}
				msg.items.add((EntryMessage) input.a(null,
						EntryMessage.getDefaultInstance()));
				break;
			case 30:
				msg.version = input.g();
				break;
			case 40:
				if (msg.entries == null) {
					msg.entries = new ArrayList();
				}
				// Fields 40 and 50 share the element type and serializer and differ only in the
				// list they fill.
				msg.entries.add(input.a((ResultListMessage) null,
						ResultListMessage.getSerializer()));
				break;
			case 50:
				if (msg.extras == null) {
					msg.extras = new ArrayList();
				}
				msg.extras.add(input.a((ResultListMessage) null,
						ResultListMessage.getSerializer()));
				break;
			default:
				// Any other field number is handed back to input.a with this schema instead of
				// raising an error.
				input.a(tag, this);
				break;
			}

			tag = input.a(this);
		}
	}

	@Override
	public void a(com.b.a.p output, java.lang.Object message)
			throws java.io.IOException {
		EntryListMessage msg = (EntryListMessage) message;
		// Every call in this method passes false as the last argument for a single field and true
		// for each list element.
		if (msg.header != null) {

			output.a(10, msg.header, PairInfo2.schema(), false);
		}
		if (msg.items != null) {
			Iterator iterator = msg.items.iterator();
			while (iterator.hasNext()) {
				EntryMessage field = (EntryMessage) iterator.next();
				// Null elements are skipped, so a three-element list holding one null writes two
				// field-20 entries.
				if (field != null) {

					output.a(20, field, EntryMessage.getDefaultInstance(), true);
				}
			}
		}
		if (msg.version != null) {

			output.c(30, msg.version, false);
		}
		if (msg.entries != null) {
			Iterator iterator = msg.entries.iterator();
			while (iterator.hasNext()) {
				ResultListMessage entry = (ResultListMessage) iterator.next();
				if (entry != null) {
					output.a(40, entry, ResultListMessage.getSerializer(), true);
				}
			}
		}
		if (msg.extras != null) {
			Iterator iterator = msg.extras.iterator();
			while (iterator.hasNext()) {
				ResultListMessage extra = (ResultListMessage) iterator.next();
				if (extra != null) {
					output.a(50, extra, ResultListMessage.getSerializer(), true);
				}
			}
		}

	}

	@Override
	public boolean a(java.lang.Object message) {

		// Accepts every instance, so no field is required.
		return true;
	}

	@Override
	public java.lang.Object b() {

		return new EntryListMessage();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	private PairInfo2 header;
	private List items;
	private Integer version;
	private List entries;
	private List extras;

	public List getItems() {
		// When items is absent this returns a new list that is not stored, so anything added to it
		// is lost.
		return (items == null) ? (new ArrayList()) : (items);
	}

	/**
	 * Distinguishes an absent list from an empty one, which getEntries cannot.
	 */
	public boolean hasEntries() {
		return entries != null;
	}

	public List getEntries() {
		return (entries == null) ? (new ArrayList()) : (entries);
	}

	public boolean hasExtras() {
		return extras != null;
	}

	public List getExtras() {
		return (extras == null) ? (new ArrayList()) : (extras);
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException {

		// The instance passes itself both as the message and as its schema.
		com.b.a.h.a(input, this, this);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {

		com.b.a.h.a(output, this, this);
	}
}
