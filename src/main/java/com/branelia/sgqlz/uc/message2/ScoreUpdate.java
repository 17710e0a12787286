/*
 * Carries three optional values: ackCode and pageSize as Integers under 10 and 20, and timestamp
 * as a Long under 30. Reading loops over numbers until 0 and fills only the fields it sees;
 * writing skips each null field. The Externalizable hooks pass this object to h.a.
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

public final class ScoreUpdate implements o, v, Externalizable {
	static final ScoreUpdate defaultInstance = new ScoreUpdate();

	private Integer ackCode;
	private Integer pageSize;
	private Long timestamp;

	public final ScoreUpdate setAckCode(Integer ackCode) {
		this.ackCode = ackCode;
		return this;
	}

	public final ScoreUpdate setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	@Override
	public final String a() {
		return ScoreUpdate.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		ScoreUpdate output = (ScoreUpdate) message;

		int number = input.a(this);
		while (true) {
			switch (number) {
			case 0:
				return;
			case 10:
				// 10 and 20 both read Integers through input.g, and 30 reads the Long through
				// input.c, matching output.c and output.b in the writer.
				output.ackCode = input.g();
				break;
			case 20:
				output.pageSize = input.g();
				break;
			case 30:
				output.timestamp = input.c();
				break;
			default:
				input.a(number, this);
			}
			number = input.a(this);
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException {
		ScoreUpdate input = (ScoreUpdate) message;

		// Fields go out in the order 10, 20, 30. With only timestamp set, the output carries
		// number 30 alone.
		if (input.ackCode != null) {
			output.c(10, input.ackCode, false);
		}
		if (input.pageSize != null) {
			output.c(20, input.pageSize, false);
		}
		if (input.timestamp != null) {
			output.b(30, input.timestamp, false);
		}
	}

	@Override
	public final boolean a(Object message) {
		return true;
	}

	/**
	 * Same chaining pattern as the other setters, returning this; pageSize has no getter here.
	 */
	public final ScoreUpdate setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
		return this;
	}

	@Override
	public final Object b() {
		// Fresh instance with all three fields null.
		return new ScoreUpdate();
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
