/*
 * Pairs an optional ComposedMessage, numbered 10, with an optional ListHolder, numbered 20, and is
 * its own serializer through INSTANCE. Reading takes numbers from input until 0 and stores the
 * object returned for each known number. Writing skips null fields. Java serialization is routed
 * through com.b.a.h.a with this instance.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;

public final class ExtraInfoPair implements com.b.a.o,com.b.a.v,Externalizable{
	static final ExtraInfoPair INSTANCE=new ExtraInfoPair();

	@Override
	public final java.lang.String a(){
		return ExtraInfoPair.class.getName();
	}

	@Override
	public final void a(com.b.a.l input,java.lang.Object obj) throws java.io.IOException{
		ExtraInfoPair message=(ExtraInfoPair)obj;
		// A repeated 10 or 20 passes the value already read back into input.a. Any other nonzero
		// number goes to input.a(number,this).
		for(int number=input.a(this);;number=input.a(this)){
			switch(number){
				case 0:return;
				case 10:
					message.extra=input.a(message.extra,ComposedMessage.getInstance());
					break;
				case 20:
					message.info=input.a(message.info,ListHolder.getSerializer());
					break;
				default:input.a(number,this);
			}
		}
	}

	@Override
	public final void a(com.b.a.p output,java.lang.Object obj)
			throws java.io.IOException{
		ExtraInfoPair message=(ExtraInfoPair)obj;
		// Entries are written in the order 10 then 20, and only for fields that are set.
		if(message.extra!=null){
			output.a(10,message.extra,ComposedMessage.getInstance(),false);
		}
		if(message.info!=null){
			output.a(20,message.info,ListHolder.getSerializer(),false);
		}
	}

	@Override
	public final boolean a(java.lang.Object obj){
		return true;
	}

	@Override
	public final java.lang.Object b(){
		return new ExtraInfoPair();
	}

	@Override
	public final com.b.a.v c(){
		return INSTANCE;
	}

	private ComposedMessage extra=null;
	public final ComposedMessage getExtra(){
		// Returns a new object that is not stored when extra is null, so writes to it do not reach
		// the message.
		return extra==null?new ComposedMessage():extra;
	}

	private ListHolder info=null;
	public final ListHolder getInfo(){
		return info==null?new ListHolder():info;
	}

	@Override
	public final void readExternal(java.io.ObjectInput in)
			throws java.io.IOException{
		com.b.a.h.a(in,this,this);
	}

	@Override
	public final void writeExternal(java.io.ObjectOutput out)
			throws java.io.IOException{
		com.b.a.h.a(out,this,this);
	}
}
