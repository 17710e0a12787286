/*
 * Carries a PairInfo2 head under tag 10 and a list of PairMessage rows, each row written as its
 * own tag-20 entry. Reading passes the current head into input.a for tag 10. It appends one newly
 * decoded PairMessage per tag-20 entry, creating the list on the first one. schema() and c() both
 * return the shared INSTANCE.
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
 * 通用列表结果
 * 
 * 
 */
public final class ListResult implements com.b.a.o,
		com.b.a.v, Externalizable {

	static final ListResult INSTANCE = new ListResult();

	private PairInfo2 head;

	/**
	 * Rows keep their order. Null elements are skipped on write, and an element that is not a
	 * PairMessage makes the cast in the write method throw.
	 */
	private List rows;

	public static com.b.a.v schema() {
		return INSTANCE;
	}

	/**
	 * When rows is unset, this returns a fresh list that is not stored, so adding to it does not
	 * change the object.
	 */
	public final List getRows() {
		return rows == null ? new ArrayList() : rows;
	}

	@Override
	public final String a() {
		return ListResult.class.getName();
	}

	@Override
	public final void a(final com.b.a.l input, final Object obj)
			throws IOException {
		final ListResult target = (ListResult) obj;
		int tag;
		for (tag = input.a(this); tag != 0; tag = input.a(this)) {
			switch (tag) {
			case 10:
				target.head = input.a(target.head,
						PairInfo2.schema());
				break;
			case 20:
				if (target.rows == null) {
					target.rows = new ArrayList();
				}
				target.rows.add((PairMessage) input.a(null,
						PairMessage.getInstance()));
				break;
			default:
				input.a(tag, this);
			}
		}

	}

	@Override
	public final void a(final com.b.a.p output, final Object obj)
			throws IOException {
		final ListResult target = (ListResult) obj;
		if (target.head != null) {
			output.a(10, target.head, PairInfo2.schema(),
					false);
		}
		if (target.rows != null) {
			Iterator iter = target.rows.iterator();
			while (iter.hasNext()) {
				final PairMessage value = (PairMessage) iter.next();
				if (value == null)
					continue;
				output.a(20, value, PairMessage
						.getInstance(), true);
			}
		}
	}

	@Override
	public final boolean a(final Object obj) {
		return true;
	}

	@Override
	public final Object b() {
		return new ListResult();
	}

	@Override
	public final com.b.a.v c() {
		return ListResult.INSTANCE;
	}

	@Override
	public final void readExternal(final ObjectInput oi) throws IOException {
		com.b.a.h.a(oi, this, this);
	}

	@Override
	public final void writeExternal(final ObjectOutput oo) throws IOException {
		com.b.a.h.a(oo, this, this);
	}
}
