/*
 * Holds a list of Integer codes and implements its own write, read and instance methods;
 * readExternal and writeExternal hand this object to h.a. Writing passes each non-null code to
 * output under number 10, and reading appends every 10 to the list until input.a yields 0.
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

public final class CodeListMessage implements o, v, Externalizable {

	public CodeListMessage(){}
	
	/**
	 * Shared instance returned by c(); b() builds a new one on every call instead.
	 */
	static final CodeListMessage INSTANCE = new CodeListMessage();
	private List codes;

	/**
	 * Keeps the caller's list, not a copy, so later edits to it reach the next write; elements
	 * must be Integer or null, or the cast in the write loop throws ClassCastException.
	 */
	public final CodeListMessage setCodes(List codes) {
		this.codes = codes;
		return this;
	}
	
	
	@Override
	public final String a() {
		return CodeListMessage.class.getName();
	}
	

	@Override
	public final Object b() {
		return new CodeListMessage();
	}
	
	@Override
	public final v c() {
		return INSTANCE;
	}

	
	@Override
	public final void a(final p output, final Object message) throws IOException {
		final CodeListMessage obj = (CodeListMessage) message;
		if (obj.codes != null) {
			for (Integer co : (List<Integer>) obj.codes) {
				// Nulls are skipped: codes [3, null, 7] pass only 3 and 7 to output.
				if (co != null) {
				output.c(10,co,true);
                                
				}
			}
		}
	}
	
	@Override
	public final void a(final l input, final Object message) throws IOException {
		final CodeListMessage obj = (CodeListMessage) message;
		// reads fields until the end tag 0
		for (int number = input.a(this);; number = input.a(this))
		{
			switch (number)
			{
				case 0:
					return;
				case 10:
					// Created on the first 10 only; if a list was already set, codes are appended
					// to it.
					if (obj.codes == null) {
						obj.codes = new ArrayList();
					}
					obj.codes.add(input.g());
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
