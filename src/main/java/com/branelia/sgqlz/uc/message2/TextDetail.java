/*
 * Carries an optional id, title, summary and payload under field numbers 10, 20, 30 and 40. Its
 * layout matches NumberedRecord except that number 30 holds a String summary rather than an
 * Integer count.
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

public final class TextDetail implements o, v, Externalizable {
	private Integer id;
	private String title;
	private String summary;
	private b payload;
	/**
	 * Shared instance returned by c(), so a setter called on it changes it for every caller.
	 */
	static final TextDetail DEFAULT_INSTANCE;
	static
	{
		DEFAULT_INSTANCE = new TextDetail();
	}
	
	
	public final TextDetail setPayload(b payload)
	{
		this.payload = payload;
		return this;
	}
	
	public final TextDetail setId(Integer id)
	{
		this.id = id;
		return this;
	}
	
	public final TextDetail setTitle(String title)
	{
		this.title = title;
		return this;
	}
	
	// message type name
	@Override
	public final String a()
	{
		return TextDetail.class.getName();
	}

	// reads fields until field number 0
	@Override
	public final void a(l input, Object object)
			throws IOException {
		// Fills the cast object passed in; a non-TextDetail argument throws ClassCastException
		// before any input is read.
		TextDetail message = (TextDetail) object;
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
				message.id = input.g();
				break;
			case 20:

				message.title = input.i();
				break;
			case 30:

				// summary uses the same String read as title, so swapping numbers 20 and 30 on
				// only one side would swap the two values.
				message.summary = input.i();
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
		TextDetail message = (TextDetail) object;
		if (message.id != null)
			output.c(10, message.id, false);
		
		if (message.title != null)
			output.a(20, message.title, false);

		if (message.summary != null)
			output.a(30, message.summary, false);

		// For example, with only id=5 and summary set, the writer emits numbers 10 and 30, and the
		// reader leaves title and payload null.
		if (message.payload != null)
			output.a(40, message.payload, false);

	}

	@Override
	public final boolean a(Object object) {
		return true;
	}

	
	/**
	 * Stores summary, null included, and returns this for chaining.
	 */
	public final TextDetail setSummary(String summary)
	{
		this.summary = summary;
		return this;
	}

	
	// creates an empty message
	@Override
	public final Object b() {
		return new TextDetail();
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
