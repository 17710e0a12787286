/*
 * Carries one optional ListHolder that the read loop sets and the write method emits only when
 * present, using ListHolder.getSerializer() in both directions. Its read, write and getter code is
 * identical to that of SingleItemWrapperMessage.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Holds one optional ListHolder under field 10 and has the same layout as ItemMessage2.
 */
public final class SingleItemMessage implements com.b.a.o, com.b.a.v,Externalizable
{
	static final SingleItemMessage DEFAULT_INSTANCE = new SingleItemMessage();
	private ListHolder item;


	public SingleItemMessage(){
	}
	
	@Override
	public final String a(){
	    return getClass().getName();
	}
	
	@Override
	public final void a(com.b.a.l input, Object paramOjbect) throws IOException{
	    SingleItemMessage paramSingleItemMessage=(SingleItemMessage)paramOjbect;
	    // The loop ends only when input.a(this) returns 0. A repeated 10 replaces item with what
	    // input.a returns for the current one, and other numbers go to input.a(i, this).
	    int i = input.a(this);
	    while(true){
	      switch (i)
	      {
	      case 0:
	        return;
	      case 10:
	    	paramSingleItemMessage.item=input.a(paramSingleItemMessage.item, ListHolder.getSerializer());
	        break;
	      default:
	          input.a(i, this);
	      }
	      i = input.a(this);
	    }
	}
	
	@Override
	public final void a(com.b.a.p output, Object paramOjbect) throws IOException{
	    SingleItemMessage paramSingleItemMessage=(SingleItemMessage)paramOjbect;
	    // With item unset nothing is written, so an instance from b() or c() produces no entries.
	    if (paramSingleItemMessage.item!=null)
	        output.a(10, paramSingleItemMessage.item, ListHolder.getSerializer(), false);
	}

	/**
	 * Every object is accepted without checks.
	 */
	@Override
	public final boolean a(Object paramOjbect){
		return true;
	}
	
	/**
	 * b() creates a new empty instance on each call, while c() always gives the same
	 * DEFAULT_INSTANCE.
	 */
	@Override
	public final Object b(){
		return new SingleItemMessage();
	}
	
	@Override
	public final com.b.a.v c(){
		  return DEFAULT_INSTANCE;
	}
	 
	public final ListHolder getItem(){
		// When unset, each call returns a new empty ListHolder that is not kept.
		return item==null?new ListHolder():item;
	}
	
    @Override
    final public void readExternal(ObjectInput paramObjectInput)
    	throws IOException						  
    {
		com.b.a.h.a(paramObjectInput, this, this);
    }
    
    @Override
    final public void writeExternal(ObjectOutput output) throws IOException
    {
		com.b.a.h.a(output, this, this);
    }
}
