/*
 * Holds an optional PairInfo2 under number 10, a list of ShopEntryMessage entries under 20 and an
 * integer under 30. It converts them to and from numbered fields, with the class as its own
 * schema. Each occurrence of 20 in the input appends one entry, and the list is created with the
 * first. Writing emits the leader, each non-null entry, then the integer. The has methods report
 * presence because the getters never return null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskReward implements com.b.a.o, com.b.a.v, Externalizable {

    static final TaskReward INSTANCE = new TaskReward();

    private PairInfo2 leader;
    private List<ShopEntryMessage> members;
    private Integer seed;

    public static com.b.a.v getDescriptor() { return INSTANCE; }

    @Override
    public final String a() { return TaskReward.class.getName(); }

    @Override
    public final void a(com.b.a.l i, Object object) throws IOException
    {
        TaskReward message = (TaskReward)object;

        for(int number = i.a(this);; number = i.a(this)) 
        {
            switch(number)
            {
            case 0: // '\0'
                return;

            case 10: // '\n'
                message.leader = i.a(message.leader, PairInfo2.schema());
                break;

            case 20: // '\024'
                // The list is created only here, so a non-null members list holds at least one
                // read entry.
                if(message.members == null)
                    message.members = new ArrayList();
                // Passing null gives each occurrence of 20 its own entry, appended in input order.
                message.members.add((ShopEntryMessage)i.a(null, ShopEntryMessage.getInstance()));
                break;

            case 30: // '\036'
                message.seed = i.g();
                break;

            default:
                i.a(number, this);
                break;
            }
        }
    }

    @Override
    public final void a(com.b.a.p o, Object object) throws IOException
    {
        TaskReward message = (TaskReward)object;
        if(message.leader != null)
            o.a(10, message.leader, PairInfo2.schema(), false);
        if(message.members != null)
        {
            for(Iterator<ShopEntryMessage> iterator = message.members.iterator(); iterator.hasNext();)
            {
                ShopEntryMessage elemValue = iterator.next();
                // Null entries are skipped, so they do not survive a round trip.
                if(elemValue != null)
                    o.a(20, elemValue, ShopEntryMessage.getInstance(), true);
            }

        }
        // No getter reads seed. It moves only through the read and write methods, using input.g()
        // and output.c.
        if(message.seed != null)
            o.c(30, message.seed, false);
    }

    @Override
    public final boolean a(Object object)
    {
        // Returns true for any object without looking at its fields.
        return true;
    }

    @Override
    public final Object b()
    {
        return new TaskReward();
    }

    @Override
    public final com.b.a.v c()
    {
        return INSTANCE;
    }

    public final boolean hasLeader()
    {
        return leader != null;
    }

    public final PairInfo2 getLeader()
    {
        // When unset, returns a new PairInfo2 on each call without storing it, so edits to it are
        // lost.
        return leader != null ? leader : new PairInfo2();
    }

    public final boolean hasMembers()
    {
        return members != null;
    }

    public final List<ShopEntryMessage> getMembers()
    {
        // The fallback list is not stored, so entries added to it are never written.
        return members != null ? members : new ArrayList();
    }

    @Override
    public final void readExternal(ObjectInput input) throws IOException
    {
        com.b.a.h.a(input, this, this);
    }

    @Override
    public final void writeExternal(ObjectOutput output) throws IOException
    {
        com.b.a.h.a(output, this, this);
    }
}
