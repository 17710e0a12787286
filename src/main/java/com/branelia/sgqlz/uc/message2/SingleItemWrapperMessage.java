/*
 * Holds a single ListHolder that the first a method fills from the input and the second writes out
 * only when it is non-null, with ListHolder.getSerializer() used on both sides. Apart from the
 * class name returned by a(), its behaviour matches SingleItemMessage and ItemMessage2.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Wraps one optional ListHolder under field 10. Field 0 ends reading and unknown fields are
 * skipped.
 */
public final class SingleItemWrapperMessage implements com.b.a.o,com.b.a.v,Externalizable
{
	static final SingleItemWrapperMessage DEFAULT_INSTANCE = new SingleItemWrapperMessage();
	private ListHolder item;
	
	public SingleItemWrapperMessage(){
	}
	
	@Override
	public final String a(){
	    return getClass().getName();
	}
	
	@Override
	public final void a(com.b.a.l input, Object paramOjbect) throws IOException{
	    // The cast requires obj to be a SingleItemWrapperMessage and throws ClassCastException
	    // otherwise. It need not be this instance, so reading can fill another object.
	    SingleItemWrapperMessage paramSingleItemWrapperMessage=(SingleItemWrapperMessage)paramOjbect;
	    int i = input.a(this);
	    while(true){
	      switch (i)
	      {
	      case 0:
	        return;
	      case 10:
	        // The current item is handed to input.a and the result is stored, so each repeated 10
	        // entry replaces the field.
	        paramSingleItemWrapperMessage.item=input.a(paramSingleItemWrapperMessage.item, ListHolder.getSerializer());
	        break;
	      default:
	          input.a(i, this);
	      }
	      i = input.a(this);
	    }
	}
	
	@Override
	public final void a(com.b.a.p output, Object paramOjbect) throws IOException{
	    SingleItemWrapperMessage paramSingleItemWrapperMessage=(SingleItemWrapperMessage)paramOjbect;
	    // When there is no item, nothing is written for this message.
	    if (paramSingleItemWrapperMessage.item!=null)
	        output.a(10, paramSingleItemWrapperMessage.item, ListHolder.getSerializer(), false);
	}

	/**
	 * All objects pass, so no field is ever required.
	 */
	@Override
	public final boolean a(Object paramOjbect){
		return true;
	}
	
	@Override
	public final Object b(){
		// b() yields a new instance on each call, while c() returns the shared DEFAULT_INSTANCE.
		return new SingleItemWrapperMessage();
	}
	
	@Override
	public final com.b.a.v c(){
		  return DEFAULT_INSTANCE;
	}
	 
	public final ListHolder getItem(){
		// When unset, this returns a new ListHolder on every call, and edits to it are lost.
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
