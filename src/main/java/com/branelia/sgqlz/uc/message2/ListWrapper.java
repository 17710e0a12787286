/*
 * Wraps one repeated list of StatusEntry messages under field 20. Each occurrence is read into a
 * new entry through StatusEntry.schema(), and every non-null entry is written back in list order.
 * The shared INSTANCE serves as the schema, b() makes new wrappers, and Java serialization goes
 * through h.a with this object twice.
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListWrapper implements o, v, Externalizable {
	static final ListWrapper INSTANCE = new ListWrapper();

	private List entries;

	
	public static v schema() {
		return INSTANCE;
	}

	@Override
	public final String a() {
		return ListWrapper.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		ListWrapper messageV3Base = (ListWrapper) message;
		// Only number 20 is stored; 0 ends the read, and any other number goes to input.a with
		// this schema.
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 20: {
				if (messageV3Base.entries == null) {
					messageV3Base.entries = new ArrayList();
				}
				// Null is passed each time, so every occurrence yields its own new StatusEntry,
				// added after the earlier ones.
				messageV3Base.entries.add((StatusEntry) input.a(null, StatusEntry.schema()));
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
		ListWrapper messageV3Base = (ListWrapper) message;
		if (messageV3Base.entries != null) {
			for (Iterator i = (messageV3Base.entries).iterator(); i.hasNext();) {
				StatusEntry tmpEntries = (StatusEntry) i.next();
				if (tmpEntries != null) {
					output.a(20, tmpEntries, StatusEntry.schema(), true);
				}
			}
		}
	}

	@Override
	public final boolean a(Object m) {
		return true;
	}

	@Override
	public final Object b() {
		return new ListWrapper();
	}

	@Override
	public final v c() {
		return INSTANCE;
	}

	
	public final List getEntries() {
		// A null list gives a new empty list on each call, and that list is not stored. Otherwise
		// the live list comes back, and edits to it change what is written.
		return (entries) == null ? (new ArrayList()) : (entries);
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
