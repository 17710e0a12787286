/*
 * Holds an optional Integer total and a list of ItemCount entries under numbers 10 and 20. It has
 * the same read and write shape as ItemBatch but passes ItemCount.getDefaultInstance() for the
 * elements. Reading fills the owner object until the number 0, and writing emits total first and
 * then each non-null entry. getTotal and getEntries fall back to 0 and a fresh empty list when
 * nothing has been read.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RewardBatch implements o,v,Externalizable

{
    public static v getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    static final RewardBatch DEFAULT_INSTANCE = new RewardBatch();
    
    
    
    private Integer total;
    /**
     * Created on the first number-20 entry read; each such entry then appends one ItemCount.
     */
    private List entries;
    
    public RewardBatch()
    {
        
    }
    
    // getters
    

    public Integer getTotal()
    {
        return total == null ? 0 : total;
    }

    public List getEntries()
    {
        // The fallback list is new on each call and not stored, so adding to it leaves the batch
        // without entries.
        return entries == null ? new ArrayList(0) : entries;
    }

   
    
    

    public void readExternal(ObjectInput input) throws IOException
    {
        h.a(input, this, this);
    }

    public void writeExternal(ObjectOutput output) throws IOException
    {
        h.a(output, this, this);
    }

    
    
    /**
     * Reads the message's fields from the input.
     */
    public void a(l input, Object owner) throws IOException
    {
        RewardBatch message = (RewardBatch) owner;
        
        
        for (int number = input.a(this);; number = input.a(this))
        {
            switch (number)
            {
                case 0 :
                    return;
                case 10
                    : message.total = input.g();
                    break;
                case 20
                    :   if(message.entries == null)
                        message.entries = new ArrayList();
                        // Runs for every number-20 entry, not just the first; the preceding if
                        // guards only the list creation.
                        message.entries.add(input.a( (ItemCount)null, ItemCount.getDefaultInstance()));
                        break;
                default:
                    // Numbers other than 10 and 20 are passed to input.a with this, and the loop
                    // reads the next number.
                    input.a(number, this);
                    break;
            }
        }
    }
    
    
    /**
     * Writes the set fields to the output.
     */
    public void a(p output, Object owner) throws IOException
    {
        RewardBatch message = (RewardBatch) owner;

        if(message.total != null)
            output.c(10, message.total, false);
      
        if(message.entries != null)
        {
            for(Iterator iters = message.entries.iterator(); iters.hasNext();)
            {
                ItemCount entry = (ItemCount)iters.next();
                // A null element is left out of the output, so [a, null, b] writes two entries
                // under 20.
                if(entry != null)
                    output.a(20, entry,  ItemCount.getDefaultInstance(), true);
            }
              
        }
    }
    
    
   
    
    /**
     * Always true, without looking at owner.
     */
    public boolean a(Object owner)
    {
        return true;
    }
    

    /**
     * Returns the message's class name.
     */
    public String a()
    {
        return RewardBatch.class.getName();
    }
    
    

    /**
     * Creates a new empty message.
     */
    public Object b()
    {
        return new RewardBatch();
    }
    
   

    /**
     * Returns the shared default instance.
     */
    public v c()
    {
        return DEFAULT_INSTANCE;
    }

   

   


}
