/*
 * Holds a PairInfo2 header and a ValueHolderMessage extra and owns the read, write and Java
 * serialization of both. The shared INSTANCE comes back from schema() and c(), and b() provides
 * empty messages. The reader assigns 10 to header and 20 to extra until it meets 0; the writer
 * mirrors it, emitting only fields that are not null, header first.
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

public final class DiMessage implements
		o<DiMessage>,v<DiMessage>,Externalizable{
	static final DiMessage INSTANCE = new DiMessage();
	public static v<DiMessage> schema(){
		return INSTANCE;
	}
	@Override
	public String a() {
		return DiMessage.class.getName();
	}
	@Override
	public void a(l input, com.branelia.sgqlz.uc.message2.DiMessage message) throws IOException {
		// The next number is fetched after every case, so the loop runs until input.a(this) yields
		// 0.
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
					// ValueHolderMessage.getDefaultInstance() serves as the schema for field 20 here
					// and in the writer.
					message.extra=input.a(message.extra,ValueHolderMessage.getDefaultInstance());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	@Override
	public void a(p output, com.branelia.sgqlz.uc.message2.DiMessage message) throws IOException {
		if(message.header!=null)
			output.a(10, message.header, PairInfo2.schema(), false);
		if(message.extra!=null)
			output.a(20, message.extra, ValueHolderMessage.getDefaultInstance(), false);
	}
	@Override
	public boolean a(com.branelia.sgqlz.uc.message2.DiMessage message) {
		// Accepts every message, including one with no fields set.
		return true;
	}
	@Override
	public com.branelia.sgqlz.uc.message2.DiMessage b() {
		return new DiMessage();
	}
	@Override
	public v<DiMessage> c() {
		return INSTANCE;
	}
	private PairInfo2 header;
	private ValueHolderMessage extra;
	public PairInfo2 getHeader() {
		// Like getExtra, returns a new, unstored PairInfo2 while header is null, so callers never
		// see null here.
		return header==null?new PairInfo2():header;
	}
	public ValueHolderMessage getExtra() {
		// While extra is null, each call returns a fresh ValueHolderMessage that is never assigned,
		// so edits to it do not persist.
		return extra==null?new ValueHolderMessage():extra;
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
