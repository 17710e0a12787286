/*
 * Holds a PairInfo2 header and a HeaderMessage extra with matching read, write and Externalizable
 * routines. HeaderMessage.schema() is passed for extra in both directions and PairInfo2.schema()
 * for header. The reader assigns by number, 10 to header and 20 to extra, until a 0 ends it; the
 * writer skips null fields.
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

public final class CyMessage implements
		o<CyMessage>,v<CyMessage>,Externalizable{
	static final CyMessage INSTANCE = new CyMessage();
	public static v<CyMessage> schema(){
		return INSTANCE;
	}
	@Override
	public String a() {
		return CyMessage.class.getName();
	}
	@Override
	public void a(l input, com.branelia.sgqlz.uc.message2.CyMessage message) throws IOException {
		for(int number=input.a(this);;number=input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					// The current header is passed in and the field is replaced with what input.a
					// returns, so after a repeated 10 the field holds the result of the last call.
					message.header=input.a(message.header,PairInfo2.schema());
					break;
				case 20:
					message.extra=input.a(message.extra, HeaderMessage.schema());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	@Override
	public void a(p output, com.branelia.sgqlz.uc.message2.CyMessage message) throws IOException {
		if(message.header!=null)
			output.a(10, message.header, PairInfo2.schema(), false);
		if(message.extra!=null)
			output.a(20, message.extra, HeaderMessage.schema(), false);
	}
	@Override
	public boolean a(com.branelia.sgqlz.uc.message2.CyMessage message) {
		return true;
	}
	@Override
	public com.branelia.sgqlz.uc.message2.CyMessage b() {
		return new CyMessage();
	}
	@Override
	public v<CyMessage> c() {
		return INSTANCE;
	}
	private PairInfo2 header;
	private HeaderMessage extra;
	/**
	 * hasExtra() is the only way to see that extra is absent, because getExtra() substitutes a new
	 * HeaderMessage for null.
	 */
	public boolean hasExtra(){
		return extra!=null;
	}
	public HeaderMessage getExtra() {
		return extra==null?new HeaderMessage():extra;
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
