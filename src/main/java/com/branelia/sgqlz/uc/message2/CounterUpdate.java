/*
 * Carries an optional count and timestamp under field numbers 10 and 20. It has chainable setters,
 * a loop-based reader and a writer that skips null fields, and it routes Java serialization
 * through h.a.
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

public final class CounterUpdate implements o, v, Externalizable {
	private Integer count;
	private Long timestamp;
	/**
	 * Shared by every call to c(), so calling a setter on it would change what every caller
	 * receives.
	 */
	static final CounterUpdate DEFAULT_INSTANCE;
	static
	{
		DEFAULT_INSTANCE = new CounterUpdate();
	}
	
	/**
	 * Returns this so calls can chain, as in new CounterUpdate().setCount(3).setTimestamp(t).
	 * Passing null clears the field, so it is not written.
	 */
	public final CounterUpdate setCount(Integer count)
	{
		this.count = count;
		return this;
	}

	
	public final CounterUpdate setTimestamp(Long timestamp)
	{
		this.timestamp = timestamp;
		return this;
	}

	// message type name
	@Override
	public final String a()
	{
		return CounterUpdate.class.getName();
	}

	// reads fields until field number 0
	@Override
	public final void a(l input, Object object)
			throws IOException {
		CounterUpdate message = (CounterUpdate) object;
		int number;
		do {
			// A returned 0 ends the read. Any number other than 10 or 20 goes back to input.a
			// together with that number, and the loop continues.
			number = input.a(this);
			switch (number) {
			default:
				input.a(number, this);
				break;
			case 0:
				return;
			case 10:
				message.count = input.g();
				break;
			case 20:

				message.timestamp = input.c();
				break;
			}

		} while (true);

	}

	// writes the fields that are set
	@Override
	public final void a(p output, Object object) throws IOException {
		CounterUpdate message = (CounterUpdate) object;
		if (message.count != null)
			output.c(10, message.count, false);
		
		// The call below unboxes timestamp with longValue(), and this null check keeps it from
		// throwing NullPointerException.
		if (message.timestamp != null)
			output.b(20, message.timestamp.longValue(), false);
		
	}

	
	@Override
	public final boolean a(Object object) {
		return true;
	}

	// creates an empty message
	@Override
	public final Object b() {
		return new CounterUpdate();
	}

	// shared default instance
	@Override
	public final v c() {
		return DEFAULT_INSTANCE;
	}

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
