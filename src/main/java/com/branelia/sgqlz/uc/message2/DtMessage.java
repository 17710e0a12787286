/*
 * Carries a PairInfo2 header and a ComposedMessage extra together with the routines that read,
 * write and Java-serialize them. ComposedMessage.schema() accompanies extra and PairInfo2.schema()
 * accompanies header in both reading and writing. Numbers 10 and 20 select header and extra; 0
 * ends the read loop.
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

public final class DtMessage implements
		o<DtMessage>,v<DtMessage>,Externalizable{
	static final DtMessage INSTANCE = new DtMessage();
	public static v<DtMessage> schema(){
		return INSTANCE;
	}
	@Override
	public String a() {
		return DtMessage.class.getName();
	}
	@Override
	public void a(l input, com.branelia.sgqlz.uc.message2.DtMessage message) throws IOException {
		// Unmatched numbers go to input.a(number, this); only 0 leaves the loop.
		for(int number=input.a(this);;number=input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					message.header=input.a(message.header,PairInfo2.schema());
					break;
				case 20:
					message.extra=input.a(message.extra,ComposedMessage.schema());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	@Override
	public void a(p output, com.branelia.sgqlz.uc.message2.DtMessage message) throws IOException {
		// Null fields are skipped, so an empty DtMessage writes nothing here.
		if(message.header!=null)
			output.a(10, message.header, PairInfo2.schema(), false);
		if(message.extra!=null)
			output.a(20, message.extra, ComposedMessage.schema(), false);
	}
	@Override
	public boolean a(com.branelia.sgqlz.uc.message2.DtMessage message) {
		return true;
	}
	@Override
	public com.branelia.sgqlz.uc.message2.DtMessage b() {
		// Returns a fresh DtMessage with both fields null.
		return new DtMessage();
	}
	@Override
	public v<DtMessage> c() {
		return INSTANCE;
	}
	private PairInfo2 header;
	private ComposedMessage extra;
	/**
	 * Both getters give a new object for a null field without storing it, so edits to that object
	 * are lost.
	 */
	public PairInfo2 getHeader() {
		return header==null?new PairInfo2():header;
	}
	public ComposedMessage getExtra() {
		return extra==null?new ComposedMessage():extra;
	}
	@Override
	public void readExternal(ObjectInput input) throws IOException {
		com.b.a.h.a(input, this, this);
		
	}
	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		com.b.a.h.a(output, this, this);
	}

}
