/*
 * Carries an optional PairInfo2 under tag 10, a repeated list of AxMessage entries under tag 20
 * and an optional integer total under tag 30, and reads and writes them through the com.b.a
 * interfaces. Each tag 20 read appends one entry, so list order follows stream order. The write
 * emits one tag 20 per non-null entry, in list order. total is not derived from the list; it holds
 * whatever value was read.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CardList implements com.b.a.o, com.b.a.v, Externalizable {
	private PairInfo2 rankInfo;
	/**
	 * Raw list; the write loop casts each element to AxMessage, so an element of any other type
	 * fails with ClassCastException on write.
	 */
	private List cards;
	private Integer total;

	public static com.b.a.v getDefaultInstance() {
		return INSTANCE;
	}

	static final CardList INSTANCE = new CardList();

	@Override
	public final Object b() {
		return new CardList();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final List getCards() {
		// Returns the live list when set, but a new unattached list when null, so anything added
		// to that result while cards is unset is lost.
		return (cards == null) ? new ArrayList() : cards;
	}

	@Override
	public final String a() {
		return CardList.class.getName();
	}

	@Override
	public final void a(com.b.a.l input, Object t) throws IOException {
		CardList me = (CardList) t;
		for (int tag = input.a(this); tag != 0; tag = input.a(this))
			switch (tag) {
			default:
				input.a(tag, this);
				break;

			case 10:
				me.rankInfo = input.a(me.rankInfo,
						PairInfo2.schema());
				break;

			case 20:
				// The list is created on the first tag 20, so when that tag is absent cards stays
				// null rather than empty.
				if (me.cards == null)
					me.cards = new ArrayList();
				me.cards.add(input.a(null, AxMessage.schema()));
				break;

			case 30:
				me.total = input.g();
				break;
			}

	}

	@Override
	public final void a(com.b.a.p output, Object t) throws IOException {
		CardList me = (CardList) t;
		if (me.rankInfo != null)
			output.a(10, me.rankInfo, PairInfo2.schema(), false);

		if (me.cards != null)
			for (Iterator i = me.cards.iterator(); i.hasNext();) {
				AxMessage iv = (AxMessage) i.next();
				// Null entries are skipped; list elements pass true as the last argument, while
				// single fields pass false.
				if (iv != null)
					output.a(20, iv, AxMessage.schema(), true);
			}

		// Written with output.c and read with input.g, the same pair used for every Integer field
		// in these messages.
		if (me.total != null)
			output.c(30, me.total, false);
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final void readExternal(ObjectInput input) throws IOException {
		com.b.a.h.a(input, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput output) throws IOException {
		com.b.a.h.a(output, this, this);
	}
}
