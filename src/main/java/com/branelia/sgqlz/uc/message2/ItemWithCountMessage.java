/*
 * Couples an optional ListHolder under 10 with an optional Integer count under 20. The read loop
 * fills both, and the write method emits only the non-null ones in that order. The getters
 * substitute an empty ListHolder or 0 for missing values.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ItemWithCountMessage implements com.b.a.o, com.b.a.v, Externalizable
{
	static final ItemWithCountMessage DEFAULT_INSTANCE = new ItemWithCountMessage();
	private ListHolder item;
	/**
	 * Null means the count was never read. A count read as 0 stays non-null and is written back,
	 * yet getCount returns 0 in both cases.
	 */
	private Integer count;


	public ItemWithCountMessage(){
	}
	
	@Override
	public final String a(){
	    return getClass().getName();
	}
	
	@Override
	public final void a(com.b.a.l input, Object paramOjbect) throws IOException{
	    ItemWithCountMessage paramItemWithCountMessage=(ItemWithCountMessage) paramOjbect;
	    int i = input.a(this);
	    while(true){
	      switch (i)
	      {
	      case 0:
	        return;
	      case 10:
	        paramItemWithCountMessage.item=input.a(paramItemWithCountMessage.item, ListHolder.getSerializer());
	        break;
	      // A repeated 20 entry overwrites the earlier count, so only the last one is kept.
	      case 20:
	        paramItemWithCountMessage.count=input.g();
	        break;
	      default:
	          input.a(i, this);
	      }
	      i = input.a(this);
	    }
	}
	
	@Override
	public final void a(com.b.a.p output, Object paramOjbect) throws IOException{
	    ItemWithCountMessage paramItemWithCountMessage=(ItemWithCountMessage)paramOjbect;
	    // Either field may be absent on its own; each one is checked separately.
	    if (paramItemWithCountMessage.item!=null)
	        output.a(10, paramItemWithCountMessage.item, ListHolder.getSerializer(), false);
	    if (paramItemWithCountMessage.count!=null)
	        output.c(20, paramItemWithCountMessage.count, false);
	}

	@Override
	public final boolean a(Object paramOjbect){
		return true;
	}
	
	@Override
	public final Object b(){
		return new ItemWithCountMessage();
	}
	
	@Override
	public final com.b.a.v c(){
		  return DEFAULT_INSTANCE;
	}
	 
	public final ListHolder getItem(){
		// A missing item gives a fresh ListHolder on each call, and it is not stored.
		return item==null?new ListHolder():item;
	}
	
	public final Integer getCount(){
		return count==null?0:count;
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
