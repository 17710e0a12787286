package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Has the same field layout as ItemWithInfoMessage: field 10 is a BuildingBaseInfo and field 20 a
 * YHolderMessage.
 */
public final class ItemAndInfoMessage implements com.b.a.o,com.b.a.v,java.io.Externalizable {

	static final ItemAndInfoMessage DEFAULT_INSTANCE = new ItemAndInfoMessage();
	private BuildingBaseInfo item;
	private YHolderMessage info;
	
	public ItemAndInfoMessage(){
	}
	
	@Override
	public final String a(){
	    return getClass().getName();
	}
	
	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException{
	    ItemAndInfoMessage paramItemAndInfoMessage=(ItemAndInfoMessage)obj;
	    int i = input.a(this);
	    while(true){
	      switch (i)
	      {
	      case 0:
	        return;
	      case 10:
	    	  paramItemAndInfoMessage.item=(BuildingBaseInfo)input.a(paramItemAndInfoMessage.item, BuildingBaseInfo.schema());
	        break;
	      case 20:
	    	  // The existing info is passed in, so a repeated field 20 may merge into it.
	    	  paramItemAndInfoMessage.info=(YHolderMessage)input.a(paramItemAndInfoMessage.info, YHolderMessage.getDefaultInstance());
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
	    if (paramItemAndInfoMessage.item!=null)
	        output.a(10, paramItemAndInfoMessage.item, BuildingBaseInfo.schema(), false);
	    if (paramItemAndInfoMessage.info!=null)
	        output.a(20, paramItemAndInfoMessage.info, YHolderMessage.getDefaultInstance(), false);
	}

	@Override
	public final boolean a(Object obj){
		return true;
	}
	
	@Override
	public final Object b(){
		return new ItemAndInfoMessage();
	}
	
	@Override
	public final com.b.a.v c(){
		  return DEFAULT_INSTANCE;
	}
	 
	public final BuildingBaseInfo getItem(){
		return item==null?new BuildingBaseInfo():item;
	}
	
	public final YHolderMessage getInfo(){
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
