/*
 * Holds an id, kind and flag under numbers 10, 20 and 30, writing each only when non-null and
 * reading them back until input.a yields 0. Only id has a setter, so within this class kind and
 * flag get values only from the read loop; readExternal and writeExternal hand this object to h.a.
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

public final class ItemStatusInfo implements o, v, Externalizable {

	public ItemStatusInfo(){}
	
	/**
	 * Shared instance that c() returns; b() creates a new one each call.
	 */
	static final ItemStatusInfo INSTANCE = new ItemStatusInfo();

	private Long id;
	private Integer kind;
	private Integer flag;
	
	public final ItemStatusInfo setId(Long id) {
		this.id = id;
		return this;
	}
	

	@Override
	public final String a() {
		return ItemStatusInfo.class.getName();
	}
	

	@Override
	public final Object b() {
		return new ItemStatusInfo();
	}
	
	@Override
	public final v c() {
		return INSTANCE;
	}

	
	@Override
	public final void a(final p output, final Object message) throws IOException {
		final ItemStatusInfo obj = (ItemStatusInfo) message;
		// Skipping nulls means an object fresh from b() passes nothing to output.
		if (obj.id != null) {
			output.b(10,obj.id,false);
		}
		if (obj.kind != null) {
			output.c(20,obj.kind,false);
		}
		if (obj.flag != null) {
			output.c(30,obj.flag,false);
		}
	}
	
	@Override
	public final void a(final l input, final Object message) throws IOException {
		final ItemStatusInfo obj = (ItemStatusInfo) message;
		// reads fields until the end tag 0
		for (int number = input.a(this);; number = input.a(this))
		{
			switch (number)
			{
				case 0:
					return;
				// A repeated number overwrites the earlier value; numbers other than 10, 20 and 30
				// go to input.a(number, this).
				case 10:
					obj.id =input.c();
					break;
				case 20:
					obj.kind =input.g();
					break;
				case 30:
					obj.flag =input.g();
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
