/*
 * Holds two optional nested messages, a ValueRecord under tag 10 and a TimestampMessage under tag
 * 20, and moves them to and from a tagged stream through the com.b.a interfaces it implements. The
 * object acts as its own schema: the read and write methods take the target message as a separate
 * argument. Java serialization goes through readExternal and writeExternal, which pass this in
 * both roles to com.b.a.h.a. Fields left null are skipped on write, and a field whose tag does not
 * appear on read keeps its current value.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ActivityInfo implements com.b.a.o, com.b.a.v, Externalizable {
	private ValueRecord mailInfo;
	private TimestampMessage shopInfo;

	public static com.b.a.v getDefaultInstance() {
		return INSTANCE;
	}

	/**
	 * Shared default returned by both getDefaultInstance and c(); b() instead builds a new object
	 * on each call.
	 */
	static final ActivityInfo INSTANCE = new ActivityInfo();

	@Override
	public final Object b() {
		return new ActivityInfo();
	}

	@Override
	public final com.b.a.v c() {
		return INSTANCE;
	}

	public final ValueRecord getMailInfo() {
		// When unset, a new empty ValueRecord is made on every call and never stored, so changes
		// made to it do not reach this message.
		return (mailInfo == null ? new ValueRecord() : mailInfo);
	}

	@Override
	public final String a() {
		return ActivityInfo.class.getName();
	}

	@Override
	public final void a(com.b.a.l input, Object t) throws IOException {
		ActivityInfo me = (ActivityInfo) t;

		// The loop runs until input.a(this) returns 0; fields are set on the cast argument me,
		// which need not be this.
		for (int tag = input.a(this); tag != 0; tag = input.a(this))
			switch (tag) {
			default:
				// Any tag other than 10 or 20 is handed to input.a together with this.
				input.a(tag, this);
				break;

			case 10:
				// The current mailInfo is passed in, and the returned value replaces it.
				me.mailInfo = input.a(me.mailInfo,
						ValueRecord.getDefaultInstance());
				break;

			case 20:
				me.shopInfo = input.a(me.shopInfo,
						TimestampMessage.getDefaultInstance());
				break;
			}
	}

	@Override
	public final void a(com.b.a.p output, Object t) throws IOException {
		ActivityInfo me = (ActivityInfo) t;
		// Null fields produce no output call; both nested writes pass false as the last argument.
		if (me.mailInfo != null)
			output.a(10, me.mailInfo, ValueRecord.getDefaultInstance(), false);
		if (me.shopInfo != null)
			output.a(20, me.shopInfo, TimestampMessage.getDefaultInstance(),
					false);
	}

	@Override
	public final boolean a(Object message) {
		// Returns true for any argument, including null.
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
