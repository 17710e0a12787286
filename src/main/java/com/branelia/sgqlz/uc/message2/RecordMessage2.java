/*
 * Holds a record of seven optional fields: Integers under 10, 20 and 50, Longs under 30, 40 and
 * 70, and a list of PairInfo entries under 60. The read loop assigns scalar fields as their
 * numbers arrive and appends one PairInfo per 60 entry. The write method emits the set fields in
 * ascending number order. Each getter returns 0, 0L or an empty list in place of null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecordMessage2 implements com.b.a.o, com.b.a.v ,Externalizable {
	static final RecordMessage2 DEFAULT_INSTANCE = new RecordMessage2();
	/**
	 * Each scalar field stays null until its number is read, and only non-null fields are written.
	 * The getters turn null into 0 or 0L, so a 0 that was read and a missing value look the same
	 * through them.
	 */
	private Integer code;
	private Integer level;
	private Long timestamp;
	private Long duration;
	private Integer rank;
	/**
	 * Raw list of PairInfo that is created only when the first 60 entry arrives. The write loop
	 * casts each element to PairInfo.
	 */
	private List entries;
	private Long extraValue;

	  public RecordMessage2()
	  {
	  }

	  @Override
	  public final String a()
	  {
	    return getClass().getName(); 
	  }

	  @Override
	  public final void a( com.b.a.l input, Object obj) throws IOException
	  {
		RecordMessage2 paramRecordMessage2=(RecordMessage2)obj;
	    // Reading may target another RecordMessage2 passed as obj. Scalar cases overwrite, so with
	    // two 30 entries the later timestamp wins. Entries under 60 append to any list the target
	    // already holds.
	    int i = input.a(this);
	    while (true)
	    {
	      switch (i)
	      {
	      case 0:
	        return;
	      case 10:
	        paramRecordMessage2.code = input.g();
	        break;
	      case 20:
	        paramRecordMessage2.level = input.g();
	        break;
	      case 30:
	        paramRecordMessage2.timestamp = input.c();
	        break;
	      case 40:
	        paramRecordMessage2.duration = input.c();
	        break;
	      case 50:
	        paramRecordMessage2.rank = input.g();
	        break;
	      case 60:
	        if (paramRecordMessage2.entries == null)
	        	paramRecordMessage2.entries = new ArrayList();
	        // null is passed in place of a current PairInfo and the result is always appended, so
	        // five 60 entries give five elements in arrival order.
	        paramRecordMessage2.entries.add((PairInfo)input.a(null, PairInfo.schema()));
	        break;
	      case 70:
	        paramRecordMessage2.extraValue = input.c();
	        break;
	      default:
	          input.a(i, this);
	      }
	      i = input.a(this);
	    }
	  }

	  @Override
	  public final void a( com.b.a.p output, Object obj) throws IOException
	  {
	    RecordMessage2 paramRecordMessage2=(RecordMessage2)obj;
	    // Integer fields are written with output.c and Long fields with output.b, mirroring
	    // input.g and input.c on the read side for the same numbers.
	    if (paramRecordMessage2.code != null)
	    	output.c(10, paramRecordMessage2.code, false);
	    if (paramRecordMessage2.level != null)
	    	output.c(20, paramRecordMessage2.level, false);
	    if (paramRecordMessage2.timestamp != null)
	    	output.b(30, paramRecordMessage2.timestamp, false);
	    if (paramRecordMessage2.duration != null)
	    	output.b(40, paramRecordMessage2.duration, false);
	    if (paramRecordMessage2.rank != null)
	    	output.c(50, paramRecordMessage2.rank, false);
	    // Null list elements are skipped, so [a, null, b] writes two 60 entries between the 50 and
	    // 70 fields.
	    if (paramRecordMessage2.entries != null)
	    {
	    	PairInfo entry = null;
	      for (Iterator iterator = paramRecordMessage2.entries.iterator(); iterator.hasNext(); )
	      {
	        entry = (PairInfo)iterator.next();
	        if (entry != null)
	          output.a(60, entry, PairInfo.schema(), true);
	      }
	    }
	    if (paramRecordMessage2.extraValue != null)
	      output.b(70, paramRecordMessage2.extraValue, false);
	  }

	  @Override
	  public final boolean a(Object paramOjbect)
	  {
	    return true;
	  }

	  @Override
	  public final Object b()
	  {
	    return new RecordMessage2();
	  }

	  @Override
	  public final com.b.a.v c()
	  {
	    return DEFAULT_INSTANCE;
	  }

	  public final Integer getCode()
	  {
	    return this.code == null ? 0 : this.code;
	  }

	  public final Integer getLevel()
	  {
	    return this.level == null ? 0 : this.level;
	  }

	  public final Long getTimestamp()
	  {
	    return this.timestamp == null ? 0L : this.timestamp;
	  }

	  public final Long getDuration()
	  {
	    return this.duration == null ? 0L : this.duration;
	  }

	  public final Integer getRank()
	  {
	    return this.rank == null ? 0 : this.rank;
	  }

	  /**
	   * Once a read has run, this is true only if at least one 60 entry arrived; that is how
	   * callers tell it apart from the empty fallback of getEntries.
	   */
	  public final boolean hasEntries()
	  {
	    return this.entries != null;
	  }

	  public final List getEntries()
	  {
	    // The fallback is a new zero-capacity list on each call and is not stored, so adding to it
	    // changes nothing.
	    return this.entries == null ? new ArrayList(0) : this.entries;
	  }

	  public final Long getExtraValue()
	  {
	    return this.extraValue == null ? 0L : this.extraValue;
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
