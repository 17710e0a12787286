/*
 * Wraps an optional RoleMessage, a note and a Long timestamp, carried as tagged fields 10, 20 and
 * 30. Writing skips every null field, and reading fills fields as their tags arrive. An absent
 * field therefore stays null, and the getters substitute a fresh RoleMessage, a fallback note or
 * 0. Java serialization is routed through com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * 角色详细信息
 * 
 * 
 */
public final class DetailResult implements com.b.a.o,
		com.b.a.v, Externalizable {

	static final DetailResult INSTANCE = new DetailResult();

	private RoleMessage detail;

	/**
	 * Use hasDetail to tell when detail is absent, because getDetail never returns null: it hands
	 * back an unstored new RoleMessage when detail is unset.
	 */
	public final boolean hasDetail() {
		return detail == null ? false : true;
	}

	public final RoleMessage getDetail() {
		return detail == null ? new RoleMessage() : detail;
	}

	private com.b.a.b note;

	public final com.b.a.b getNote() {
		return note == null ? com.b.a.b.a("") : note;
	}

	private Long timestamp;

	/**
	 * The int 0 in the ternary is widened to long, so an unset timestamp yields 0L.
	 */
	public final Long getTimestamp() {
		return timestamp == null ? 0 : timestamp;
	}

	@Override
	public final String a() {
		return DetailResult.class.getName();
	}

	@Override
	public final void a(final com.b.a.l input, final Object obj)
			throws IOException {
		final DetailResult target = (DetailResult) obj;
		int tag;
		for (tag = input.a(this); tag != 0; tag = input.a(this)) {
			switch (tag) {
			case 10:
				target.detail = input.a(target.detail,
						RoleMessage.getInstance());
				break;
			case 20:
				target.note = input.j();
				break;
			case 30:
				target.timestamp = input.c();
				break;
			default:
				input.a(tag, this);
			}
		}

	}

	@Override
	public final void a(final com.b.a.p output, final Object obj)
			throws IOException {
		final DetailResult target = (DetailResult) obj;
		if (target.detail != null) {
			output.a(10, target.detail,
					RoleMessage.getInstance(),
					false);
		}
		if (target.note != null) {
			output.a(20, target.note, false);
		}
		// Long fields pair output.b on write with input.c on read, while Integer fields use
		// output.c and input.g.
		if (target.timestamp != null) {
			output.b(30, target.timestamp, false);
		}
	}

	@Override
	public final boolean a(final Object obj) {
		return true;
	}

	@Override
	public final Object b() {
		return new DetailResult();
	}

	@Override
	public final com.b.a.v c() {
		return DetailResult.INSTANCE;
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
