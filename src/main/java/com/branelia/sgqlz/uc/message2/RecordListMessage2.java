/*
 * Holds a list of FiveValueMessage records under tag 10, exchanged with com.b.a.l and com.b.a.p.
 * Reading appends one record per tag 10 until ch.a(this) returns 0. Writing passes each non-null
 * record in list order, so element order is kept in both directions. The list stays null until the
 * first record is read, and the class offers no accessor for it.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecordListMessage2 implements com.b.a.o, com.b.a.v, Externalizable {
	static final RecordListMessage2 DEFAULT_INSTANCE = new RecordListMessage2();

	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private List items;

	@Override
	public java.lang.String a() {
		return RecordListMessage2.class.getName();
	}

	@Override
	public void a(com.b.a.l ch, java.lang.Object obj) throws java.io.IOException {
		RecordListMessage2 message = (RecordListMessage2) obj;
		int number;
		while ((number = ch.a(this)) != 0) {
			switch (number) {
				case 10:
					// Created lazily, so a message without any tag 10 keeps items null.
					if (message.items == null) {
						message.items = new ArrayList();
					}
					message.items.add(ch.a(null, FiveValueMessage.getDefaultInstance()));
					break;
				default:
					ch.a(number, this);
			}
		}
	}

	@Override
	public void a(com.b.a.p ch, java.lang.Object obj) throws java.io.IOException {
		RecordListMessage2 message = (RecordListMessage2) obj;
		if (message.items != null) {
			for (Iterator it = message.items.iterator(); it.hasNext();) {
				Object val = it.next();
				// Null elements are skipped, so a list that holds nulls passes fewer records than
				// its size.
				if (val != null) {
					ch.a(10, val, FiveValueMessage.getDefaultInstance(), true);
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
		return new RecordListMessage2();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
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
