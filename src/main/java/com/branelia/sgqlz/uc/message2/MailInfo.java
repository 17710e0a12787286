/*
 * Holds a title, a body and a Long time, set through chained setters and written under tags 10, 20
 * and 30 when non-null. Reading assigns title from input.i, body from input.j and time from
 * input.c. Any other tag goes to input.a(tag, this). readExternal and writeExternal delegate to
 * com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * 邮件信息
 * 
 */
public final class MailInfo implements com.b.a.o,
		com.b.a.v, Externalizable {

	/**
	 * 邮件信息
	 */
	static final MailInfo INSTANCE = new MailInfo();

	private String title;

	public final MailInfo setTitle(final String title) {
		this.title = title;
		return this;
	}

	private com.b.a.b body;

	public final MailInfo setBody(final com.b.a.b body) {
		this.body = body;
		return this;
	}

	/**
	 * time is the only Long field here, so it is written with output.b rather than output.c. Its
	 * read and write calls must change together if its type changes.
	 */
	private Long time;

	/**
	 * Pass a boxed value, for example setTime(1000L); passing null removes tag 30 from the output.
	 */
	public final MailInfo setTime(final Long time) {
		this.time = time;
		return this;
	}

	@Override
	public final String a() {
		return MailInfo.class.getName();
	}

	@Override
	public final void a(final com.b.a.l input, final Object obj)
			throws IOException {
		final MailInfo target = (MailInfo) obj;
		int tag;
		for (tag = input.a(this); tag != 0; tag = input.a(this)) {
			switch (tag) {
			case 10:
				target.title = input.i();
				break;
			case 20:
				target.body = input.j();
				break;
			case 30:
				target.time = input.c();
				break;
			default:
				input.a(tag, this);
			}
		}

	}

	@Override
	public final void a(final com.b.a.p output, final Object obj)
			throws IOException {
		final MailInfo target = (MailInfo) obj;
		if (target.title != null) {
			output.a(10, target.title, false);
		}
		if (target.body != null) {
			output.a(20, target.body, false);
		}
		if (target.time != null) {
			output.b(30, target.time, false);
		}
	}

	@Override
	public final boolean a(final Object obj) {
		return true;
	}

	@Override
	public final Object b() {
		return new MailInfo();
	}

	@Override
	public final com.b.a.v c() {
		return MailInfo.INSTANCE;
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
