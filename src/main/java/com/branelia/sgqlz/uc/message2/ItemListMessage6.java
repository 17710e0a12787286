/*
 * Wraps a list of AttributeEntry items under tag 10, exchanged with com.b.a.l and com.b.a.p. Each
 * tag 10 read appends one element, creating the list on first use. Writing passes every non-null
 * element under tag 10 in list order. hasItems tells a null list apart from an empty one, a
 * difference that getItems hides by returning a new empty list.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemListMessage6 implements com.b.a.o, com.b.a.v, Externalizable {
	static final ItemListMessage6 DEFAULT_INSTANCE = new ItemListMessage6();

	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private List items;

	@Override
	public java.lang.String a() {
		return ItemListMessage6.class.getName();
	}

	@Override
	public void a(com.b.a.l ch, java.lang.Object obj) throws java.io.IOException {
		ItemListMessage6 message = (ItemListMessage6) obj;
		int number;
		while ((number = ch.a(this)) != 0) {
			switch (number) {
				case 10:
					if (message.items == null) {
						message.items = new ArrayList();
					}
					// Each tag 10 adds one element, and nothing here replaces an earlier one.
					message.items.add(ch.a(null, AttributeEntry.getInstance()));
					break;
				default:
					ch.a(number, this);
			}
		}
	}

	@Override
	public void a(com.b.a.p ch, java.lang.Object obj) throws java.io.IOException {
		ItemListMessage6 message = (ItemListMessage6) obj;
		if (message.items != null) {
			for (Iterator it = message.items.iterator(); it.hasNext();) {
				Object val = it.next();
				// Null elements are skipped, so the count written can be lower than items.size().
				if (val != null) {
					ch.a(10, val, AttributeEntry.getInstance(), true);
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
		return new ItemListMessage6();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	public boolean hasItems() {
		return items != null;
	}

	public List<AttributeEntry> getItems() {
		return items == null ? new ArrayList() : items;
	}

	/**
	 * Stores the given list itself, including null, and returns this so calls can be chained.
	 */
	public ItemListMessage6 setItems(List items) {
		this.items = items;
		return this;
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
