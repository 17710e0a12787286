/*
 * Holds an optional Integer total and a list of ProfileHolder entries, read and written under
 * numbers 10 and 20. The read loop fills the owner until input.a(this) returns 0, appending one
 * ProfileHolder per number-20 entry. The writer emits total if set and then each non-null entry in
 * list order. ProfileHolder.getDescriptor() is passed for the elements on both the read and the
 * write side.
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

public final class ItemBatch implements o,v,Externalizable

{
    public static v getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    static final ItemBatch DEFAULT_INSTANCE = new ItemBatch();
    
    
    private Integer total;
    /**
     * Raw list created lazily on the first number-20 read; it is null until then, and no
     * has-method exposes that state.
     */
    private List items;
    
    public ItemBatch()
    {
        
    }
    
    // getters
    

    public Integer getTotal()
    {
        return total == null ? 0 : total;
    }

    public List getItems()
    {
        // While items is null, each call returns a new empty list, so additions to it are not kept
        // in the batch.
        return items == null ? new ArrayList(0) : items;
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
        ItemBatch message = (ItemBatch) owner;
        
        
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
                    :   if(message.items == null)
                        message.items = new ArrayList();
                        message.items.add(input.a( (ProfileHolder)null, ProfileHolder.getDescriptor()));
                        break;
                default:
                    // Unrecognised numbers go back to input.a with this, and the loop continues.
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
        ItemBatch message = (ItemBatch) owner;

        if(message.total != null)
            output.c(10, message.total, false);
      
        if(message.items != null)
        {
            for(Iterator iters = message.items.iterator(); iters.hasNext();)
            {
                ProfileHolder entry = (ProfileHolder)iters.next();
                // Null entries are skipped, so a list [e1, null] writes one entry, with the final
                // flag true as for every list element here.
                if(entry != null)
                    output.a(20, entry, ProfileHolder.getDescriptor(), true);
            }
              
        }
    }
    
    
   
    
    /**
     * Always true, whatever owner is.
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
        return ItemBatch.class.getName();
    }
    
    

    /**
     * Creates a new empty message.
     */
    public Object b()
    {
        return new ItemBatch();
    }
    
   

    /**
     * Returns the shared default instance.
     */
    public v c()
    {
        return DEFAULT_INSTANCE;
    }

   
}
