/*
 * Holds four optional integer stats under numbers 10, 20, 30 and 40, and carries its own read and
 * write methods. PlayerMessage2 uses getDefaultInstance() for the elements of its 200 list.
 * Reading dispatches numbers until input.a(this) yields 0, and writing skips null fields.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class StatsMessage2 implements com.b.a.o, com.b.a.v,
		Externalizable {

	/**
	 * Returned by getDefaultInstance() and c(). b() is the method that makes new instances.
	 */
	static final StatsMessage2 DEFAULT = new StatsMessage2();

	/**
	 * null marks a stat that was never read or set.
	 */
	private Integer attack;

	private Integer defense;

	private Integer speed;

	private Integer luck;

	public StatsMessage2() {
	}

	public static final com.b.a.v getDefaultInstance() {
		return DEFAULT;
	}

	// type name

	@Override
	public final String a() {
		return StatsMessage2.class.getName();
	}

	// java serialization

	public final void readExternal(ObjectInput in) throws IOException {
		com.b.a.h.a(in, this, this);
	}

	public final void writeExternal(ObjectOutput out) throws IOException {
		com.b.a.h.a(out, this, this);
	}

	// schema methods

	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException {
		StatsMessage2 message = (StatsMessage2) obj;
		int number;

		// Any number other than 0, 10, 20, 30 or 40 goes to the default branch.
		for (number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.attack = input.g();
				break;
			case 20:
				message.defense = input.g();
				break;
			case 30:
				message.speed = input.g();
				break;
			case 40:
				message.luck = input.g();
				break;
			default: {
				input.a(number, this);
				break;
			}
			}
		}
	}

	@Override
	public final void a(com.b.a.p output, Object obj) throws IOException {
		StatsMessage2 message = (StatsMessage2) obj;

		if (message.attack != null) {
			// Fields are written in ascending number order and only when non-null, so a message
			// with nothing set writes nothing.
			output.c(10, message.attack.intValue(), false);
		}
		if (message.defense != null) {
			output.c(20, message.defense.intValue(), false);
		}
		if (message.speed != null) {
			output.c(30, message.speed.intValue(), false);
		}
		if (message.luck != null) {
			output.c(40, message.luck.intValue(), false);
		}
	}

	@Override
	public final boolean a(Object obj) {
		// Returns true for any object without checking fields.
		return true;
	}

	// obj method

	@Override
	public final Object b() {
		return new StatsMessage2();
	}

	@Override
	public final com.b.a.v c() {
		return DEFAULT;
	}

	// getters

	public final Integer getAttack() {
		// An unset stat returns 0, and with no has methods here, an unset stat cannot be told
		// apart from a stored 0.
		return this.attack == null ? 0 : this.attack.intValue();
	}

	public final Integer getDefense() {
		return this.defense == null ? 0 : this.defense.intValue();
	}

	public final Integer getSpeed() {
		return this.speed == null ? 0 : this.speed.intValue();
	}

	public final Integer getLuck() {
		return this.luck == null ? 0 : this.luck.intValue();
	}
}
