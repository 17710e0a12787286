package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Field 10 is a BuildingBaseInfo and field 20 a YHolderMessage. YHolderMessage's default instance
 * serves as its schema.
 */
public final class ItemWithInfoMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {

	static final ItemWithInfoMessage DEFAULT_INSTANCE = new ItemWithInfoMessage();
	private BuildingBaseInfo item;
	private YHolderMessage info;
	
	public ItemWithInfoMessage(){
	}
	
	@Override
	public final String a(){
	    return getClass().getName();
	}
	
	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException{
	    ItemWithInfoMessage paramItemWithInfoMessage=(ItemWithInfoMessage)obj;
	    int i = input.a(this);
	    while(true){
	      switch (i)
	      {
	      case 0:
	        return;
	      case 10:
	        paramItemWithInfoMessage.item=(BuildingBaseInfo)input.a(paramItemWithInfoMessage.item, BuildingBaseInfo.schema());
	        break;
	      case 20:
	    	// The existing info is passed in, so repeated field 20 data may merge into it.
	    	paramItemWithInfoMessage.info=(YHolderMessage)input.a(paramItemWithInfoMessage.info, YHolderMessage.getDefaultInstance());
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
	    if (paramItemWithInfoMessage.item!=null)
	        output.a(10, paramItemWithInfoMessage.item, BuildingBaseInfo.schema(), false);
	    if (paramItemWithInfoMessage.info!=null)
	        output.a(20, paramItemWithInfoMessage.info, YHolderMessage.getDefaultInstance(), false);
	}

	@Override
	public final boolean a(Object obj){
		return true;
	}
	
	@Override
	public final Object b(){
		return new ItemWithInfoMessage();
	}
	
	@Override
	public final com.b.a.v c(){
		  return DEFAULT_INSTANCE;
	}
	 
	public final BuildingBaseInfo getItem(){
		return item==null?new BuildingBaseInfo():item;
	}
	
	public final YHolderMessage getInfo(){
		// A fresh YHolderMessage is returned when unset and is not stored back on the message.
		return info==null?new YHolderMessage():info;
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
