/*
 * Holds five optional Integer values under tags 10 to 50, exchanged with com.b.a.l and com.b.a.p.
 * Reading loops until ch.a(this) returns 0, assigns each matched tag's result to its field and
 * passes any other number to ch.a(number, this). Writing passes only the non-null fields, in tag
 * order. The class has no getters, so the values are reached only through these methods.
 * RecordListMessage2 uses this class's default instance for each of its list elements.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class FiveValueMessage implements com.b.a.o, com.b.a.v, Externalizable {
	static final FiveValueMessage DEFAULT_INSTANCE = new FiveValueMessage();

	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private Integer value1;
	private Integer value2;
	private Integer value3;
	private Integer value4;
	private Integer value5;

	@Override
	public java.lang.String a() {
		return FiveValueMessage.class.getName();
	}

	@Override
	public void a(com.b.a.l ch, java.lang.Object obj) throws java.io.IOException {
		FiveValueMessage message = (FiveValueMessage) obj;
		int number;
		while ((number = ch.a(this)) != 0) {
			switch (number) {
				case 10:
					message.value1 = ch.g();
					break;
				case 20:
					message.value2 = ch.g();
					break;
				case 30:
					message.value3 = ch.g();
					break;
				case 40:
					message.value4 = ch.g();
					break;
				case 50:
					message.value5 = ch.g();
					break;
				default:
					ch.a(number, this);
			}
		}
	}

	@Override
	public void a(com.b.a.p ch, java.lang.Object obj) throws java.io.IOException {
		FiveValueMessage message = (FiveValueMessage) obj;
		if (message.value1 != null) {
			ch.c(10, message.value1, false);
		}
		if (message.value2 != null) {
			ch.c(20, message.value2, false);
		}
		if (message.value3 != null) {
			ch.c(30, message.value3, false);
		}
		if (message.value4 != null) {
			ch.c(40, message.value4, false);
		}
		if (message.value5 != null) {
			ch.c(50, message.value5, false);
		}
	}

	@Override
	public boolean a(java.lang.Object obj) {
		return true;
	}

	/**
	 * Returns a fresh instance each time, unlike c(), which returns the one shared default.
	 */
	@Override
	public java.lang.Object b() {
		return new FiveValueMessage();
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
