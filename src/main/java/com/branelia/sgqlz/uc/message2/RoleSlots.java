/*
 * Holds three integer slots under fields 10, 20 and 30. They are read into fields until
 * input.a(this) returns 0 and written back only when non-null. Getters map null to 0, and Java
 * serialization goes through h.a with this object twice.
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

public final class RoleSlots implements o, v, Externalizable {
	static final RoleSlots INSTANCE = new RoleSlots();

	private Integer slotA;
	private Integer slotB;
	private Integer slotC;

	
	public static v schema() {
		return INSTANCE;
	}

	@Override
	public final String a() {
		return RoleSlots.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		RoleSlots messageV3Base = (RoleSlots) message;
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10: {
				messageV3Base.slotA = input.g();
				break;
			}
			case 20: {
				// slotB and slotC use e() on read and b() on write, while slotA uses g() and c();
				// each field's read and write calls must stay matched.
				messageV3Base.slotB = input.e();
				break;
			}
			case 30: {
				messageV3Base.slotC = input.e();
				break;
			}
			default: {
				input.a(number, this);
			}
			}
		}
	}

	@Override
	public final void a(p output, Object message) throws IOException {
		RoleSlots messageV3Base = (RoleSlots) message;
		if (messageV3Base.slotA != null) {
			output.c(10, messageV3Base.slotA, false);
		}
		if (messageV3Base.slotB != null) {
			output.b(20, messageV3Base.slotB, false);
		}
		if (messageV3Base.slotC != null) {
			output.b(30, messageV3Base.slotC, false);
		}
	}

	@Override
	public final boolean a(Object m) {
		return true;
	}

	@Override
	public final Object b() {
		return new RoleSlots();
	}

	@Override
	public final v c() {
		return INSTANCE;
	}

	
	public final Integer getSlotA() {
		// Returns 0 for an unset slot, so through this getter a slot never read looks the same as
		// one read as 0.
		return (slotA) == null ? (0) : (slotA);
	}

	
	public final Integer getSlotB() {
		return (slotB) == null ? (0) : (slotB);
	}

	
	public final Integer getSlotC() {
		return (slotC) == null ? (0) : (slotC);
	}

	@Override
	public final void readExternal(ObjectInput input) throws IOException {
		h.a(input, this, this);
	}

	@Override
	public final void writeExternal(ObjectOutput output) throws IOException {
		h.a(output, this, this);
	}
}
