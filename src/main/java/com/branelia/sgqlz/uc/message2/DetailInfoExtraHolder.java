/*
 * Carries three optional nested messages: a ListWrapper under 10, a ListHolder under 20 and a
 * ComposedMessage under 30. The class serves as its own serializer through INSTANCE. Reading loops
 * over numbers from input until 0, passing each field's current value and that field's serializer
 * to input.a and keeping what comes back. Writing emits the set fields in the order 10, 20, 30.
 * The getters substitute new empty objects for unset fields, and hasDetail and hasExtra let
 * callers tell the two states apart.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;

public final class DetailInfoExtraHolder implements com.b.a.o,com.b.a.v,Externalizable{
	static final DetailInfoExtraHolder INSTANCE=new DetailInfoExtraHolder();

	@Override
	public final java.lang.String a(){
		return DetailInfoExtraHolder.class.getName();
	}

	@Override
	public final void a(com.b.a.l input,java.lang.Object obj) throws java.io.IOException{
		DetailInfoExtraHolder message=(DetailInfoExtraHolder)obj;
		// Number 0 ends the read. Numbers other than 10, 20 and 30 go to input.a(number,this) and
		// change no field.
		for(int number=input.a(this);;number=input.a(this)){
			switch(number){
				case 0:return;
				case 10:
					message.detail=input.a(message.detail,ListWrapper.schema());
					break;
				case 20:
					message.info=input.a(message.info,ListHolder.getSerializer());
					break;
				case 30:
					message.extra=input.a(message.extra,ComposedMessage.getInstance());
					break;
				default:input.a(number,this);
			}
		}
	}

	@Override
	public final void a(com.b.a.p output,java.lang.Object obj)
			throws java.io.IOException{
		DetailInfoExtraHolder message=(DetailInfoExtraHolder)obj;
		// Null fields are left out, so a message with only extra set writes a single entry, under
		// 30.
		if(message.detail!=null){
			output.a(10,message.detail,ListWrapper.schema(),false);
		}
		if(message.info!=null){
			output.a(20,message.info,ListHolder.getSerializer(),false);
		}
		if(message.extra!=null){
			output.a(30,message.extra,ComposedMessage.getInstance(),false);
		}
	}

	@Override
	public final boolean a(java.lang.Object obj){
		return true;
	}

	@Override
	public final java.lang.Object b(){
		return new DetailInfoExtraHolder();
	}

	@Override
	public final com.b.a.v c(){
		return INSTANCE;
	}

	//com.branelia.sgqlz.uc.message2.ListWrapper detail
	private ListWrapper detail=null;
	public final boolean hasDetail(){
		return detail!=null;
	}

	public final ListWrapper getDetail(){
		// The fresh ListWrapper is not kept, so check hasDetail before treating the result as real
		// data.
		return detail==null?new ListWrapper():detail;
	}

	//com.branelia.sgqlz.uc.message2.ListHolder info
	private ListHolder info=null;
	public final ListHolder getInfo(){
		return info==null?new ListHolder():info;
	}

	//com.branelia.sgqlz.uc.message2.ComposedMessage extra
	private ComposedMessage extra=null;
	public final boolean hasExtra(){
		return extra!=null;
	}

	public final ComposedMessage getExtra(){
		return extra==null?new ComposedMessage():extra;
	}

	@Override
	public final void readExternal(java.io.ObjectInput in)
			throws java.io.IOException{
		// this fills both arguments, as the message and as the object that implements the read and
		// write methods above.
		com.b.a.h.a(in,this,this);
	}

	@Override
	public final void writeExternal(java.io.ObjectOutput out)
			throws java.io.IOException{
		com.b.a.h.a(out,this,this);
	}
}
