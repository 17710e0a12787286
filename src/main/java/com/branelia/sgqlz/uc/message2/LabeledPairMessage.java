/*
 * Holds two optional integers and an optional string and maps them to numbers 10, 20 and 30 in
 * both directions. Because reading and writing act on the message argument, the shared INSTANCE
 * from c() can process any instance; b() returns a new empty object, and the Externalizable
 * methods pass this in both argument places of h.a.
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

public final class LabeledPairMessage implements o, v, Externalizable {

	static final LabeledPairMessage INSTANCE = new LabeledPairMessage();

	private Integer first;

	private Integer second;

	private String label;

	public LabeledPairMessage setFirst(Integer first) {
		this.first = first;
		return this;
	}

	public LabeledPairMessage setLabel(String label) {
		this.label = label;
		return this;
	}

	public String a() {
		return LabeledPairMessage.class.getName();
	}

	public void a(l input, Object message) throws IOException {
		LabeledPairMessage real = (LabeledPairMessage) message;
		int number;
		// Fields whose numbers are absent from the input keep whatever value they had before
		// reading, since nothing is cleared first.
		while ((number = input.a(this)) != 0) {
			switch (number) {
			case 10:
				real.first = input.g();
				break;
			case 20:
				real.second = input.g();
				break;
			case 30:
				real.label = input.i();
				break;
			default:
				input.a(number, this);
			}
		}
	}

	public void a(p output, Object message) throws IOException {
		LabeledPairMessage real = (LabeledPairMessage) message;
		// Writes always follow the order 10, 20, 30 whatever order they were read in; null fields
		// are omitted.
		if (real.first != null) {
			output.c(10, real.first, false);
		}
		if (real.second != null) {
			output.c(20, real.second, false);
		}
		if (real.label != null) {
			output.a(30, real.label, false);
		}
	}

	public boolean a(Object message) {
		return true;
	}

	public LabeledPairMessage setSecond(Integer second) {
		this.second = second;
		return this;
	}

	public Object b() {
		return new LabeledPairMessage();
	}

	public v c() {
		return INSTANCE;
	}

	public final void readExternal(ObjectInput in) throws IOException {
		h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		h.a(out, this, this);
	}
}
