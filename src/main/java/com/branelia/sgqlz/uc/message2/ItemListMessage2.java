/*
 * Carries an owner PairInfo2 under field 10, a repeated list of DtMessage items under field 20 and
 * an integer total under field 30. Nested parts are read and written through each class's
 * schema(). The shared INSTANCE is the schema, and Java serialization goes through h.a.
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

public final class ItemListMessage2 implements o, v, Externalizable {
	static final ItemListMessage2 INSTANCE = new ItemListMessage2();

	private PairInfo2 owner;
	private List items;
	private Integer total;

	public static v schema() {
		return INSTANCE;
	}

	@Override
	public final String a() {
		return ItemListMessage2.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		ItemListMessage2 messageV3Base = (ItemListMessage2) message;
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10: {
				// The existing owner goes in and the result replaces it. The items below always
				// start from null, so each field 20 becomes a separate new element.
				messageV3Base.owner = input.a(messageV3Base.owner, PairInfo2.schema());
				break;
			}
			case 20: {
				if (messageV3Base.items == null) {
					messageV3Base.items = new ArrayList();
				}
				// The element is added without a cast, but writing casts each element to
				// DtMessage, so the list must hold only DtMessage objects or the write fails with
				// a ClassCastException.
				messageV3Base.items.add(input.a(null, DtMessage.schema()));
				break;
			}
			case 30: {
				messageV3Base.total = input.g();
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
		ItemListMessage2 messageV3Base = (ItemListMessage2) message;
		if (messageV3Base.owner != null) {
			output.a(10, messageV3Base.owner, PairInfo2.schema(), false);
		}
		if (messageV3Base.items != null) {
			for (Iterator i = (messageV3Base.items).iterator(); i.hasNext();) {
				DtMessage tmpDT = (DtMessage) i.next();
				if (tmpDT != null) {
					output.a(20, tmpDT, DtMessage.schema(), true);
				}
			}
		}
		if (messageV3Base.total != null) {
			output.c(30, messageV3Base.total, false);
		}
	}

	@Override
	public final boolean a(Object m) {
		return true;
	}

	@Override
	public final Object b() {
		return new ItemListMessage2();
	}

	@Override
	public final v c() {
		return INSTANCE;
	}

	
	public final List getItems() {
		// Returns the live list when it is set, or a new empty list that is not stored when it is
		// null.
		return (items) == null ? (new ArrayList()) : (items);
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
