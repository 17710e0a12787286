/*
 * Carries six optional fields, three Strings and three Integers, under field numbers 10, 20, 30,
 * 40, 60 and 100, with a chainable setter for each. The reader loops until input.a returns 0, and
 * the writer emits only the non-null fields in ascending number order. Both switch on the same
 * numbers, so they must change together.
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

public final class ItemDetail implements o, v, Externalizable {
	private String name;
	private Integer level;
	private Integer rank;
	private Integer score;
	private String label;
	private String description;
	/**
	 * Built when the class initialises and returned by c(); every field in it is null.
	 */
	static final ItemDetail DEFAULT_INSTANCE = new ItemDetail();

	/**
	 * Each setter stores its argument as given, null included, and returns this for chaining, as
	 * in new ItemDetail().setName(n).setLevel(2).
	 */
	public final ItemDetail setLevel(Integer level)
	{
		this.level = level;
		return this;
	}

	
	public final ItemDetail setName(String name)
	{
		this.name = name;
		return this;
	}

	// message type name
	@Override
	public final String a()
	{
		return ItemDetail.class.getName();
	}

	// reads fields until field number 0
	@Override
	public final void a(l input, Object object)
			throws IOException {
		ItemDetail message = (ItemDetail) object;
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
				message.name = input.i();
				break;
			case 20:
				message.level = input.g();
				break;
			case 30:
				message.rank = input.g();
				break;
			case 40:
				message.score = input.g();
				break;
			case 60:
				message.label = input.i();
				break;
			// 100 is the highest number handled here. Numbers such as 50 or 70 are not cases and
			// fall to the default branch.
			case 100:
				message.description = input.i();
			}
		} while (true);
	}

	// writes the fields that are set
	@Override
	public final void a(p output, Object object) throws IOException {
		ItemDetail message = (ItemDetail) object;
		// Because only non-null fields are written, a round trip keeps unset fields unset. Numbers
		// 10, 60 and 100 carry Strings, and 20, 30 and 40 carry Integers.
		if (message.name != null)
			output.a(10, message.name, false);
		if (message.level != null)
			output.c(20, message.level, false);
		if (message.rank != null)
			output.c(30, message.rank, false);
		if (message.score != null)
			output.c(40, message.score, false);
		if (message.label != null)
			output.a(60, message.label, false);
		if (message.description != null)
			output.a(100, message.description, false);
	}

	/**
	 * Returns true for any argument without checking a field.
	 */
	@Override
	public final boolean a(Object object) {
		return true;
	}

	public final ItemDetail setRank(Integer rank)
	{
		this.rank = rank;
		return this;
	}

	public final ItemDetail setLabel(String label)
	{
		this.label = label;
		return this;
	}

	// creates an empty message
	@Override
	public final Object b() {
		return new ItemDetail();
	}

	// shared default instance
	@Override
	public final v c() {
		return DEFAULT_INSTANCE;
	}

	public final ItemDetail setScore(Integer score)
	{
		this.score = score;
		return this;
	}

	public final ItemDetail setDescription(String description)
	{
		this.description = description;
		return this;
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
