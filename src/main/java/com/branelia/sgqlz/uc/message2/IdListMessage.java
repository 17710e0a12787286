/*
 * Holds a list of Integer ids written under number 10, each non-null element once, and read back
 * by appending every 10 until input.a yields 0. readExternal and writeExternal hand this object to
 * h.a.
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
import java.util.ArrayList;
import java.util.List;

public final class IdListMessage implements o, v, Externalizable {

	public IdListMessage(){}
	
	/**
	 * Shared instance returned by c(); b() returns a new object each time.
	 */
	static final IdListMessage INSTANCE = new IdListMessage();
	private List ids;

	/**
	 * Keeps the caller's list, not a copy; elements must be Integer or null, or the write loop
	 * throws ClassCastException.
	 */
	public final IdListMessage setIds(List ids) {
		this.ids = ids;
		return this;
	}
	
	
	@Override
	public final String a() {
		return IdListMessage.class.getName();
	}
	

	@Override
	public final Object b() {
		return new IdListMessage();
	}
	
	@Override
	public final v c() {
		return INSTANCE;
	}

	
	@Override
	public final void a(final p output, final Object message) throws IOException {
		final IdListMessage obj = (IdListMessage) message;
		if (obj.ids != null) {
			for (Integer co : (List<Integer>) obj.ids) {
				if (co != null) {
				output.c(10,co,true);
                                
				}
			}
		}
	}
	
	@Override
	public final void a(final l input, final Object message) throws IOException {
		final IdListMessage obj = (IdListMessage) message;
		// reads fields until the end tag 0
		for (int number = input.a(this);; number = input.a(this))
		{
			switch (number)
			{
				case 0:
					return;
				case 10:
					// Made only when the first 10 arrives, so input with no ids leaves ids null;
					// an empty list and a null list both pass nothing to output.
					if (obj.ids == null) {
						obj.ids = new ArrayList();
					}
					obj.ids.add(input.g());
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
