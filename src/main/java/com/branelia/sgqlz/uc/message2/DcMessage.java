/*
 * Holds a PairInfo2 header and a PairHolderMessage extra, with the routines that read, write and
 * Java-serialize them. schema() and c() return the static INSTANCE, b() a new empty DcMessage. The
 * reader loops over numbers from input.a(this), storing 10 in header and 20 in extra, and returns
 * on 0; the writer emits each non-null field under the same number.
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

public final class DcMessage implements
		o<DcMessage>,v<DcMessage>,Externalizable{
	static final DcMessage INSTANCE = new DcMessage();
	public static v<DcMessage> schema(){
		return INSTANCE;
	}
	@Override
	public String a() {
		return DcMessage.class.getName();
	}
	@Override
	public void a(l input, com.branelia.sgqlz.uc.message2.DcMessage message) throws IOException {
		// Any number other than 0, 10 or 20 goes to input.a(number, this) and reading continues; 0
		// is the sole exit.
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
					// PairHolderMessage.getDefaultInstance() is the schema for field 20 in both read
					// and write.
					message.extra=input.a(message.extra,PairHolderMessage.getDefaultInstance());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	@Override
	public void a(p output, com.branelia.sgqlz.uc.message2.DcMessage message) throws IOException {
		if(message.header!=null)
			output.a(10, message.header, PairInfo2.schema(), false);
		if(message.extra!=null)
			output.a(20, message.extra, PairHolderMessage.getDefaultInstance(), false);
	}
	@Override
	public boolean a(com.branelia.sgqlz.uc.message2.DcMessage message) {
		// Always true, whatever the fields hold.
		return true;
	}
	@Override
	public com.branelia.sgqlz.uc.message2.DcMessage b() {
		return new DcMessage();
	}
	@Override
	public v<DcMessage> c() {
		return INSTANCE;
	}
	private PairInfo2 header;
	private PairHolderMessage extra;
	public PairHolderMessage getExtra() {
		// A null extra gives a new PairHolderMessage each call. It is never stored, so this getter
		// cannot signal absence.
		return extra==null?new PairHolderMessage():extra;
	}
	@Override
	public void readExternal(ObjectInput input) throws IOException {
		// Both Externalizable methods hand this object to com.b.a.h.a for both of its object
		// arguments.
		com.b.a.h.a(input, this, this);
		
	}
	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		com.b.a.h.a(output, this, this);
	}

}
