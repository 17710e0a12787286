/*
 * Holds one optional Integer, rank, with read and write steps keyed on number 10 and
 * Externalizable hooks that delegate to h.a. The writer skips a null rank. The reader loops over
 * numbers until 0 and sets rank when 10 appears.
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

public final class RankInfo implements o, v, Externalizable {
	static final RankInfo defaultInstance = new RankInfo();

	private Integer rank;

	public final RankInfo setRank(Integer rank) {
		this.rank = rank;
		return this;
	}

	@Override
	public final String a() {
		return RankInfo.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		RankInfo output = (RankInfo) message;

		// Each pass fetches the next number; 0 returns, 10 fills rank, and anything else goes to
		// input.a with this object before the loop continues.
		int number = input.a(this);
		while (true) {
			switch (number) {
			case 0:
				return;
			case 10:
				output.rank = input.g();
				break;
			default:
				input.a(number, this);
			}
			number = input.a(this);
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException {
		RankInfo input = (RankInfo) message;

		if (input.rank != null) {
			output.c(10, input.rank, false);
		}
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final Object b() {
		// New instance with rank null; c() instead returns the shared defaultInstance.
		return new RankInfo();
	}

	@Override
	public final v c() {
		return defaultInstance;
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		h.a(in, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput out) throws IOException {
		h.a(out, this, this);
	}
}
