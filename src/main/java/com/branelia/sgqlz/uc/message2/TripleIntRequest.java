/*
 * Holds three optional Integers under field numbers 10, 20 and 30, the same layout as
 * TripleIntInfo. It has chainable setters and a reader and writer keyed by field number, and a()
 * returns this class's own name.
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

public final class TripleIntRequest implements o, v, Externalizable {
	private Integer first;
	private Integer second;
	private Integer third;
	/**
	 * Returned to every caller of c(); its three fields start null.
	 */
	static final TripleIntRequest DEFAULT_INSTANCE;
	static
	{
		DEFAULT_INSTANCE = new TripleIntRequest();
	}
	
	
	public final TripleIntRequest setFirst(Integer first)
	{
		this.first = first;
		return this;
	}
	
	// message type name
	@Override
	public final String a()
	{
		return TripleIntRequest.class.getName();
	}

	// reads fields until field number 0
	@Override
	public final void a(l input, Object object)
			throws IOException {
		// Works on the cast object, so reading into a separate instance leaves this one untouched.
		TripleIntRequest message = (TripleIntRequest) object;
		int number;
		do {
			number = input.a(this);
			switch (number) {
			default:
				input.a(number, this);
				break;
			case 0:
				return;
			case 10:
				// If number 10 appears twice, the second value replaces the first.
				message.first = input.g();
				break;
			case 20:

				message.second = input.g();
				break;
			case 30:

				message.third = input.g();
				break;
			}

		} while (true);

	}

	// writes the fields that are set
	@Override
	public final void a(p output, Object object) throws IOException {
		TripleIntRequest message = (TripleIntRequest) object;
		// Writes in ascending number order and leaves out each null field, so a request with no
		// fields set writes nothing from this method.
		if (message.first != null)
			output.c(10, message.first, false);
		
		if (message.second != null)
			output.c(20, message.second, false);
		
		if (message.third != null)
			output.c(30, message.third, false);
		
	}

	
	@Override
	public final boolean a(Object object) {
		return true;
	}

	
	public final TripleIntRequest setSecond(Integer second)
	{
		this.second = second;
		return this;
	}

	
	// creates an empty message
	@Override
	public final Object b() {
		return new TripleIntRequest();
	}

	
	// shared default instance
	@Override
	public final v c() {
		return DEFAULT_INSTANCE;
	}

	
	public final TripleIntRequest setThird(Integer third)
	{
		this.third = third;
		return this;
	}

	
	/**
	 * Java serialization for this type passes this object twice to h.a, and writeExternal below
	 * does the same.
	 */
	@Override
	public final void readExternal(ObjectInput input)
			throws IOException {
		h.a(input, this, this);
	}

	
	@Override
	public final void writeExternal(ObjectOutput output)
			throws IOException {
		h.a(output, this, this);
	}
}
