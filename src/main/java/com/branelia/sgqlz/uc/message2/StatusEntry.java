/*
 * Holds a status id, an enabled flag and a sort index under fields 10, 20 and 30; it is the
 * element type that ListWrapper collects. Reading assigns the value for each recognised number and
 * stops at 0, and writing emits each non-null field in number order. Getters supply 0 or false for
 * unset fields.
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

public final class StatusEntry implements o, v, Externalizable {
	static final StatusEntry INSTANCE = new StatusEntry();

	private Integer statusId;
	private Boolean enabled;
	private Integer sortIndex;

	
	public static v schema() {
		return INSTANCE;
	}

	@Override
	public final String a() {
		return StatusEntry.class.getName();
	}

	@Override
	public final void a(l input, Object message) throws IOException {
		StatusEntry messageV3Base = (StatusEntry) message;
		for (int number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10: {
				messageV3Base.statusId = input.g();
				break;
			}
			case 20: {
				// The flag is read with f() and written by unboxing it into output.a(20, boolean,
				// false), so a null flag is not written.
				messageV3Base.enabled = input.f();
				break;
			}
			case 30: {
				messageV3Base.sortIndex = input.g();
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
		StatusEntry messageV3Base = (StatusEntry) message;
		if (messageV3Base.statusId != null) {
			output.c(10, messageV3Base.statusId, false);
		}
		if (messageV3Base.enabled != null) {
			output.a(20, messageV3Base.enabled.booleanValue(), false);
		}
		if (messageV3Base.sortIndex != null) {
			output.c(30, messageV3Base.sortIndex, false);
		}
	}

	@Override
	public final boolean a(Object m) {
		return true;
	}

	@Override
	public final Object b() {
		return new StatusEntry();
	}

	@Override
	public final v c() {
		return INSTANCE;
	}

	
	public final Integer getStatusId() {
		return (statusId) == null ? (0) : (statusId);
	}

	
	public final Boolean isEnabled() {
		// Returns Boolean false when unset, so to callers a flag never sent looks the same as one
		// sent as false.
		return (enabled) == null ? (false) : (enabled);
	}

	
	public final Integer getSortIndex() {
		return (sortIndex) == null ? (0) : (sortIndex);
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
