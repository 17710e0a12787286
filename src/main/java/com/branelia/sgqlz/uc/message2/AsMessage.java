/*
 * Pairs a PairInfo2 header with a ComboInfo extra and carries its own read and write routines. The
 * static INSTANCE is what schema() and c() hand out, and b() makes fresh empty objects. Reading
 * stores number 10 into header and 20 into extra until a 0 arrives; writing emits only the
 * non-null fields under those same numbers.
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

public final class AsMessage implements
		o<AsMessage>,v<AsMessage>,Externalizable{
	static final AsMessage INSTANCE = new AsMessage();
	public static v<AsMessage> schema(){
		return INSTANCE;
	}
	@Override
	public String a() {
		return AsMessage.class.getName();
	}
	@Override
	public void a(l input, com.branelia.sgqlz.uc.message2.AsMessage message) throws IOException {
		// Only a 0 ends this loop; numbers other than 10 and 20 go to input.a(number, this) and
		// the loop continues.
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
					message.extra=input.a(message.extra,ComboInfo.getDescriptor());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	@Override
	public void a(p output, com.branelia.sgqlz.uc.message2.AsMessage message) throws IOException {
		if(message.header!=null)
			output.a(10, message.header, PairInfo2.schema(), false);
		if(message.extra!=null)
			output.a(20, message.extra, ComboInfo.getDescriptor(), false);
	}
	@Override
	public boolean a(com.branelia.sgqlz.uc.message2.AsMessage message) {
		return true;
	}
	@Override
	public com.branelia.sgqlz.uc.message2.AsMessage b() {
		return new AsMessage();
	}
	@Override
	public v<AsMessage> c() {
		return INSTANCE;
	}
	private PairInfo2 header;
	private ComboInfo extra;
	public ComboInfo getExtra() {
		// Never returns null: a missing extra yields a new ComboInfo that is not stored, so edits
		// to it are lost. There is no header getter.
		return extra==null?new ComboInfo():extra;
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
