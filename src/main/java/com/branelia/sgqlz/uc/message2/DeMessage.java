/*
 * Pairs a PairInfo2 header with a RecordHolderMessage extra and contains the code to read, write
 * and Java-serialize both. schema() and c() return the shared INSTANCE, while b() creates a new
 * DeMessage whose fields start null. Reading maps 10 to header and 20 to extra until a 0 arrives;
 * writing sends only the non-null fields.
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

public final class DeMessage implements
		o<DeMessage>,v<DeMessage>,Externalizable{
	static final DeMessage INSTANCE = new DeMessage();
	public static v<DeMessage> schema(){
		return INSTANCE;
	}
	@Override
	public String a() {
		// Returns com.branelia.sgqlz.uc.message2.DeMessage.
		return DeMessage.class.getName();
	}
	@Override
	public void a(l input, com.branelia.sgqlz.uc.message2.DeMessage message) throws IOException {
		for(int number=input.a(this);;number=input.a(this))
		{
			switch(number)
			{
				case 0:
					return;
				case 10:
					// The existing header goes in as the first argument and the returned value
					// replaces it, so the field ends up holding what the last call returned.
					message.header=input.a(message.header,PairInfo2.schema());
					break;
				case 20:
					// Field 20 uses RecordHolderMessage.getDefaultInstance() as its schema, the same
					// instance the writer uses below.
					message.extra=input.a(message.extra,RecordHolderMessage.getDefaultInstance());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	@Override
	public void a(p output,com.branelia.sgqlz.uc.message2.DeMessage message) throws IOException {
		// header is written first; the trailing false is passed for both fields.
		if(message.header!=null)
			output.a(10, message.header, PairInfo2.schema(), false);
		if(message.extra!=null)
			output.a(20, message.extra, RecordHolderMessage.getDefaultInstance(), false);
	}
	@Override
	public boolean a(com.branelia.sgqlz.uc.message2.DeMessage message) {
		return true;
	}
	@Override
	public com.branelia.sgqlz.uc.message2.DeMessage b() {
		return new DeMessage();
	}
	@Override
	public v<DeMessage> c() {
		return INSTANCE;
	}
	private PairInfo2 header;
	private RecordHolderMessage extra;
	public RecordHolderMessage getExtra() {
		// When extra is null, a new RecordHolderMessage is returned and not stored, so changes made
		// through it are lost.
		return extra==null?new RecordHolderMessage():extra;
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
