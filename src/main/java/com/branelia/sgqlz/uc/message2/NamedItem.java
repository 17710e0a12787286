/*
 * Pairs an optional BindingType kind with a name under field numbers 10 and 20. kind is encoded
 * through its value field and decoded with BindingType.fromValue.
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

public final class NamedItem implements o, v, Externalizable {
	private BindingType kind;
	private String name;
	/**
	 * Returned by c() to every caller; its kind and name stay null unless a setter is called on
	 * it.
	 */
	static final NamedItem DEFAULT_INSTANCE;
	static
	{
		DEFAULT_INSTANCE = new NamedItem();
	}

	
	public final NamedItem setKind(BindingType kind)
	{
		this.kind = kind;
		return this;
	}

	
	public final NamedItem setName(String name)
	{
		this.name = name;
		return this;
	}

	
	// message type name
	@Override
	public final String a()
	{
		return NamedItem.class.getName();
	}

	// reads fields until field number 0
	@Override
	public final void a(l input, Object object)
			throws IOException {
		// The argument is cast before anything is read, so an object that is not a NamedItem fails
		// here with ClassCastException.
		NamedItem message = (NamedItem) object;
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
				message.kind = BindingType
						.fromValue(input.h());
				break;
			case 20:
				// This last case ends the switch, so the loop goes on to fetch the next number.
				message.name = input.i();
			}
		} while (true);
	}

	// writes the fields that are set
	@Override
	public final void a(p output, Object object) throws IOException {
		NamedItem message = (NamedItem) object;
		// For example, with kind set and name null, only number 10 is written, and reading it back
		// leaves name null.
		if (message.kind != null)
			output.a(10, message.kind.value, false);
		if (message.name != null)
			output.a(20, message.name, false);
	}

	@Override
	public final boolean a(Object object) {
		return true;
	}

	// creates an empty message
	@Override
	public final Object b() {
		return new NamedItem();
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
