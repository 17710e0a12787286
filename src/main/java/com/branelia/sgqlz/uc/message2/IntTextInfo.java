/*
 * Carries an optional count and text under field numbers 10 and 20. Its getters substitute
 * defaults for unset fields.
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

public final class IntTextInfo implements o, v, Externalizable {
	private Integer count;
	private String text;
	static final IntTextInfo DEFAULT_INSTANCE;
	static
	{
		DEFAULT_INSTANCE = new IntTextInfo();
	}
	
	
	// message type name
	@Override
	public final String a()
	{
		return IntTextInfo.class.getName();
	}

	// reads fields until field number 0
	@Override
	public final void a(l input, Object object)
			throws IOException {
		IntTextInfo message = (IntTextInfo) object;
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
				// A repeated field number overwrites the earlier value, so the last occurrence
				// wins.
				message.count = input.g();
				break;
			case 20:

				message.text = input.i();
				break;
			}

		} while (true);

	}

	// writes the fields that are set
	@Override
	public final void a(p output, Object object) throws IOException {
		IntTextInfo message = (IntTextInfo) object;
		if (message.count != null)
			output.c(10, message.count, false);
		
		if (message.text != null)
			output.a(20, message.text, false);
		
	}

	@Override
	public final boolean a(Object object) {
		return true;
	}

	// creates an empty message
	@Override
	public final Object b() {
		return new IntTextInfo();
	}

	// shared default instance
	@Override
	public final v c() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Returns 0 when count is unset, so an unset count and a stored 0 look the same here.
	 */
	public final Integer getCount() {
		if (this.count == null)
			return Integer.valueOf(0);

		return this.count;
	}

	/**
	 * The same rule applies to text: an unset value reads as an empty string.
	 */
	public final String getText() {
		if (this.text == null)
			return "";

		return this.text;
	}

	/**
	 * Externalizable needs a public no-argument constructor when reading, and the implicit one
	 * serves that role. Adding any other constructor therefore means keeping a no-argument one.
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
