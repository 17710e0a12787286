/*
 * Holds a PairInfo2 header and a WrapperInfo extra and carries the code to read, write and
 * Java-serialize them. schema() and c() return the static INSTANCE, and b() makes new messages
 * whose fields are null. Both directions use 10 for header and 20 for extra, with
 * WrapperInfo.descriptor() passed alongside extra.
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

public final class EnMessage implements
		o<EnMessage>,v<EnMessage>,Externalizable{
	static final EnMessage INSTANCE = new EnMessage();
	public static v<EnMessage> schema(){
		return INSTANCE;
	}
	@Override
	public String a() {
		return EnMessage.class.getName();
	}
	@Override
	public void a(l input, com.branelia.sgqlz.uc.message2.EnMessage message) throws IOException {
		// Each pass reads the next number; only 0 returns, and other unmatched numbers go to
		// input.a(number, this).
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
					message.extra=input.a(message.extra,WrapperInfo.descriptor());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	@Override
	public void a(p output,com.branelia.sgqlz.uc.message2.EnMessage message) throws IOException {
		// Nothing is written for a null field; the constant false is passed with both fields.
		if(message.header!=null)
			output.a(10, message.header, PairInfo2.schema(), false);
		if(message.extra!=null)
			output.a(20, message.extra, WrapperInfo.descriptor(), false);
	}
	@Override
	public boolean a(com.branelia.sgqlz.uc.message2.EnMessage message) {
		return true;
	}
	@Override
	public com.branelia.sgqlz.uc.message2.EnMessage b() {
		return new EnMessage();
	}
	@Override
	public v<EnMessage> c() {
		return INSTANCE;
	}
	private PairInfo2 header;
	private WrapperInfo extra;
	public PairInfo2 getHeader() {
		return header==null?new PairInfo2():header;
	}
	public WrapperInfo getExtra() {
		// Never returns null: a missing extra yields a new WrapperInfo that is not stored, as
		// getHeader does for header.
		return extra==null?new WrapperInfo():extra;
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
