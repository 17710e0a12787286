/*
 * Pairs a PairInfo2 header with an ActivityInfo extra and holds the routines that read and write
 * them. INSTANCE is what schema() and c() return, and b() supplies new empty messages. Number 10
 * maps to header and 20 to extra in both directions, with ActivityInfo.getDefaultInstance() passed
 * alongside extra each time.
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

public final class AxMessage implements
		o<AxMessage>,v<AxMessage>,Externalizable{
	static final AxMessage INSTANCE = new AxMessage();
	public static v<AxMessage> schema(){
		return INSTANCE;
	}
	@Override
	public String a() {
		return AxMessage.class.getName();
	}
	@Override
	public void a(l input, com.branelia.sgqlz.uc.message2.AxMessage message) throws IOException {
		// The first number is read before the switch and the next after each case; only 0 returns,
		// and any other unmatched number is handed to input.a(number, this).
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
					message.extra=input.a(message.extra,ActivityInfo.getDefaultInstance());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	@Override
	public void a(p output,com.branelia.sgqlz.uc.message2.AxMessage message) throws IOException {
		// header is always written before extra, and a null field causes no output call at all.
		if(message.header!=null)
			output.a(10, message.header, PairInfo2.schema(), false);
		if(message.extra!=null)
			output.a(20, message.extra, ActivityInfo.getDefaultInstance(), false);
	}
	@Override
	public boolean a(com.branelia.sgqlz.uc.message2.AxMessage message) {
		return true;
	}
	@Override
	public com.branelia.sgqlz.uc.message2.AxMessage b() {
		return new AxMessage();
	}
	@Override
	public v<AxMessage> c() {
		return INSTANCE;
	}
	private PairInfo2 header;
	private ActivityInfo extra;
	public PairInfo2 getHeader() {
		return header==null?new PairInfo2():header;
	}
	public ActivityInfo getExtra() {
		return extra==null?new ActivityInfo():extra;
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
