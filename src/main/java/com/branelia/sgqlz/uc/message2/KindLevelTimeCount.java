/*
 * Bundles four optional values under numbers 10 to 40: a GuildLogType kind, an Integer level, a
 * Long timestamp and an Integer count. kind is sent as its code and rebuilt through
 * GuildLogType.fromCode when read. The reader loops until the input yields 0 and fills only the
 * fields whose numbers appear. The writer skips every null field, and the Externalizable hooks
 * hand the object to h.a.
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

public final class KindLevelTimeCount implements o, v, Externalizable {
	static final KindLevelTimeCount defaultInstance = new KindLevelTimeCount();

	private GuildLogType kind;
	private Integer level;
	private Long timestamp;
	private Integer count;

	public final KindLevelTimeCount setKind(GuildLogType kind) {
		this.kind = kind;
		return this;
	}

	public final KindLevelTimeCount setLevel(Integer level) {
		this.level = level;
		return this;
	}

	public final KindLevelTimeCount setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	@Override
	public final String a() {
		return KindLevelTimeCount.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		KindLevelTimeCount output = (KindLevelTimeCount) message;

		int number = input.a(this);
		while (true) {
			switch (number) {
			case 0:
				return;
			case 10:
				// kind travels as its code: the writer sends kind.code with output.a, and this
				// reads it with input.h() and maps it back through GuildLogType.fromCode.
				output.kind = GuildLogType.fromCode(input.h());
				break;
			case 20:
				output.level = input.g();
				break;
			case 30:
				// The Long timestamp is read with input.c and written with output.b. The Integer
				// fields use input.g and output.c, so the calls must match each field's type.
				output.timestamp = input.c();
				break;
			case 40:
				output.count = input.g();
				break;
			default:
				input.a(number, this);
			}
			number = input.a(this);
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException {
		KindLevelTimeCount input = (KindLevelTimeCount) message;

		// Each field is written only when non-null, in the order 10, 20, 30, 40; an instance with
		// all four null writes nothing at all.
		if (input.kind != null) {
			output.a(10, input.kind.code, false);
		}
		if (input.level != null) {
			output.c(20, input.level, false);
		}
		if (input.timestamp != null) {
			output.b(30, input.timestamp, false);
		}
		if (input.count != null) {
			output.c(40, input.count, false);
		}
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	/**
	 * Works like the other setters and returns this, even though it sits after a(Object).
	 */
	public final KindLevelTimeCount setCount(Integer count) {
		this.count = count;
		return this;
	}

	@Override
	public final Object b() {
		return new KindLevelTimeCount();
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
