/*
 * Holds two strings and an Integer code, set through chained setters and encoded under tags 10, 20
 * and 30, with null fields left out. The read loop sets name, code or remark by tag and hands any
 * other tag to input.a(tag, this). readExternal and writeExternal delegate to com.b.a.h.a. The
 * implicit public no-argument constructor is what Externalizable needs to rebuild an instance.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LoginInfo implements com.b.a.o,
		com.b.a.v, Externalizable {

	/**
	 * 登陆信息
	 */
	static final LoginInfo INSTANCE = new LoginInfo();

	private String name;

	public final LoginInfo setName(final String name) {
		this.name = name;
		return this;
	}

	/**
	 * A code of 0 is still written, because only null is skipped; use setCode(null) to leave tag
	 * 20 out.
	 */
	private Integer code;

	public final LoginInfo setCode(final Integer code) {
		this.code = code;
		return this;
	}

	private String remark;

	public final LoginInfo setRemark(final String remark) {
		this.remark = remark;
		return this;
	}

	@Override
	public final String a() {
		return LoginInfo.class.getName();
	}

	@Override
	public final void a(final com.b.a.l input, final Object obj)
			throws IOException {
		final LoginInfo target = (LoginInfo) obj;
		int tag;
		for (tag = input.a(this); tag != 0; tag = input.a(this)) {
			switch (tag) {
			case 10:
				target.name = input.i();
				break;
			case 20:
				target.code = input.g();
				break;
			case 30:
				target.remark = input.i();
				break;
			default:
				input.a(tag, this);
			}
		}

	}

	@Override
	public final void a(final com.b.a.p output, final Object obj)
			throws IOException {
		final LoginInfo target = (LoginInfo) obj;
		if (target.name != null) {
			output.a(10, target.name, false);
		}
		if (target.code != null) {
			output.c(20, target.code, false);
		}
		if (target.remark != null) {
			output.a(30, target.remark, false);
		}
	}

	@Override
	public final boolean a(final Object obj) {
		return true;
	}

	/**
	 * b() returns a new instance for each call, separate from the shared INSTANCE returned by c().
	 */
	@Override
	public final Object b() {
		return new LoginInfo();
	}

	@Override
	public final com.b.a.v c() {
		return LoginInfo.INSTANCE;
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
