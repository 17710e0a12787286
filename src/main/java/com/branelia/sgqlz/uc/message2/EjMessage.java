/*
 * Pairs a PairInfo2 header with a SingleInfo extra and holds the routines that read, write and
 * Java-serialize them. The shared INSTANCE is returned by schema() and c(); b() produces empty
 * messages. Reading stores 10 in header and 20 in extra until a 0 comes; writing emits the
 * non-null fields in the order header, extra.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class EjMessage implements
		o<EjMessage>,v<EjMessage>,Externalizable{
	static final EjMessage INSTANCE = new EjMessage();
	public static v<EjMessage> schema(){
		return INSTANCE;
	}
	@Override
	public String a() {
		return EjMessage.class.getName();
	}
	@Override
	public void a(l input, com.branelia.sgqlz.uc.message2.EjMessage message) throws IOException {
		for(int number=input.a(this);;number=input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					// The field's current value is passed in and replaced by what input.a returns.
					message.header=input.a(message.header,PairInfo2.schema());
					break;
				case 20:
					message.extra=input.a(message.extra,SingleInfo.descriptor());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	@Override
	public void a(p output,com.branelia.sgqlz.uc.message2.EjMessage message) throws IOException {
		if(message.header!=null)
			output.a(10, message.header, PairInfo2.schema(), false);
		if(message.extra!=null)
			output.a(20, message.extra, SingleInfo.descriptor(), false);
	}
	@Override
	public boolean a(com.branelia.sgqlz.uc.message2.EjMessage message) {
		return true;
	}
	@Override
	public com.branelia.sgqlz.uc.message2.EjMessage b() {
		return new EjMessage();
	}
	@Override
	public v<EjMessage> c() {
		return INSTANCE;
	}
	private PairInfo2 header;
	private SingleInfo extra;
	public PairInfo2 getHeader() {
		// Returns a new PairInfo2 for a null header without assigning it; getExtra does the same
		// with SingleInfo.
		return header==null?new PairInfo2():header;
	}
	public SingleInfo getExtra() {
		return extra==null?new SingleInfo():extra;
	}
	@Override
	public void readExternal(ObjectInput input) throws IOException {
		// Passes this object as both object arguments of com.b.a.h.a.
		com.b.a.h.a(input, this, this);
	}
	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		com.b.a.h.a(output, this, this);
	}

}
