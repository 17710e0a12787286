/*
 * Holds seven optional values (five Integer counters, a nested ItemListMessage6 and a list of
 * TimedReward) and reads and writes them by number through the com.b.a types it implements.
 * readExternal and writeExternal hand the instance to h.a. The a(l, Object) loop fills the owner
 * object, and a(p, Object) emits only non-null fields in ascending number order. Getters never
 * return null: unset scalars give 0, and an unset extra or items gives a fresh empty object that
 * is not stored back.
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

public final class BattleRecord2 implements o,v,Externalizable

{
    public static v getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Single shared instance returned by both getDefaultInstance and c(); b() is the way to get a
     * separate empty record.
     */
    static final BattleRecord2 DEFAULT_INSTANCE = new BattleRecord2();
    
    
    private Integer level;
    private Integer score;
    private Integer count;
    private Integer rank;
    /**
     * timeLimit has no getter; it is filled only by the reader under number 50 and written back
     * under the same number.
     */
    private Integer timeLimit;
    private ItemListMessage6 extra;
    /**
     * Raw list of TimedReward elements, created on the first number-80 entry read; it stays null
     * until then, which is what hasItems reports.
     */
    private List items;
    
    public BattleRecord2()
    {
        
    }
    
    // getters
    public Integer getLevel()
    {
        return level == null ? 0 : level;
    }
    
    public Integer getScore()
    {
        return score == null ? 0 : score;
    }
    
    public Integer getCount()
    {
        return count == null ? 0 : count;
    }
    
    public Integer getRank()
    {
        return rank == null ? 0 : rank;
    }
    
    public boolean hasExtra()
    {
        return extra != null;
    }
    
    public ItemListMessage6 getExtra()
    {
        // The fresh ItemListMessage6 is not stored, so changes made to it on an unset record are
        // lost; hasExtra tells an unset field from an empty one.
        return extra == null ? new ItemListMessage6() : extra;
    }
    
    public boolean hasItems()
    {
        return items != null;
    }
    
    public List getItems()
    {
        // A new zero-capacity list is returned on each call while items is null, so adding to it
        // does not add to the record.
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
        // Fields go into owner rather than this, so the instance running the loop may differ from
        // the one being filled.
        BattleRecord2 message = (BattleRecord2) owner;
        
        
        // Loops until input.a(this) yields 0; a stream of numbers 10, 80, 80, 0 sets level and
        // leaves items holding two TimedReward entries.
        for (int number = input.a(this);; number = input.a(this))
        {
            switch (number)
            {
                case 0 :
                    return;
                case 10
                    : message.level = input.g();
                    break;
                case 20
                    : message.score = input.g();
                    break;
                case 30
                    : message.count = input.g();
                    break;
                case 40
                    : message.rank = input.g();
                    break;
                case 50
                    : message.timeLimit = input.g();
                    break;
                case 70
                    : message.extra = input.a(message.extra,ItemListMessage6.getDefaultInstance());
                    break;
                case 80
                    : if(message.items == null)
                        message.items = new ArrayList();
                        // This add runs on every number-80 entry, not only when the list was just
                        // created; only the line above is guarded by the if.
                        message.items.add(input.a((TimedReward)null, TimedReward.schema()));
                    break;
                default:
                    // Any other number, such as 60, is handed back to input.a with this, and the
                    // loop continues.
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
        BattleRecord2 message = (BattleRecord2) owner;

        if(message.level != null)
            output.c(10, message.level, false);
        if(message.score != null)
            output.c(20, message.score, false);
        if(message.count != null)
            output.c(30, message.count, false);
        if(message.rank != null)
            output.c(40, message.rank, false);
        if(message.timeLimit != null)
            output.c(50, message.timeLimit, false);
        if(message.extra != null)
        {
            output.a(70, message.extra, ItemListMessage6.getDefaultInstance(), false);
        }
        
        if(message.items != null)
        {
            // Each non-null TimedReward is written under 80 in list order with the final flag
            // true; null elements are skipped, so a list [r1, null, r2] writes two entries.
            for(Iterator iters = message.items.iterator(); iters.hasNext();)
            {
                TimedReward item = (TimedReward)iters.next();
                if(item != null)
                    output.a(80, item, TimedReward.schema(), true);
            }

        }
    }
    
    
   
    
    /**
     * Always reports true, whatever owner is passed.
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
        return BattleRecord2.class.getName();
    }
    
    

    /**
     * Creates a new empty message.
     */
    public Object b()
    {
        return new BattleRecord2();
    }
    
   

    /**
     * Returns the shared default instance.
     */
    public v c()
    {
        return DEFAULT_INSTANCE;
    }


}
