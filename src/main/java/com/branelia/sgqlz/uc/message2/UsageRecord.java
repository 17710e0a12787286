/*
 * Holds a type, count and timestamp under numbers 10, 20 and 30, written in number order when
 * non-null and read back until input.a yields 0. readExternal and writeExternal hand this object
 * to h.a.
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

public final class UsageRecord implements o, v, Externalizable {

	public UsageRecord(){}
	
	/**
	 * Shared instance that c() returns; b() makes a new one each call.
	 */
	static final UsageRecord INSTANCE = new UsageRecord();

	private Integer type;
	private Integer count;
	private Long timestamp;
	
	public final UsageRecord setType(Integer type) {
		this.type = type;
		return this;
	}

	/**
	 * Timestamp is the only Long field here, so it alone is written with output.b and read with
	 * input.c; type and count use output.c and input.g.
	 */
	public final UsageRecord setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
		return this;
	}
	

	@Override
	public final String a() {
		return UsageRecord.class.getName();
	}
	

	@Override
	public final Object b() {
		return new UsageRecord();
	}
	
	@Override
	public final v c() {
		return INSTANCE;
	}

	
	@Override
	public final void a(final p output, final Object message) throws IOException {
		final UsageRecord obj = (UsageRecord) message;
		if (obj.type != null) {
			output.c(10,obj.type,false);
		}
		if (obj.count != null) {
			output.c(20,obj.count,false);
		}
		if (obj.timestamp != null) {
			output.b(30,obj.timestamp,false);
		}
	}
	
	@Override
	public final void a(final l input, final Object message) throws IOException {
		final UsageRecord obj = (UsageRecord) message;
		// reads fields until the end tag 0
		for (int number = input.a(this);; number = input.a(this))
		{
			switch (number)
			{
				case 0:
					return;
				// A repeated number overwrites the previous value; numbers other than 10, 20 and
				// 30 go to input.a(number, this).
				case 10:
					obj.type =input.g();
					break;
				case 20:
					obj.count =input.g();
					break;
				case 30:
					obj.timestamp =input.c();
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
	
	/**
	 * Chainable like the other setters; count is written under number 20.
	 */
	public final UsageRecord setCount(Integer count) {
		this.count = count;
		return this;
	}
}
