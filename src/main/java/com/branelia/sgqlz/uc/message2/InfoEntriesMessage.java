/*
 * Reads and writes the repeated unit entries of a sync and is its own schema: the read loop
 * appends each field-10 entry to list through UnitEntryMessage's schema, and the write method
 * emits every non-null element back as field 10 in list order. Any other field number goes back to
 * the input through ch.a(number, this).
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
 * The unit entries of a sync: one UnitEntryMessage per changed unit, at field 10.
 */
public final class InfoEntriesMessage implements com.b.a.o, com.b.a.v, Externalizable {
	static final InfoEntriesMessage DEFAULT_INSTANCE = new InfoEntriesMessage();

	public static com.b.a.v getSchema() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * A raw List that stays null until the first field-10 entry arrives; getList hides the null.
	 */
	private List list;

	@Override
	public java.lang.String a() {
		return InfoEntriesMessage.class.getName();
	}

	@Override
	public void a(com.b.a.l ch, java.lang.Object obj) throws java.io.IOException {
		InfoEntriesMessage message = (InfoEntriesMessage) obj;
		int number;
		while ((number = ch.a(this)) != 0) {
			switch (number) {
				case 10:
					if (message.list == null) {
						message.list = new ArrayList();
					}
					// No current value is handed in, so each entry is read on its own and appended
					// in arrival order.
					message.list.add(ch.a(null, UnitEntryMessage.getInstance()));
					break;
				default:
					ch.a(number, this);
			}
		}
	}

	@Override
	public void a(com.b.a.p ch, java.lang.Object obj) throws java.io.IOException {
		InfoEntriesMessage message = (InfoEntriesMessage) obj;
		if (message.list != null) {
			for (Iterator it = message.list.iterator(); it.hasNext();) {
				Object val = it.next();
				// Null elements are left out, so a list of four with one null writes three entries
				// and reads back as three.
				if (val != null) {
					ch.a(10, val, UnitEntryMessage.getInstance(), true);
				}
			}
		}
	}

	@Override
	public boolean a(java.lang.Object obj) {
		return true;
	}

	@Override
	public java.lang.Object b() {
		return new InfoEntriesMessage();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	public List getList() {
		// The empty list returned for an unset field is new on each call and not stored, so adding
		// to it leaves the message unchanged.
		return list == null ? new ArrayList() : list;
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
