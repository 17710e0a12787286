/*
 * Carries a total, a title and a list of PlayerMessage items, mapped to tags 10, 20 and 30. The
 * list is written as one tag-30 entry per non-null element. It is read back by appending one new
 * PlayerMessage per tag-30 entry, so order is kept and null elements vanish. For unset fields the
 * getters return 0, an empty string or a new empty list that is not stored.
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
 * 通用列表
 * 
 * 
 */
public final class ItemList2 implements com.b.a.o,
		com.b.a.v, Externalizable {

	static final ItemList2 INSTANCE = new ItemList2();

	private Integer total;

	public final Integer getTotal() {
		return total == null ? 0 : total;
	}

	private String title;

	public final String getTitle() {
		return title == null ? "" : title;
	}

	/**
	 * The raw List must hold only PlayerMessage objects, because any other element makes the cast
	 * in the write method throw ClassCastException.
	 */
	private List items;

	public final List getItems() {
		return items == null ? new ArrayList() : items;
	}

	@Override
	public final String a() {
		return ItemList2.class.getName();
	}

	@Override
	public final void a(final com.b.a.l input, final Object obj)
			throws IOException {
		final ItemList2 target = (ItemList2) obj;
		int tag;
		for (tag = input.a(this); tag != 0; tag = input.a(this)) {
			switch (tag) {
			case 10:
				target.total = input.g();
				break;
			case 20:
				target.title = input.i();
				break;
			case 30:
				// The list is created on the first tag-30 entry, so a message with no items leaves
				// items null. For example, three tag-30 entries give a three-element list.
				if (target.items == null) {
					target.items = new ArrayList();
				}
				target.items.add((PlayerMessage) input.a(null,
						PlayerMessage.schema()));
				break;
			default:
				input.a(tag, this);
			}
		}

	}

	@Override
	public final void a(final com.b.a.p output, final Object obj)
			throws IOException {
		final ItemList2 target = (ItemList2) obj;
		if (target.total != null) {
			output.c(10, target.total, false);
		}
		if (target.title != null) {
			output.a(20, target.title, false);
		}
		if (target.items != null) {
			Iterator iter = target.items.iterator();
			while (iter.hasNext()) {
				final PlayerMessage value = (PlayerMessage) iter.next();
				if (value == null)
					continue;
				output.a(30, value, PlayerMessage.schema(),
						true);
			}
		}
	}

	@Override
	public final boolean a(final Object obj) {
		return true;
	}

	@Override
	public final Object b() {
		return new ItemList2();
	}

	@Override
	public final com.b.a.v c() {
		return ItemList2.INSTANCE;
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
