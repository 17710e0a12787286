/*
 * Holds an optional ListHolder and an optional PageHolderMessage, read in one loop and written
 * back in the order 10 then 20, each only when set. Its read, write and getter code matches
 * ItemAndInfoMessage line for line. A change to the layout here therefore leaves the two classes
 * reading and writing different entries.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Field 10 is a ListHolder and field 20 a PageHolderMessage. PageHolderMessage's default instance
 * serves as its schema.
 */
public final class ItemWithInfoMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {

	static final ItemWithInfoMessage DEFAULT_INSTANCE = new ItemWithInfoMessage();
	private ListHolder item;
	private PageHolderMessage info;
	
	public ItemWithInfoMessage(){
	}
	
	@Override
	public final String a(){
	    return getClass().getName();
	}
	
	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException{
	    ItemWithInfoMessage paramItemWithInfoMessage=(ItemWithInfoMessage)obj;
	    // The loop keeps asking input.a(this) for the next number and returns on 0. On 10 or 20 it
	    // replaces item or info with what input.a returns for the current value. Any other number
	    // goes to input.a(i, this) before the loop continues.
	    int i = input.a(this);
	    while(true){
	      switch (i)
	      {
	      case 0:
	        return;
	      case 10:
	        paramItemWithInfoMessage.item=input.a(paramItemWithInfoMessage.item, ListHolder.getSerializer());
	        break;
	      case 20:
	    	paramItemWithInfoMessage.info=input.a(paramItemWithInfoMessage.info, PageHolderMessage.getDefaultInstance());
	        break;
	      default:
	          input.a(i, this);
	      }
	      i = input.a(this);
	    }
	}
	
	@Override
	public final void a(com.b.a.p output, Object obj) throws IOException{
	    ItemWithInfoMessage paramItemWithInfoMessage=(ItemWithInfoMessage)obj;
	    // Fields left null are skipped, so an instance built by b() writes nothing.
	    if (paramItemWithInfoMessage.item!=null)
	        output.a(10, paramItemWithInfoMessage.item, ListHolder.getSerializer(), false);
	    if (paramItemWithInfoMessage.info!=null)
	        output.a(20, paramItemWithInfoMessage.info, PageHolderMessage.getDefaultInstance(), false);
	}

	/**
	 * No field is required, and every object passes.
	 */
	@Override
	public final boolean a(Object obj){
		return true;
	}
	
	@Override
	public final Object b(){
		// b() makes a new object on each call, while c() returns the single shared
		// DEFAULT_INSTANCE.
		return new ItemWithInfoMessage();
	}
	
	@Override
	public final com.b.a.v c(){
		  return DEFAULT_INSTANCE;
	}
	 
	public final ListHolder getItem(){
		// An unset item gives a new empty ListHolder on each call.
		return item==null?new ListHolder():item;
	}
	
	public final PageHolderMessage getInfo(){
		// A fresh PageHolderMessage is returned when unset and is not stored back on the message.
		return info==null?new PageHolderMessage():info;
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
