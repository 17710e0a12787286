/*
 * Holds a code, title, count, description and enabled flag, written as numbers 10 to 50 in that
 * order and read back by matching the same numbers. Only non-null fields are written, and
 * readExternal and writeExternal hand this object to h.a. The getters turn a null count or enabled
 * into 0 or false, and return title and description unchanged, null included.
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

public final class DetailedInfoMessage implements o, v, Externalizable {

	public DetailedInfoMessage(){}
	
	/**
	 * Shared instance that c() returns; b() makes a fresh object per call.
	 */
	static final DetailedInfoMessage INSTANCE = new DetailedInfoMessage();
	private Integer code; 
	private Boolean enabled; 
	private String description;

	public final DetailedInfoMessage setEnabled(Boolean enabled) {
		this.enabled = enabled;
		return this;
	}
	
	private Integer count;
	
	public final DetailedInfoMessage setCode(Integer code) {
		this.code = code;
		return this;
	}
	
	private String title;
	
	public final DetailedInfoMessage setTitle(String title) {
		this.title = title;
		return this;
	}
	
	public final DetailedInfoMessage setCount(Integer count) {
		this.count = count;
		return this;
	}
	
	public final DetailedInfoMessage setDescription(String description) {
		this.description = description;
		return this;
	}

	/** The family name (title). */
	public final String getName() {
		return title;
	}

	/** The notice number (count). */
	public final int getNotice() {
		// Unboxes with a default: a missing count reads as 0, so 0 and unset look alike here.
		return count == null ? 0 : count.intValue();
	}

	/** The family flag (description). */
	public final String getFlag() {
		return description;
	}

	/** Whether joining needs approval (enabled). */
	public final boolean getLevel() {
		// True only when enabled is set and true; null and false both give false.
		return enabled != null && enabled.booleanValue();
	}
	
	@Override
	public final String a() {
		return DetailedInfoMessage.class.getName();
	}
	

	@Override
	public final Object b() {
		return new DetailedInfoMessage();
	}
	
	@Override
	public final v c() {
		return INSTANCE;
	}

	
	@Override
	public final void a(final p output, final Object message) throws IOException {
		final DetailedInfoMessage obj = (DetailedInfoMessage) message;
		// Null fields are skipped, so a message with only title set passes just number 20 to
		// output.
		if (obj.code != null) {
			output.c(10,obj.code,false);
		}
		if (obj.title != null) {
			output.a(20,obj.title,false);
		}
		if (obj.count != null) {
			output.c(30,obj.count,false);
		}
		if (obj.description != null) {
			output.a(40,obj.description,false);
		}
		if (obj.enabled != null) {
			output.a(50,obj.enabled.booleanValue(),false);
		}
	}
	
	@Override
	public final void a(final l input, final Object message) throws IOException {
		final DetailedInfoMessage obj = (DetailedInfoMessage) message;
		// reads fields until the end tag 0
		for (int number = input.a(this);; number = input.a(this))
		{
			switch (number)
			{
				case 0:
					return;
				// A number seen twice overwrites the earlier value, so the last one read wins;
				// fields never seen keep whatever they held before reading.
				case 10:
					obj.code =input.g();
					break;
				case 20:
					obj.title =input.i();
					break;
				case 30:
					obj.count =input.g();
					break;
				case 40:
					obj.description =input.i();
					break;
				case 50:
					obj.enabled =input.f();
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
