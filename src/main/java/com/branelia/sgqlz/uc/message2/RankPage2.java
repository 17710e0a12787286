/*
 * Holds a PairInfo2 header and a list of ResultMessage entries, and serializes itself with schemas
 * from PairInfo2.schema() and ResultMessage.schema(). Reading replaces the header from key 10 and
 * appends one new entry per key-20 occurrence. Writing emits the header when set and each non-null
 * entry separately. Only the entries have getters; the header is reachable only through
 * serialization.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RankPage2 implements com.b.a.o, com.b.a.v, Externalizable {
	static final RankPage2 INSTANCE = new RankPage2();

	public final static com.b.a.v getInstance() {
		return INSTANCE;
	}

	private PairInfo2 header;

	private List entries;


	@Override
	public final String a() {
		return RankPage2.class.getName();
	}

	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException {
		RankPage2 output = (RankPage2) obj;
		int last = 0;
		while ((last = input.a(this)) != 0) {
			switch (last) {
			case 10:
				// The current header is passed in, and the returned object replaces it.
				output.header = input.a(output.header,
						PairInfo2.schema());
				break;
			case 20:
				// Entries accumulate in a list created on first use, so reading into an object
				// that already has entries appends to them.
				if (null == output.entries) {
					output.entries = new ArrayList();
				}
				output.entries.add((ResultMessage) input.a(null,
						ResultMessage.schema()));
				break;
			default:
				input.a(last, this);
				break;
			}
		}
	}

	@Override
	public final void a(com.b.a.p output, Object obj) throws IOException {
		RankPage2 input = (RankPage2) obj;
		if (null != input.header) {
			output.a(10, input.header, PairInfo2.schema(), false);
		}

		if (null != input.entries) {
			for (Iterator it = input.entries.iterator(); it.hasNext();) {
				ResultMessage iter = (ResultMessage) it.next();
				// Null entries are dropped on write; each entry is sent with true as the last
				// argument, while the header passes false.
				if (null != iter) {
					output.a(20, iter, ResultMessage.schema(), true);
				}
			}
		}
	}

	@Override
	public final boolean a(Object input) {
		return true;
	}

	@Override
	public final Object b() {
		return new RankPage2();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final boolean hasEntries() {
		return null != entries;
	}

	/**
	 * Unset entries give a new, unstored empty list per call, so changes to it are lost.
	 */
	public final List getEntries() {
		return null == entries ? new ArrayList() : entries;
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}
}
