/*
 * Holds a status record of seven integers, two strings and one boolean, and carries its own read
 * and write methods. Reading maps each number from input.a(this) to a field until it gets 0:
 * input.g() feeds the integers, input.i() the strings and input.f() the boolean. Writing mirrors
 * this with output.c and two overloads of output.a, skipping null fields. Getters turn null into
 * 0, "" or false.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class StatusMessage2 implements com.b.a.o, com.b.a.v,
		Externalizable {

	/**
	 * Returned by getDefaultInstance() and c(); b() makes new instances.
	 */
	static final StatusMessage2 DEFAULT = new StatusMessage2();

	private Integer code;

	/**
	 * This field shares its name with the local variable `message` in the read and write methods,
	 * where `message.message` means this field.
	 */
	private String message;

	private Integer size;

	private Integer offset;

	private Integer total;

	private Integer page;

	private String title;

	private Integer level;

	private Boolean enabled;

	public StatusMessage2() {
	}

	public static final com.b.a.v getDefaultInstance() {
		return DEFAULT;
	}

	// type name

	@Override
	public final String a() {
		return StatusMessage2.class.getName();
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
		StatusMessage2 message = (StatusMessage2) obj;
		int number;

		// Numbers 60, 80 and 100 have no case here, so they reach the default branch.
		for (number = input.a(this);; number = input.a(this)) {
			switch (number) {
			case 0:
				return;
			case 10:
				message.code = input.g();
				break;
			case 20:
				// Only 20 and 90 are read through input.i(), into the two String fields.
				message.message = input.i();
				break;
			case 30:
				message.size = input.g();
				break;
			case 40:
				message.offset = input.g();
				break;
			case 50:
				message.total = input.g();
				break;
			case 70:
				message.page = input.g();
				break;
			case 90:
				message.title = input.i();
				break;
			case 110:
				message.level = input.g();
				break;
			case 120:
				// The one Boolean field is read through input.f().
				message.enabled = input.f();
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
		StatusMessage2 message = (StatusMessage2) obj;

		if (message.code != null) {
			output.c(10, message.code.intValue(), false);
		}
		if (message.message != null) {
			// output.a is called with a String here and with a boolean at 120. The argument type
			// picks the overload.
			output.a(20, message.message, false);
		}
		if (message.size != null) {
			output.c(30, message.size.intValue(), false);
		}
		if (message.offset != null) {
			output.c(40, message.offset.intValue(), false);
		}
		if (message.total != null) {
			output.c(50, message.total.intValue(), false);
		}
		if (message.page != null) {
			output.c(70, message.page.intValue(), false);
		}
		if (message.title != null) {
			output.a(90, message.title, false);
		}
		if (message.level != null) {
			output.c(110, message.level.intValue(), false);
		}
		if (message.enabled != null) {
			output.a(120, message.enabled.booleanValue(),
					false);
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
		return new StatusMessage2();
	}

	@Override
	public final com.b.a.v c() {
		return DEFAULT;
	}

	// getters

	public final Integer getCode() {
		return this.code == null ? 0 : this.code.intValue();
	}

	public final String getMessage() {
		// Returns "" rather than null when unset, so callers need no null check.
		return this.message == null ? "" : this.message;
	}

	public final Integer getSize() {
		return this.size == null ? 0 : this.size.intValue();
	}

	public final Integer getOffset() {
		return this.offset == null ? 0 : this.offset.intValue();
	}

	public final Integer getTotal() {
		return this.total == null ? 0 : this.total.intValue();
	}

	public final Integer getPage() {
		return this.page == null ? 0 : this.page.intValue();
	}

	public final String getTitle() {
		return this.title == null ? "" : this.title;
	}

	public final Integer getLevel() {
		return this.level == null ? 0 : this.level.intValue();
	}

	public final Boolean getEnabled() {
		// Unboxes and reboxes the value. Unset returns false, so unset and a stored false look the
		// same.
		return this.enabled == null ? false : this.enabled.booleanValue();
	}
}
