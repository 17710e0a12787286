/*
 * Carries a PairInfo2 header and an ItemSlotMessage extra, along with the code that moves them
 * from an l input and to a p output. ItemSlotMessage.getInstance() is passed for extra on both
 * sides, and PairInfo2.schema() for header. schema() and c() both return the shared INSTANCE.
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

public final class BvMessage implements
		o<BvMessage>,v<BvMessage>,Externalizable{
	static final BvMessage INSTANCE = new BvMessage();
	public static v<BvMessage> schema(){
		return INSTANCE;
	}
	@Override
	public String a() {
		return BvMessage.class.getName();
	}
	@Override
	public void a(l input, com.branelia.sgqlz.uc.message2.BvMessage message) throws IOException {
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
					message.extra=input.a(message.extra,ItemSlotMessage.getInstance());
					break;
				default:
					input.a(number, this);
					break;
			}
		}
	}
	@Override
	public void a(p output,com.branelia.sgqlz.uc.message2.BvMessage message) throws IOException {
		if(message.header!=null)
			output.a(10, message.header, PairInfo2.schema(), false);
		if(message.extra!=null)
			output.a(20, message.extra, ItemSlotMessage.getInstance(), false);
	}
	@Override
	public boolean a(com.branelia.sgqlz.uc.message2.BvMessage message) {
		return true;
	}
	@Override
	public com.branelia.sgqlz.uc.message2.BvMessage b() {
		return new BvMessage();
	}
	@Override
	public v<BvMessage> c() {
		return INSTANCE;
	}
	private PairInfo2 header;
	private ItemSlotMessage extra;
	/**
	 * Both getters return a new default object when their field is null and leave the field unset,
	 * so they never return null.
	 */
	public PairInfo2 getHeader() {
		return header==null?new PairInfo2():header;
	}
	public ItemSlotMessage getExtra() {
		return extra==null?new ItemSlotMessage():extra;
	}
	@Override
	public void readExternal(ObjectInput input) throws IOException {
		com.b.a.h.a(input, this, this);
		
	}
	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		// Externalizable needs a public no-argument constructor; the class declares none, so the
		// implicit one serves.
		com.b.a.h.a(output, this, this);
	}

}
