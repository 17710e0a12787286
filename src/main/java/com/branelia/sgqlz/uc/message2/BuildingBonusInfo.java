/*
 * Pairs two optional nested messages, a StatusMessage2 under number 10 and a ClListMessage under
 * number 20, and reads and writes them through the same owner-based com.b.a methods as its sibling
 * messages. The read loop fills the owner object until the number 0, and the write method emits
 * only the fields that are non-null. Getters substitute a new empty nested message when a field is
 * unset.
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

public final class BuildingBonusInfo implements o,v,Externalizable

{
    public static v getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance returned by getDefaultInstance and c().
     */
    static final BuildingBonusInfo DEFAULT_INSTANCE = new BuildingBonusInfo();
    
    private StatusMessage2   first;
    private  ClListMessage second;
    
    public BuildingBonusInfo()
    {
        
    }
    
    // getters
    

    public StatusMessage2 getFirst()
    {
        // The new StatusMessage2 is built on each call and not kept, so edits to it leave first
        // unset; there is no has-method here to tell unset from empty.
        return first == null ? new StatusMessage2() : first;
    }

    public ClListMessage getSecond()
    {
        return second == null ? new ClListMessage() : second;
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
        BuildingBonusInfo message = (BuildingBonusInfo) owner;
        
        
        for (int number = input.a(this);; number = input.a(this))
        {
            switch (number)
            {
                case 0 :
                    return;
                case 10
                    : message.first = input.a(message.first, StatusMessage2.getDefaultInstance());
                    break;
                case 20
                    :  message.second = input.a(message.second, ClListMessage.getDefaultInstance());
                    break;
                default:
                    // Numbers other than 10 and 20 go to input.a with this, and reading continues.
                    input.a(number, this);
                    break;
            }
        }
    }
    
   
    public void a(p output, Object owner) throws IOException
    {
        BuildingBonusInfo message = (BuildingBonusInfo) owner;

        if(message.first != null)
            output.a(10, message.first, StatusMessage2.getDefaultInstance(), false);
        if(message.second != null)
            output.a(20, message.second, ClListMessage.getDefaultInstance(), false);
    }
    
    
   
    
    /**
     * Always true for any owner.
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
        return BuildingBonusInfo     .class.getName();
    }
    
    

    /**
     * Creates a new empty message.
     */
    public Object b()
    {
        return new BuildingBonusInfo();
    }
    
   

    /**
     * Returns the shared default instance.
     */
    public v c()
    {
        return DEFAULT_INSTANCE;
    }

   
}
