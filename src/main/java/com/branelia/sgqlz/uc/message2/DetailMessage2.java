/*
 * Carries an optional id, name, count, level and nested PlayerStats detail under tags 10, 20, 40,
 * 50 and 60. The a method taking com.b.a.l assigns matched tags until ch.a(this) returns 0. The a
 * method taking com.b.a.p passes each non-null field under the same tag, so both tables must
 * change together. The getters replace null with 0, an empty string or a new PlayerStats, so
 * callers cannot tell an absent field from a zero one, and count has no getter.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class DetailMessage2 implements com.b.a.o, com.b.a.v, Externalizable {
	static final DetailMessage2 DEFAULT_INSTANCE = new DetailMessage2();

	public static com.b.a.v getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private Integer id;
	private String name;
	private Integer count;
	private Integer level;
	private PlayerStats detail;

	@Override
	public java.lang.String a() {
		return DetailMessage2.class.getName();
	}

	@Override
	public void a(com.b.a.l ch, java.lang.Object obj) throws java.io.IOException {
		DetailMessage2 message = (DetailMessage2) obj;
		int number;
		while ((number = ch.a(this)) != 0) {
			switch (number) {
				case 10:
					message.id = ch.g();
					break;
				case 20:
					message.name = ch.i();
					break;
				case 40:
					message.count = ch.g();
					break;
				case 50:
					message.level = ch.g();
					break;
				case 60:
					// The current detail is passed as the first argument, so a second tag 60 gets
					// the object produced by the first.
					message.detail = ch.a(message.detail, PlayerStats.schema());
					break;
				default:
					ch.a(number, this);
			}
		}
	}

	@Override
	public void a(com.b.a.p ch, java.lang.Object obj) throws java.io.IOException {
		DetailMessage2 message = (DetailMessage2) obj;
		if (message.id != null) {
			ch.c(10, message.id, false);
		}
		if (message.name != null) {
			ch.a(20, message.name, false);
		}
		if (message.count != null) {
			ch.c(40, message.count, false);
		}
		if (message.level != null) {
			ch.c(50, message.level, false);
		}
		if (message.detail != null) {
			ch.a(60, message.detail, PlayerStats.schema(), false);
		}
	}

	/**
	 * Always returns true, whatever object it is given.
	 */
	@Override
	public boolean a(java.lang.Object obj) {
		return true;
	}

	@Override
	public java.lang.Object b() {
		return new DetailMessage2();
	}

	@Override
	public com.b.a.v c() {
		return DEFAULT_INSTANCE;
	}

	public Integer getId() {
		return id == null ? 0 : id;
	}

	public String getName() {
		return name == null ? "" : name;
	}

	public Integer getLevel() {
		return level == null ? 0 : level;
	}

	/**
	 * The PlayerStats created for a null detail is not stored, so changes made to it are lost.
	 */
	public PlayerStats getDetail() {
		return detail == null ? new PlayerStats() : detail;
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
