/*
 * Holds three optional Integers under tags 10, 20 and 30, exchanged with com.b.a.l and com.b.a.p.
 * Reading fills the fields tag by tag until ch.a(this) returns 0. Writing passes only the non-null
 * fields under the same tags, so both tables must change together. The getters turn null into 0,
 * and the setters store any value, including null, and return this. So setFirst(1).setSecond(2) on
 * a new instance leaves third null and passes only tags 10 and 20.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ThreeValueMessage implements com.b.a.o, com.b.a.v, Externalizable {
	static final ThreeValueMessage DEFAULT_INSTANCE = new ThreeValueMessage();

	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private Integer first;
	private Integer second;
	private Integer third;

	@Override
	public java.lang.String a() {
		return ThreeValueMessage.class.getName();
	}

	@Override
	public void a(com.b.a.l ch, java.lang.Object obj) throws java.io.IOException {
		ThreeValueMessage message = (ThreeValueMessage) obj;
		int number;
		while ((number = ch.a(this)) != 0) {
			switch (number) {
				case 10:
					message.first = ch.g();
					break;
				case 20:
					message.second = ch.g();
					break;
				case 30:
					message.third = ch.g();
					break;
				default:
					ch.a(number, this);
			}
		}
	}

	@Override
	public void a(com.b.a.p ch, java.lang.Object obj) throws java.io.IOException {
		ThreeValueMessage message = (ThreeValueMessage) obj;
		if (message.first != null) {
			ch.c(10, message.first, false);
		}
		if (message.second != null) {
			ch.c(20, message.second, false);
		}
		if (message.third != null) {
			ch.c(30, message.third, false);
		}
	}

	@Override
	public boolean a(java.lang.Object obj) {
		return true;
	}

	@Override
	public java.lang.Object b() {
		return new ThreeValueMessage();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	public Integer getFirst() {
		return first == null ? 0 : first;
	}

	public Integer getSecond() {
		return second == null ? 0 : second;
	}

	public Integer getThird() {
		return third == null ? 0 : third;
	}

	/**
	 * Setting null drops tag 10 from what is written, while getFirst then returns 0.
	 */
	public ThreeValueMessage setFirst(Integer first) {
		this.first = first;
		return this;
	}

	public ThreeValueMessage setSecond(Integer second) {
		this.second = second;
		return this;
	}

	public ThreeValueMessage setThird(Integer third) {
		this.third = third;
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
