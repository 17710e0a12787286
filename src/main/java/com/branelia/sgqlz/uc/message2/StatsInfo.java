/*
 * Holds three optional Integers set by chained setters and written under tags 10, 20 and 30,
 * leaving out nulls. Reading assigns first, second and third by tag and passes other tags to
 * input.a(tag, this). A field absent from the input stays null. Java serialization delegates to
 * com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * 人口统计
 */
public final class StatsInfo implements com.b.a.o,
		com.b.a.v, Externalizable {

	/**
	 * 人口统计
	 */
	static final StatsInfo INSTANCE = new StatsInfo();

	/**
	 * With first = 5, second = null and third = 0, the write method emits tags 10 and 30 only, and
	 * a reader sees second as unset.
	 */
	private Integer first;

	public final StatsInfo setFirst(final Integer first) {
		this.first = first;
		return this;
	}

	private Integer second;

	public final StatsInfo setSecond(final Integer second) {
		this.second = second;
		return this;
	}

	private Integer third;

	public final StatsInfo setThird(final Integer third) {
		this.third = third;
		return this;
	}

	@Override
	public final String a() {
		return StatsInfo.class.getName();
	}

	@Override
	public final void a(final com.b.a.l input, final Object obj)
			throws IOException {
		final StatsInfo target = (StatsInfo) obj;
		int tag;
		for (tag = input.a(this); tag != 0; tag = input.a(this)) {
			switch (tag) {
			case 10:
				target.first = input.g();
				break;
			case 20:
				target.second = input.g();
				break;
			case 30:
				target.third = input.g();
				break;
			default:
				input.a(tag, this);
			}
		}

	}

	@Override
	public final void a(final com.b.a.p output, final Object obj)
			throws IOException {
		final StatsInfo target = (StatsInfo) obj;
		if (target.first != null) {
			output.c(10, target.first, false);
		}
		if (target.second != null) {
			output.c(20, target.second, false);
		}
		if (target.third != null) {
			output.c(30, target.third, false);
		}
	}

	@Override
	public final boolean a(final Object obj) {
		return true;
	}

	/**
	 * b() gives a new StatsInfo on each call, while c() always returns the same INSTANCE.
	 */
	@Override
	public final Object b() {
		return new StatsInfo();
	}

	@Override
	public final com.b.a.v c() {
		return StatsInfo.INSTANCE;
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
