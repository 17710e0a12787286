/*
 * Carries an optional id, title and payload under field numbers 10, 20 and 40, skipping 30. It has
 * chainable setters and the same read, write and serialization pattern as the sibling messages.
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

public final class TextRecord implements o, v, Externalizable {
	private Integer id;
	private String title;
	private b payload;
	static final TextRecord DEFAULT_INSTANCE;
	static
	{
		DEFAULT_INSTANCE = new TextRecord();
	}
	
	
	public final TextRecord setPayload(b payload)
	{
		this.payload = payload;
		return this;
	}
	
	/**
	 * Setters return this, so a message can be built in one expression, such as new
	 * TextRecord().setId(1).setTitle(t).
	 */
	public final TextRecord setId(Integer id)
	{
		this.id = id;
		return this;
	}
	
	public final TextRecord setTitle(String title)
	{
		this.title = title;
		return this;
	}
	
	// message type name
	@Override
	public final String a()
	{
		return TextRecord.class.getName();
	}

	// reads fields until field number 0
	@Override
	public final void a(l input, Object object)
			throws IOException {
		TextRecord message = (TextRecord) object;
		int number;
		do {
			// Reading stops only when 0 comes back. A 30 in the input is not one of the cases, so
			// it goes to input.a like any other unknown number.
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
			case 40:

				message.payload = input.j();
				break;
			}

		} while (true);

	}

	// writes the fields that are set
	@Override
	public final void a(p output, Object object) throws IOException {
		TextRecord message = (TextRecord) object;
		if (message.id != null)
			output.c(10, message.id, false);
		
		if (message.title != null)
			output.a(20, message.title, false);

		// Number 40 holds the payload on both sides, so the gap at 30 is kept consistently.
		if (message.payload != null)
			output.a(40, message.payload, false);

	}

	
	/**
	 * Returns true for every argument.
	 */
	@Override
	public final boolean a(Object object) {
		return true;
	}

	// creates an empty message
	@Override
	public final Object b() {
		return new TextRecord();
	}

	
	// shared default instance
	@Override
	public final v c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Depends on the implicit public no-argument constructor, which Externalizable uses to create
	 * the instance before this runs.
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
