/*
 * Holds a Long user id under number 20 and an Integer level under number 30, written when non-null
 * and read back until input.a yields 0. readExternal and writeExternal hand this object to h.a.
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

public final class UserLevelInfo implements o, v, Externalizable {

	public UserLevelInfo(){}
	
	/**
	 * Shared instance for c(); b() returns a new one each time.
	 */
	static final UserLevelInfo INSTANCE = new UserLevelInfo();

	private Integer level;
	private Long userId;
	
	/**
	 * Returns this so calls can chain, as in new UserLevelInfo().setLevel(3).setUserId(7L).
	 */
	public final UserLevelInfo setLevel(Integer level) {
		this.level = level;
		return this;
	}

	public final UserLevelInfo setUserId(Long userId) {
		this.userId = userId;
		return this;
	}
	

	@Override
	public final String a() {
		return UserLevelInfo.class.getName();
	}
	

	@Override
	public final Object b() {
		return new UserLevelInfo();
	}
	
	@Override
	public final v c() {
		return INSTANCE;
	}

	
	@Override
	public final void a(final p output, final Object message) throws IOException {
		final UserLevelInfo obj = (UserLevelInfo) message;
		// User id is written first, following numbers 20 then 30 rather than the declaration
		// order.
		if (obj.userId != null) {
			output.b(20,obj.userId,false);
		}
		if (obj.level != null) {
			output.c(30,obj.level,false);
		}
	}
	
	@Override
	public final void a(final l input, final Object message) throws IOException {
		final UserLevelInfo obj = (UserLevelInfo) message;
		// reads fields until the end tag 0
		for (int number = input.a(this);; number = input.a(this))
		{
			switch (number)
			{
				// No field uses 10, so a 10 in the input falls to the default branch like any
				// unknown number.
				case 0:
					return;
				case 20:
					obj.userId =input.c();
					break;
				case 30:
					obj.level =input.g();
					break;
				default:
					input.a(number, this); 
					break;
			}
		}		
	}

	@Override
	public final boolean a(final Object message) {
		return true;
	}

	@Override
	public final void readExternal(final ObjectInput in) throws IOException {
		h.a(in, this, this);
	}

	@Override
	public final void writeExternal(final ObjectOutput out) throws IOException {
		h.a(out, this, this);
	}
}
