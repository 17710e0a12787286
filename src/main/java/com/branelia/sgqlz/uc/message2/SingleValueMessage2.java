/*
 * Holds one optional Integer under tag 10, exchanged with com.b.a.l and com.b.a.p. Unlike the
 * sibling message classes, its shared default is named INSTANCE.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class SingleValueMessage2 implements com.b.a.o, com.b.a.v, Externalizable {
	static final SingleValueMessage2 INSTANCE = new SingleValueMessage2();

	public static com.b.a.v getDefaultInstance() {
		return INSTANCE;
	}

	private Integer value;

	@Override
	public java.lang.String a() {
		return SingleValueMessage2.class.getName();
	}

	@Override
	public void a(com.b.a.l ch, java.lang.Object obj) throws java.io.IOException {
		SingleValueMessage2 message = (SingleValueMessage2) obj;
		int number;
		// The loop stops when ch.a(this) returns 0. A repeated tag 10 keeps the last value
		// assigned, and any other number goes to the default branch.
		while ((number = ch.a(this)) != 0) {
			switch (number) {
				case 10:
					message.value = ch.g();
					break;
				default:
					ch.a(number, this);
			}
		}
	}

	@Override
	public void a(com.b.a.p ch, java.lang.Object obj) throws java.io.IOException {
		SingleValueMessage2 message = (SingleValueMessage2) obj;
		// A null value is not passed, so nothing is given to ch for tag 10 in that case.
		if (message.value != null) {
			ch.c(10, message.value, false);
		}
	}

	@Override
	public boolean a(java.lang.Object obj) {
		return true;
	}

	@Override
	public java.lang.Object b() {
		return new SingleValueMessage2();
	}

	@Override
	public com.b.a.v c() {
		return INSTANCE;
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
