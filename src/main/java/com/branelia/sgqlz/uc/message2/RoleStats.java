/*
 * Holds seven optional integers and one optional string under tags 10 through 80, and converts
 * them to and from a tagged stream through the com.b.a interfaces. When a field is unset, its
 * getter returns 0 or "" without storing it. There are no setters, so values arrive only by
 * reading. Writing emits each non-null field once, in tag order.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class RoleStats implements com.b.a.o, com.b.a.v, Externalizable {
	private Integer code;
	private String name;
	private Integer rank;
	private Integer star;
	private Integer count;
	private Integer cost;
	private Integer duration;
	private Integer cooldown;

	public static com.b.a.v getDefaultInstance() {
		return INSTANCE;
	}

	/**
	 * Shared default returned by getDefaultInstance and c(); b() returns a fresh instance instead.
	 */
	static final RoleStats INSTANCE = new RoleStats();

	@Override
	public final Object b() {
		return new RoleStats();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final Integer getCode() {
		return (code == null ? 0 : code);
	}

	public final String getName() {
		// There are no has methods here, so callers cannot tell an unset field from one read as 0
		// or "".
		return (name == null ? "" : name);
	}

	public final Integer getRank() {
		return (rank == null ? 0 : rank);
	}

	public final Integer getStar() {
		return (star == null ? 0 : star);
	}

	public final Integer getCount() {
		return (count == null ? 0 : count);
	}

	public final Integer getCost() {
		return (cost == null ? 0 : cost);
	}

	public final Integer getDuration() {
		return (duration == null ? 0 : duration);
	}

	public final Integer getCooldown() {
		return (cooldown == null ? 0 : cooldown);
	}

	@Override
	public final String a() {
		return RoleStats.class.getName();
	}

	@Override
	public final void a(com.b.a.l input, Object t) throws IOException {
		RoleStats me = (RoleStats) t;
		// The loop ends when input.a(this) returns 0; unknown tags go to input.a(tag, this), and a
		// tag seen twice keeps the later value.
		for (int tag = input.a(this); tag != 0; tag = input.a(this))
			switch (tag) {
			default:
				input.a(tag, this);
				break;

			case 10:
				me.code = input.g();
				break;

			case 20:
				// name is the only string: it is read with input.i() and written with output.a(20,
				// name, false), unlike the integer pair input.g() and output.c.
				me.name = input.i();
				break;

			case 30:
				me.rank = input.g();
				break;

			case 40:
				me.star = input.g();
				break;

			case 50:
				me.count = input.g();
				break;

			case 60:
				me.cost = input.g();
				break;

			case 70:
				me.duration = input.g();
				break;

			case 80:
				me.cooldown = input.g();
				break;
			}
	}

	@Override
	public final void a(com.b.a.p output, Object t) throws IOException {
		RoleStats me = (RoleStats) t;
		// A field never read stays null and is omitted, so a round trip keeps it unset rather than
		// turning it into 0.
		if (me.code != null)
			output.c(10, me.code, false);
		if (me.name != null)
			output.a(20, me.name, false);
		if (me.rank != null)
			output.c(30, me.rank, false);
		if (me.star != null)
			output.c(40, me.star, false);
		if (me.count != null)
			output.c(50, me.count, false);
		if (me.cost != null)
			output.c(60, me.cost, false);
		if (me.duration != null)
			output.c(70, me.duration, false);
		if (me.cooldown != null)
			output.c(80, me.cooldown, false);
	}

	@Override
	public final boolean a(Object message) {
		// Returns true for every argument.
		return true;
	}

	@Override
	public final void readExternal(ObjectInput input) throws IOException {
		com.b.a.h.a(input, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput output) throws IOException {
		com.b.a.h.a(output, this, this);
	}
}
