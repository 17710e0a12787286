/*
 * Holds an Integer list that is filled from repeated 10 entries and written back as one entry per
 * non-null element. The read method appends into whatever list the target already has, and the
 * write method walks that same list. getValues exposes the list, while b() and c() supply a fresh
 * instance and the shared one.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IntListMessage2 implements com.b.a.o, com.b.a.v, Externalizable{

	static final IntListMessage2 DEFAULT_INSTANCE = new IntListMessage2();
	/**
	 * Raw list that stays null until the first 10 entry is read. The write loop casts each element
	 * to Integer, so any other element type throws ClassCastException there.
	 */
	private List values;

	public IntListMessage2(){
	}
	
	@Override
	public final String a(){
	    return getClass().getName();
	}
	
	@Override
	public final void a(com.b.a.l input, Object paramOjbect) throws IOException{
	    IntListMessage2 paramIntListMessage2=(IntListMessage2) paramOjbect;
	    // Reads into the object passed in, which need not be this one. If that object already has
	    // values, new entries are added after them rather than replacing them. The loop stops on
	    // 0, and numbers other than 10 go back to input.a(i, this).
	    int i = input.a(this);
	    while(true){
	      switch (i)
	      {
	      case 0:
	        return;
	      case 10:
	        if (paramIntListMessage2.values==null)
	        	paramIntListMessage2.values=new ArrayList();
	        paramIntListMessage2.values.add(input.g());
	        break;
	      default:
	          input.a(i, this);
	      }
	      i = input.a(this);
	    }
	}
	
	@Override
	public final void a(com.b.a.p output, Object paramOjbect) throws IOException{
	    IntListMessage2 paramIntListMessage2=(IntListMessage2) paramOjbect;
	    if (paramIntListMessage2.values==null)
	    	return;
	    Integer num=null;
	    // Null elements are skipped, so [1, null, 2] produces only two entries under 10.
	    for (Iterator it=paramIntListMessage2.values.iterator(); it.hasNext(); )
	    {
	      num = (Integer)it.next();
	      if (num!=null)
	          output.c(10, num, true);
	    }
	}

	@Override
	public final boolean a(Object paramOjbect){
		return true;
	}
	
	@Override
	public final Object b(){
		return new IntListMessage2();
	}
	
	@Override
	public final com.b.a.v c(){
		  return DEFAULT_INSTANCE;
	}
	 
	public final List getValues(){
		// When no 10 entry was read, this returns a new empty list on each call, so adding to it
		// does not change the message.
		return this.values==null?new ArrayList():this.values;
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
