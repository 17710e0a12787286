/*
 * Couples an optional ListHolder under 10 with an optional Boolean under 20. The first a method
 * reads them in a loop, and the second writes each one only when it is set. getFlag turns an unset
 * flag into false, so callers cannot tell unset from false through it.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ItemWithFlagMessage implements com.b.a.o, com.b.a.v, Externalizable
{
	static final ItemWithFlagMessage DEFAULT_INSTANCE = new ItemWithFlagMessage();
	private ListHolder item;
	/**
	 * Null until a 20 entry is read. Writing unboxes it with booleanValue only after the null
	 * check, so a null never reaches output.
	 */
	private Boolean flag;

	public ItemWithFlagMessage(){
	}
	
	@Override
	public final String a(){
	    return getClass().getName();
	}
	
	@Override
	public final void a(com.b.a.l input, Object paramOjbect) throws IOException{
	    ItemWithFlagMessage paramItemWithFlagMessage=(ItemWithFlagMessage)paramOjbect;
	    int i = input.a(this);
	    while(true){
	      switch (i)
	      {
	      case 0:
	        return;
	      case 10:
	        paramItemWithFlagMessage.item=input.a(paramItemWithFlagMessage.item, ListHolder.getSerializer());
	        break;
	      // Later 20 entries overwrite earlier ones.
	      case 20:
	    	paramItemWithFlagMessage.flag=input.f();
	        break;
	      default:
	          input.a(i, this);
	      }
	      i = input.a(this);
	    }
	}
	
	@Override
	public final void a(com.b.a.p output, Object paramOjbect) throws IOException{
	    ItemWithFlagMessage paramItemWithFlagMessage=(ItemWithFlagMessage)paramOjbect;
	    if (paramItemWithFlagMessage.item!=null)
	        output.a(10, paramItemWithFlagMessage.item, ListHolder.getSerializer(), false);
	    if (paramItemWithFlagMessage.flag!=null)
	        output.a(20, paramItemWithFlagMessage.flag.booleanValue(), false);
	}

	@Override
	public final boolean a(Object paramOjbect){
		return true;
	}
	
	@Override
	public final Object b(){
		return new ItemWithFlagMessage();
	}
	
	@Override
	public final com.b.a.v c(){
		  return DEFAULT_INSTANCE;
	}
	 
	public final ListHolder getItem(){
		return item==null?new ListHolder():item;
	}
	
	public final Boolean getFlag(){
		// An explicit false that was read stays non-null and is written back, while an unset flag
		// is omitted; both give false here.
		return flag==null?false:flag;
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
