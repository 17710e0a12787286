/*
 * Reading stops when input yields 0, and for number 10 it stores whatever input.a returns for the
 * current info and its serializer. Writing emits 10 only when info is set, so an instance that has
 * never been filled writes none of its own fields.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;

/**
 * Message with one nested ListHolder under field number 10. It acts as its own schema
 * through the shared INSTANCE.
 */
public final class LoadingState implements com.b.a.o,com.b.a.v,Externalizable{
	static final LoadingState INSTANCE=new LoadingState();

	@Override
	public final java.lang.String a(){
		return LoadingState.class.getName();
	}

	@Override
	public final void a(com.b.a.l input,java.lang.Object obj) throws java.io.IOException{
		LoadingState message=(LoadingState)obj;
		// 0 is the only way out of this loop. A repeated 10 passes the earlier info back in, and
		// any other number goes to input.a(number,this).
		for(int number=input.a(this);;number=input.a(this)){
			switch(number){
				case 0:return;
				case 10:
					message.info=input.a(message.info,ListHolder.getSerializer());
					break;
				default:input.a(number,this);
			}
		}
	}

	@Override
	public final void a(com.b.a.p output,java.lang.Object obj)
			throws java.io.IOException{
		LoadingState message=(LoadingState)obj;
		if(message.info!=null){
			output.a(10,message.info,ListHolder.getSerializer(),false);
		}
	}

	@Override
	public final boolean a(java.lang.Object obj){
		// Returns true for any argument, whether or not info is set.
		return true;
	}

	@Override
	public final java.lang.Object b(){
		// Returns a new instance with info null.
		return new LoadingState();
	}

	@Override
	public final com.b.a.v c(){
		return INSTANCE;
	}

	//com.branelia.sgqlz.uc.message2.ListHolder info
	private ListHolder info=null;
	public final ListHolder getInfo(){
		// The new ListHolder is not stored, so mutating it while info is null does not change this
		// message.
		return info==null?new ListHolder():info;
	}

	@Override
	public final void readExternal(java.io.ObjectInput in)
			throws java.io.IOException{
		// this is both arguments, because the class is also its own serializer.
		com.b.a.h.a(in,this,this);
	}

	@Override
	public final void writeExternal(java.io.ObjectOutput out)
			throws java.io.IOException{
		com.b.a.h.a(out,this,this);
	}
}
