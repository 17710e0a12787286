/*
 * Holds an optional PairInfo header, a list of ActionMessage entries and an Integer count,
 * exchanged with com.b.a.l and com.b.a.p under the numeric tags 10, 20 and 30. The a method taking
 * com.b.a.l fills a given instance one tag at a time until ch.a(this) returns 0. The a method
 * taking com.b.a.p passes each non-null field to ch under the same tag, so the two tag tables must
 * change together. Java serialization enters through readExternal and writeExternal, which both
 * hand this object to com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DataBundleMessage implements com.b.a.o, com.b.a.v, Externalizable {
	static final DataBundleMessage DEFAULT_INSTANCE = new DataBundleMessage();

	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private PairInfo header;
	private List entries;
	private Integer count;

	@Override
	public java.lang.String a() {
		return DataBundleMessage.class.getName();
	}

	@Override
	public void a(com.b.a.l ch, java.lang.Object obj) throws java.io.IOException {
		DataBundleMessage message = (DataBundleMessage) obj;
		int number;
		// A zero number ends the loop. A repeated tag 10 passes the current header back into ch.a,
		// while each tag 20 appends one more entry.
		while ((number = ch.a(this)) != 0) {
			switch (number) {
				case 10:
					message.header = ch.a(message.header, PairInfo.schema());
					break;
				case 20:
					// The list is created only on the first tag 20, so a message with no entries
					// keeps entries null.
					if (message.entries == null) {
						message.entries = new ArrayList();
					}
					message.entries.add(ch.a(null, ActionMessage.getInstance()));
					break;
				case 30:
					message.count = ch.g();
					break;
				default:
					ch.a(number, this);
			}
		}
	}

	@Override
	public void a(com.b.a.p ch, java.lang.Object obj) throws java.io.IOException {
		DataBundleMessage message = (DataBundleMessage) obj;
		if (message.header != null) {
			ch.a(10, message.header, PairInfo.schema(), false);
		}
		if (message.entries != null) {
			for (Iterator it = message.entries.iterator(); it.hasNext();) {
				Object val = it.next();
				// Null list elements are left out, so fewer elements can be passed than the list
				// holds.
				if (val != null) {
					ch.a(20, val, ActionMessage.getInstance(), true);
				}
			}
		}
		if (message.count != null) {
			ch.c(30, message.count, false);
		}
	}

	@Override
	public boolean a(java.lang.Object obj) {
		return true;
	}

	@Override
	public java.lang.Object b() {
		return new DataBundleMessage();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	public List getEntries() {
		// When entries is null, a new empty list is returned but not stored, so adding to it does
		// not change this message.
		return entries == null ? new ArrayList() : entries;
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
