/*
 * Holds an optional Integer count under number 10 and an optional nested ListHolder under number
 * 20, and serves as its own reader and writer through the shared INSTANCE. Reading pulls numbers
 * from input until it gets 0, and writing emits only the fields that are non-null, count first.
 * readExternal and writeExternal send Java serialization through com.b.a.h.a using this object.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;

public final class CountInfoHolder implements com.b.a.o,com.b.a.v,Externalizable{
	static final CountInfoHolder INSTANCE=new CountInfoHolder();

	@Override
	public final java.lang.String a(){
		return CountInfoHolder.class.getName();
	}

	@Override
	public final void a(com.b.a.l input,java.lang.Object obj) throws java.io.IOException{
		CountInfoHolder message=(CountInfoHolder)obj;
		// The loop has no exit test of its own, so only case 0 ends it. A second 10 overwrites
		// count, and any number other than 0, 10 or 20 is handed to input.a(number,this).
		for(int number=input.a(this);;number=input.a(this)){
			switch(number){
				case 0:return;
				case 10:
					message.count=Integer.valueOf(input.g());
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
		CountInfoHolder message=(CountInfoHolder)obj;
		if(message.count!=null){
			output.c(10,message.count.intValue(),false);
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
		return new CountInfoHolder();
	}

	@Override
	public final com.b.a.v c(){
		return INSTANCE;
	}

	private Integer count=null;
	public final Integer getCount(){
		// An unset count reads as 0, so a count that was never set cannot be told apart from one
		// set to 0.
		return count==null?Integer.valueOf(0):count;
	}

	//com.branelia.sgqlz.uc.message2.ListHolder info
	private ListHolder info=null;
	public final ListHolder getInfo(){
		// The new ListHolder is not stored, so changes made to it are lost while info is still
		// null.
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
