/*
 * Carries an optional BindingType kind plus a name, level and rank under field numbers 10 to 40.
 * It follows the same pattern as the sibling messages: chainable setters, a loop-based reader and
 * a writer that skips null fields.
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

public final class ItemStatus implements o, v, Externalizable {
	private BindingType kind;
	private String name;
	private Integer level;
	private Integer rank;
	static final ItemStatus DEFAULT_INSTANCE;
	static
	{
		DEFAULT_INSTANCE = new ItemStatus();
	}

	
	public final ItemStatus setKind(BindingType kind)
	{
		this.kind = kind;
		return this;
	}

	
	public final ItemStatus setLevel(Integer level)
	{
		this.level = level;
		return this;
	}

	public final ItemStatus setName(String name)
	{
		this.name = name;
		return this;
	}

	// message type name
	@Override
	public final String a()
	{
		return ItemStatus.class.getName();
	}

	// reads fields until field number 0
	@Override
	public final void a(l input, Object object)
			throws IOException {
		ItemStatus message = (ItemStatus) object;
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
				// kind arrives as the result of input.h() and is turned back into a BindingType by
				// fromValue. This mirrors the writer, which sends kind.value.
				message.kind = BindingType
						.fromValue(input.h());
				break;
			case 20:
				message.name = input.i();
				break;
			case 30:
				message.level = input.g();
				break;
			case 40:
				// This is the last case, so leaving the switch here continues the loop just as a
				// break would.
				message.rank = input.g();
			}

		} while (true);

	}

	// writes the fields that are set
	@Override
	public final void a(p output, Object object) throws IOException {
		ItemStatus message = (ItemStatus) object;
		// Only the enum's value is written, so each constant's value must stay the same for stored
		// data to read back as the same constant.
		if (message.kind != null)
			output.a(10, message.kind.value, false);

		if (message.name != null)
			output.a(20, message.name, false);

		if (message.level != null)
			output.c(30, message.level, false);

		if (message.rank != null)
			output.c(40, message.rank, false);

	}

	/**
	 * Accepts any argument and returns true without checking whether kind or any other field is
	 * set.
	 */
	@Override
	public final boolean a(Object object) {
		return true;
	}

	public final ItemStatus setRank(Integer rank)
	{
		this.rank = rank;
		return this;
	}

	// creates an empty message
	@Override
	public final Object b() {
		return new ItemStatus();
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
