/*
 * Binds a PairInfo2 header to a PayloadMessage extra and carries the logic that reads, writes and
 * Java-serializes them. The static INSTANCE is returned by schema() and c(); b() gives a new empty
 * CzMessage. Reading and writing use 10 for header and 20 for extra, with PayloadMessage.schema()
 * as the companion argument for extra.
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

public final class CzMessage implements
		o<CzMessage>,v<CzMessage>,Externalizable{
	static final CzMessage INSTANCE = new CzMessage();
	public static v<CzMessage> schema(){
		return INSTANCE;
	}
	@Override
	public String a() {
		// Yields the fully qualified class name, com.branelia.sgqlz.uc.message2.CzMessage.
		return CzMessage.class.getName();
	}
	@Override
	public void a(l input, com.branelia.sgqlz.uc.message2.CzMessage message) throws IOException {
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
					message.extra=input.a(message.extra,PayloadMessage.schema());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	@Override
	public void a(p output,com.branelia.sgqlz.uc.message2.CzMessage message) throws IOException {
		// Write order is fixed, 10 then 20; a message with both fields null produces no output.a
		// calls.
		if(message.header!=null)
			output.a(10, message.header, PairInfo2.schema(), false);
		if(message.extra!=null)
			output.a(20, message.extra, PayloadMessage.schema(), false);
	}
	@Override
	public boolean a(com.branelia.sgqlz.uc.message2.CzMessage message) {
		return true;
	}
	@Override
	public com.branelia.sgqlz.uc.message2.CzMessage b() {
		return new CzMessage();
	}
	@Override
	public v<CzMessage> c() {
		return INSTANCE;
	}
	private PairInfo2 header;
	private PayloadMessage extra;
	/**
	 * Returns a new PairInfo2 when header is null without storing it, so changes to that object
	 * are lost.
	 */
	public PairInfo2 getHeader() {
		return header==null?new PairInfo2():header;
	}
	public PayloadMessage getExtra() {
		return extra==null?new PayloadMessage():extra;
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
