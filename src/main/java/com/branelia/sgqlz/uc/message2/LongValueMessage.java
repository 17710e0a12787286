/*
 * Wraps one optional Long, read from entry 10 and written back under the same number only when
 * set; getValue reports 0 when it is unset.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LongValueMessage implements com.b.a.o, com.b.a.v, Externalizable
{
	static final LongValueMessage DEFAULT_INSTANCE = new LongValueMessage();
	/**
	 * Null means no 10 entry was read. A 0 read from input stays non-null and is written, though
	 * getValue cannot tell it apart from unset.
	 */
	private Long value;


	public LongValueMessage(){
	}
	
	@Override
	public final String a(){
	    return getClass().getName();
	}
	
	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException{
	    LongValueMessage paramLongValueMessage=(LongValueMessage) obj;
	    int i = input.a(this);
	    while(true){
	      switch (i)
	      {
	      case 0:
	        return;
	      // Later 10 entries overwrite earlier ones.
	      case 10:
	        paramLongValueMessage.value=input.c();
	        break;
	      default:
	          input.a(i, this);
	      }
	      i = input.a(this);
	    }
	}
	
	@Override
	public final void a(com.b.a.p output, Object obj) throws IOException{
	    LongValueMessage paramLongValueMessage=(LongValueMessage) obj;
	    if (paramLongValueMessage.value!=null)
	        output.b(10, paramLongValueMessage.value, false);
	}

	@Override
	public final boolean a(Object obj){
		return true;
	}
	
	@Override
	public final Object b(){
		// b() returns a fresh instance on every call, while c() returns the shared one.
		return new LongValueMessage();
	}
	
	@Override
	public final com.b.a.v c(){
		  return DEFAULT_INSTANCE;
	}
	 
	public final Long getValue(){
		return value==null?0L:value;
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
