/*
 * Carries at most one ListHolder, which the read method sets from entry 10 and the write method
 * emits only when it is non-null. The read method loops until input.a(this) returns 0 and sends
 * other numbers to input.a(i, this). b() and c() give a fresh instance or the shared default one.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Holds one optional ListHolder under field 10.
 */
public final class ItemMessage2 implements com.b.a.o, com.b.a.v, Externalizable
{
	static final ItemMessage2 DEFAULT_INSTANCE = new ItemMessage2();
	private ListHolder item;


	public ItemMessage2(){
	}
	
	@Override
	public final String a(){
	    return getClass().getName();
	}
	
	@Override
	public final void a(com.b.a.l input, Object paramOjbect) throws IOException{
	    // The target is passed in, so this instance may read into another ItemMessage2; any other
	    // type throws ClassCastException at this cast.
	    ItemMessage2 paramItemMessage2=(ItemMessage2) paramOjbect;
	    int i = input.a(this);
	    while(true){
	      switch (i)
	      {
	      case 0:
	        return;
	      case 10:
	        paramItemMessage2.item=input.a(paramItemMessage2.item, ListHolder.getSerializer());
	        break;
	      default:
	          input.a(i, this);
	      }
	      i = input.a(this);
	    }
	}
	
	@Override
	public final void a(com.b.a.p output, Object paramOjbect) throws IOException{
	    ItemMessage2 paramItemMessage2=(ItemMessage2) paramOjbect;
	    // Leaving item null makes this message write nothing at all.
	    if (paramItemMessage2.item!=null)
	        output.a(10, paramItemMessage2.item, ListHolder.getSerializer(), false);
	}

	/**
	 * Accepts any object, whether its item is set or not.
	 */
	@Override
	public final boolean a(Object paramOjbect){
		return true;
	}
	
	@Override
	public final Object b(){
		return new ItemMessage2();
	}
	
	@Override
	public final com.b.a.v c(){
		  return DEFAULT_INSTANCE;
	}
	 
	public final ListHolder getItem(){
		// A fresh empty ListHolder is returned when unset, and changes to it are not stored
		// back.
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
