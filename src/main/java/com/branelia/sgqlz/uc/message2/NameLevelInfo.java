/*
 * Holds a name and a level, written as numbers 10 and 20 when non-null and read back by the same
 * numbers until input.a yields 0. readExternal and writeExternal hand this object to h.a.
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

public final class NameLevelInfo implements o, v, Externalizable {

	public NameLevelInfo(){}
	
	/**
	 * Shared instance for c(); b() returns a new one each time.
	 */
	static final NameLevelInfo INSTANCE = new NameLevelInfo();

	private Integer level;
	private String name;
	
	public final NameLevelInfo setLevel(Integer level) {
		this.level = level;
		return this;
	}

	public final NameLevelInfo setName(String name) {
		this.name = name;
		return this;
	}
	

	@Override
	public final String a() {
		return NameLevelInfo.class.getName();
	}
	

	@Override
	public final Object b() {
		return new NameLevelInfo();
	}
	
	@Override
	public final v c() {
		return INSTANCE;
	}

	
	@Override
	public final void a(final p output, final Object message) throws IOException {
		final NameLevelInfo obj = (NameLevelInfo) message;
		// Name is written before level, matching numbers 10 then 20 rather than the field
		// declaration order.
		if (obj.name != null) {
			output.a(10,obj.name,false);
		}
		if (obj.level != null) {
			output.c(20,obj.level,false);
		}
	}
	
	@Override
	public final void a(final l input, final Object message) throws IOException {
		final NameLevelInfo obj = (NameLevelInfo) message;
		// reads fields until the end tag 0
		for (int number = input.a(this);; number = input.a(this))
		{
			switch (number)
			{
				case 0:
					return;
				// Each number sets its field outright, so a second 10 replaces the first name, and
				// unset fields keep their prior values.
				case 10:
					obj.name =input.i();
					break;
				case 20:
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
