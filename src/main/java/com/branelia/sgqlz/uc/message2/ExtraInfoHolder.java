/*
 * Holds an optional ComposedMessage under number 10 and an optional ListHolder under number 20,
 * and acts as its own serializer via INSTANCE. The read method fills fields from input until it
 * gets 0, passing each field's current value and its serializer to input.a. The write method emits
 * non-null fields, extra before info. The getters hand back new empty objects when a field is
 * unset.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;

public final class ExtraInfoHolder implements com.b.a.o,com.b.a.v,Externalizable{
	static final ExtraInfoHolder INSTANCE=new ExtraInfoHolder();

	@Override
	public final java.lang.String a(){
		return ExtraInfoHolder.class.getName();
	}

	@Override
	public final void a(com.b.a.l input,java.lang.Object obj) throws java.io.IOException{
		ExtraInfoHolder message=(ExtraInfoHolder)obj;
		// 0 is the only exit. A number other than 10 or 20 is passed to input.a(number,this) and
		// leaves both fields as they were.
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
		ExtraInfoHolder message=(ExtraInfoHolder)obj;
		// A null extra produces no entry, so an instance with both fields null writes nothing of
		// its own.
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
		return new ExtraInfoHolder();
	}

	@Override
	public final com.b.a.v c(){
		return INSTANCE;
	}

	//com.branelia.sgqlz.uc.message2.ComposedMessage extra
	private ComposedMessage extra=null;
	public final ComposedMessage getExtra(){
		// The default ComposedMessage is created on each call and not saved, so every call while
		// extra is null yields a different object.
		return extra==null?new ComposedMessage():extra;
	}

	//com.branelia.sgqlz.uc.message2.ListHolder info
	private ListHolder info=null;
	public final ListHolder getInfo(){
		return info==null?new ListHolder():info;
	}

	@Override
	public final void readExternal(java.io.ObjectInput in)
			throws java.io.IOException{
		// this is passed twice, as the target object and as the implementer of the read logic
		// above.
		com.b.a.h.a(in,this,this);
	}

	@Override
	public final void writeExternal(java.io.ObjectOutput out)
			throws java.io.IOException{
		com.b.a.h.a(out,this,this);
	}
}
