/*
 * Holds a count, a total and an enabled flag, and serializes itself under keys 10, 20 and 30,
 * writing only fields that are set. The flag is read with input.f() and written through output.a
 * with its primitive value. Getters exist for count and enabled, with 0 and false as defaults;
 * total is reachable only through serialization.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RankSummary implements com.b.a.o, com.b.a.v, Externalizable {
	static final RankSummary INSTANCE = new RankSummary();

	public final static com.b.a.v getInstance() {
		return INSTANCE;
	}

	private Integer count;

	private Integer total;

	private Boolean enabled;


	@Override
	public final String a() {
		return RankSummary.class.getName();
	}

	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException {
		RankSummary output = (RankSummary) obj;
		int last = 0;
		// Runs until input.a(this) returns 0; repeated keys overwrite earlier values and unknown
		// keys go back to input.a(last, this).
		while ((last = input.a(this)) != 0) {
			switch (last) {
			case 10:
				output.count = input.g();
				break;
			case 20:
				output.total = input.g();
				break;
			case 30:
				output.enabled = input.f();
				break;
			default:
				input.a(last, this);
				break;
			}
		}
	}

	@Override
	public final void a(com.b.a.p output, Object obj) throws IOException {
		RankSummary input = (RankSummary) obj;
		if (null != input.count) {
			output.c(10, input.count, false);
		}

		if (null != input.total) {
			output.c(20, input.total, false);
		}

		// The null check comes first because booleanValue() on a null Boolean throws
		// NullPointerException.
		if (null != input.enabled) {
			output.a(30, input.enabled.booleanValue(), false);
		}
	}

	@Override
	public final boolean a(Object input) {
		return true;
	}

	@Override
	public final Object b() {
		return new RankSummary();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final Integer getCount() {
		return null == count ? 0 : count;
	}

	public final Boolean getEnabled() {
		// False stands for both an unset flag and a stored false.
		return null == enabled ? false : enabled;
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
