/*
 * Keeps a list of GuildSearchMessage records: each 10 entry is read and appended, and every
 * non-null record is written back under 10 in list order. GuildSearchMessage.getDefaultInstance()
 * is passed for each record on both the read and write sides. hasRecords, getRecords and
 * getRecordCount read the same list but differ in how they report an absent one.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecordListMessage implements com.b.a.o, com.b.a.v,Externalizable {

	static final RecordListMessage DEFAULT_INSTANCE = new RecordListMessage();
	/**
	 * The list is created only when a 10 entry arrives, so after a read hasRecords() is true
	 * exactly when at least one record came in.
	 */
	private List records;

	public RecordListMessage(){
	}
	
	@Override
	public final String a(){
	    return getClass().getName();
	}
	
	@Override
	public final void a(com.b.a.l input, Object obj) throws IOException{
	    RecordListMessage paramRecordListMessage=(RecordListMessage)obj;
	    int i = input.a(this);
	    while(true){
	      switch (i)
	      {
	      case 0:
	        return;
	      case 10:
	        if(paramRecordListMessage.records==null)
	        	paramRecordListMessage.records=new ArrayList();
	        // null is passed instead of a current value and the result is always appended, so
	        // three 10 entries give three elements.
	        paramRecordListMessage.records.add((GuildSearchMessage)input.a(null, GuildSearchMessage.getDefaultInstance()));
	        break;
	      default:
	          input.a(i, this);
	      }
	      i = input.a(this);
	    }
	}
	
	@Override
	public final void a(com.b.a.p output, Object obj) throws IOException{
	    RecordListMessage paramRecordListMessage=(RecordListMessage)obj;
	    if(paramRecordListMessage.records==null)
	    	return;
	    GuildSearchMessage record=null;
	    // Null elements are skipped, so a list of three with one null writes two entries while
	    // getRecordCount reports 3.
	    for(Iterator it=paramRecordListMessage.records.iterator(); it.hasNext(); ){
	    	record=(GuildSearchMessage)it.next();
	    	if(record!=null)
	    		output.a(10, record, GuildSearchMessage.getDefaultInstance(), true);
	    }
	}

	@Override
	public final boolean a(Object obj){
		return true;
	}
	
	@Override
	public final Object b(){
		return new RecordListMessage();
	}
	
	@Override
	public final com.b.a.v c(){
		  return DEFAULT_INSTANCE;
	}
	 
	public final boolean hasRecords(){
		return records!=null;
	}
	
	public final List getRecords(){
		// A missing list gives a fresh empty list on each call, so adding to it adds no records.
		return records==null?new ArrayList():records;
	}
	
	public final int getRecordCount(){
		return records==null?0:records.size();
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
