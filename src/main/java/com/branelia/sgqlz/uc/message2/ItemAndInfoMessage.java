/*
 * Pairs an optional ListHolder with an optional PageHolderMessage. The read loop sets them and the
 * write method emits only the ones that are set. The nested objects go through
 * ListHolder.getSerializer() and PageHolderMessage.getDefaultInstance() in both directions, so
 * reading and writing must keep the same pairing for each number. The getters hide unset fields
 * behind fresh empty objects.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Has the same field layout as ItemWithInfoMessage: field 10 is a ListHolder and field 20 a
 * PageHolderMessage.
 */
public final class ItemAndInfoMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {

	static final ItemAndInfoMessage DEFAULT_INSTANCE = new ItemAndInfoMessage();
	private ListHolder item;
	private PageHolderMessage info;
	
	public ItemAndInfoMessage(){
	}
	
	@Override
	public final String a(){
	    return getClass().getName();
	}
	
	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException{
	    ItemAndInfoMessage paramItemAndInfoMessage=(ItemAndInfoMessage)obj;
	    // Each case hands the current field value and its nested serializer to input.a, then
	    // stores what comes back in place of the old value. A second entry with the same number
	    // therefore replaces the field rather than adding another object.
	    int i = input.a(this);
	    while(true){
	      switch (i)
	      {
	      case 0:
	        return;
	      case 10:
	    	  paramItemAndInfoMessage.item=input.a(paramItemAndInfoMessage.item, ListHolder.getSerializer());
	        break;
	      case 20:
	    	  paramItemAndInfoMessage.info=input.a(paramItemAndInfoMessage.info, PageHolderMessage.getDefaultInstance());
	        break;
	      default:
	          input.a(i, this);
	      }
	      i = input.a(this);
	    }
	}
	
	@Override
	public final void a(com.b.a.p output, Object obj) throws IOException{
		ItemAndInfoMessage paramItemAndInfoMessage=(ItemAndInfoMessage)obj;
	    // Unset fields are left out entirely, so a message with neither field set writes nothing.
	    if (paramItemAndInfoMessage.item!=null)
	        output.a(10, paramItemAndInfoMessage.item, ListHolder.getSerializer(), false);
	    if (paramItemAndInfoMessage.info!=null)
	        output.a(20, paramItemAndInfoMessage.info, PageHolderMessage.getDefaultInstance(), false);
	}

	@Override
	public final boolean a(Object obj){
		return true;
	}
	
	/**
	 * b() builds a new empty instance on every call, while c() always returns the one shared
	 * DEFAULT_INSTANCE.
	 */
	@Override
	public final Object b(){
		return new ItemAndInfoMessage();
	}
	
	@Override
	public final com.b.a.v c(){
		  return DEFAULT_INSTANCE;
	}
	 
	public final ListHolder getItem(){
		// An unset field yields a new empty object that is not stored back, so two calls return
		// two different objects.
		return item==null?new ListHolder():item;
	}
	
	public final PageHolderMessage getInfo(){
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
