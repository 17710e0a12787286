/*
 * Carries an optional id, title, count and a payload of type b under field numbers 10 to 40. Each
 * field has a chainable setter, and the class uses the same loop-based reader and null-skipping
 * writer as the other messages here.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.b;
import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class NumberedRecord implements o, v, Externalizable {
	private Integer id;
	private String title;
	private Integer count;
	private b payload;
	static final NumberedRecord DEFAULT_INSTANCE;
	static
	{
		DEFAULT_INSTANCE = new NumberedRecord();
	}
	
	
	/**
	 * Keeps the argument as given without copying it here, and returns this.
	 */
	public final NumberedRecord setPayload(b payload)
	{
		this.payload = payload;
		return this;
	}
	
	public final NumberedRecord setId(Integer id)
	{
		this.id = id;
		return this;
	}
	
	public final NumberedRecord setTitle(String title)
	{
		this.title = title;
		return this;
	}
	
	// message type name
	@Override
	public final String a()
	{
		return NumberedRecord.class.getName();
	}

	// reads fields until field number 0
	@Override
	public final void a(l input, Object object)
			throws IOException {
		NumberedRecord message = (NumberedRecord) object;
		int number;
		do {
			// Each pass fetches one field number. 0 returns, 10 and 30 fill the two Integers, 20
			// fills title, 40 fills payload, and any other number goes to input.a.
			number = input.a(this);
			switch (number) {
			default:
				input.a(number, this);
				break;
			case 0:
				return;
			case 10:
				message.id = input.g();
				break;
			case 20:

				message.title = input.i();
				break;
			case 30:

				message.count = input.g();
				break;
			case 40:

				message.payload = input.j();
				break;
			}

		} while (true);

	}

	// writes the fields that are set
	@Override
	public final void a(p output, Object object) throws IOException {
		NumberedRecord message = (NumberedRecord) object;
		// Fields are written in the order 10, 20, 30, 40, matching the reader's cases, and a null
		// field contributes nothing.
		if (message.id != null)
			output.c(10, message.id, false);
		
		if (message.title != null)
			output.a(20, message.title, false);
		
		if (message.count != null)
			output.c(30, message.count, false);
		
		if (message.payload != null)
			output.a(40, message.payload, false);
		
	}

	
	@Override
	public final boolean a(Object object) {
		return true;
	}

	
	public final NumberedRecord setCount(Integer count)
	{
		this.count = count;
		return this;
	}

	
	// creates an empty message
	@Override
	public final Object b() {
		return new NumberedRecord();
	}

	
	// shared default instance
	@Override
	public final v c() {
		return DEFAULT_INSTANCE;
	}

	
	/**
	 * Both serialization hooks pass this object twice to h.a. The implicit public no-argument
	 * constructor lets readExternal run on a freshly made instance.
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
