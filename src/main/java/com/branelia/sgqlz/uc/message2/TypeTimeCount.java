/*
 * Holds an optional UserDataType type under 10, a Long timestamp under 20 and an Integer count
 * under 30. type is written as its code and turned back into a UserDataType through
 * UserDataType.fromCode when read. The reader runs until the input yields 0 and fills only the
 * fields that appear. The writer drops null fields, and the Externalizable hooks go through h.a.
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

public final class TypeTimeCount implements o, v, Externalizable {
	static final TypeTimeCount defaultInstance = new TypeTimeCount();

	private UserDataType type;
	private Long timestamp;
	private Integer count;

	public final TypeTimeCount setType(UserDataType type) {
		this.type = type;
		return this;
	}

	public final TypeTimeCount setCount(Integer count) {
		this.count = count;
		return this;
	}

	public final TypeTimeCount setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	@Override
	public final String a() {
		return TypeTimeCount.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		TypeTimeCount output = (TypeTimeCount) message;

		int number = input.a(this);
		while (true) {
			switch (number) {
			case 0:
				return;
			case 10:
				// The code is read with input.h and mapped by UserDataType.fromCode; the writer
				// sends type.code with output.a, so both must keep number 10.
				output.type = UserDataType.fromCode(input.h());
				break;
			case 20:
				output.timestamp = input.c();
				break;
			case 30:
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
		TypeTimeCount input = (TypeTimeCount) message;

		// Fields go out in the order 10, 20, 30, each only when non-null; an instance with all
		// three null writes nothing.
		if (input.type != null) {
			output.a(10, input.type.code, false);
		}
		if (input.timestamp != null) {
			output.b(20, input.timestamp, false);
		}
		if (input.count != null) {
			output.c(30, input.count, false);
		}
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	@Override
	public final Object b() {
		// New instance with all fields null, distinct from the shared defaultInstance returned by
		// c().
		return new TypeTimeCount();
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
