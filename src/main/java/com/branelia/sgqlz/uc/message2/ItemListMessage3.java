/*
 * Holds a list of CounterMessage items, each non-null one passed to output under number 10 along
 * with CounterMessage.schema(). Reading appends one CounterMessage per 10, taken from input.a with
 * a null first argument, and stops when input.a yields 0; readExternal and writeExternal hand this
 * object to h.a.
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

public final class ItemListMessage3 implements o, v, Externalizable {

	public ItemListMessage3(){}
	
	/**
	 * Shared instance for c(); b() gives a new one per call.
	 */
	static final ItemListMessage3 INSTANCE = new ItemListMessage3();
	private List items;

	/**
	 * Stores the list itself; its elements must be CounterMessage or null for the write loop's
	 * cast.
	 */
	public final ItemListMessage3 setItems(List items) {
		this.items = items;
		return this;
	}
	
	
	@Override
	public final String a() {
		return ItemListMessage3.class.getName();
	}
	

	@Override
	public final Object b() {
		return new ItemListMessage3();
	}
	
	@Override
	public final v c() {
		return INSTANCE;
	}

	
	@Override
	public final void a(final p output, final Object message) throws IOException {
		final ItemListMessage3 obj = (ItemListMessage3) message;
		if (obj.items != null) {
			for (CounterMessage co : (List<CounterMessage>) obj.items) {
				if (co != null) {
				output.a(10,co,CounterMessage.schema(),true);                                
				}
			}
		}
	}
	
	@Override
	public final void a(final l input, final Object message) throws IOException {
		final ItemListMessage3 obj = (ItemListMessage3) message;
		// reads fields until the end tag 0
		for (int number = input.a(this);; number = input.a(this))
		{
			switch (number)
			{
				case 0:
					return;
				case 10:
					// Created lazily on the first 10, so with no items the field stays null; items
					// are added to a list already set.
					if (obj.items == null) {
						obj.items = new ArrayList<CounterMessage>();
					}
					obj.items.add((CounterMessage)input.a(null,CounterMessage.schema()));                                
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
