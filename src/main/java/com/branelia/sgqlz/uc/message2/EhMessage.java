/*
 * Holds a PairInfo2 header and a TeamInfo2 extra, plus the code that reads, writes and
 * Java-serializes them. schema() and c() return the static INSTANCE and b() a new empty EhMessage.
 * In both directions header uses number 10 with PairInfo2.schema() and extra uses 20 with
 * TeamInfo2.descriptor().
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

public final class EhMessage implements
		o<EhMessage>,v<EhMessage>,Externalizable{
	static final EhMessage INSTANCE = new EhMessage();
	public static v<EhMessage> schema(){
		return INSTANCE;
	}
	@Override
	public String a() {
		return EhMessage.class.getName();
	}
	@Override
	public void a(l input, com.branelia.sgqlz.uc.message2.EhMessage message) throws IOException {
		// Loops until input.a(this) returns 0; numbers besides 10 and 20 are passed to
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
					message.extra=input.a(message.extra,TeamInfo2.descriptor());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	@Override
	public void a(p output,com.branelia.sgqlz.uc.message2.EhMessage message) throws IOException {
		if(message.header!=null)
			output.a(10, message.header, PairInfo2.schema(), false);
		if(message.extra!=null)
			output.a(20, message.extra, TeamInfo2.descriptor(), false);
	}
	@Override
	public boolean a(com.branelia.sgqlz.uc.message2.EhMessage message) {
		// Returns true for any message.
		return true;
	}
	@Override
	public com.branelia.sgqlz.uc.message2.EhMessage b() {
		return new EhMessage();
	}
	@Override
	public v<EhMessage> c() {
		return INSTANCE;
	}
	private PairInfo2 header;
	private TeamInfo2 extra;
	public PairInfo2 getHeader() {
		return header==null?new PairInfo2():header;
	}
	public TeamInfo2 getExtra() {
		// A null extra gives a new TeamInfo2 each call, never stored; getHeader does the same for
		// header.
		return extra==null?new TeamInfo2():extra;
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
