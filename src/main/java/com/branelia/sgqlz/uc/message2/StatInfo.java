/*
 * Holds three optional Integer values (hp, mp and speed) under numbers 10, 20 and 30. It moves
 * them to and from the com.b.a stream through the same owner-based read and write methods as its
 * siblings. Getters give 0 for any value not yet read.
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

public final class StatInfo implements o,v,Externalizable

{
    public static v getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared default returned by getDefaultInstance and c().
     */
    static final StatInfo DEFAULT_INSTANCE = new StatInfo();
    
        private Integer hp;
        private Integer mp;
        private Integer speed;
 
  
    public StatInfo()
    {
        
    }
    
    
    public Integer getHp()
    {
        // An unset value yields 0, so a stat read as 0 and a missing one cannot be told apart
        // through this getter.
        return hp == null ? 0 : hp;
    }

    public Integer getMp()
    {
        return mp == null ? 0 : mp;
    }

    public Integer getSpeed()
    {
        return speed == null ? 0 : speed;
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
        StatInfo message = (StatInfo) owner;
        
        
        // Repeats until input.a(this) returns 0; numbers 10 and 30 alone leave mp unset and
        // getMp() at 0.
        for (int number = input.a(this);; number = input.a(this))
        {
            switch (number)
            {
                case 0 :
                    return;
                case 10
                    : message.hp = input.g();
                    break;
                case 20
                    : message.mp = input.g();
                    break;
                case 30
                    : message.speed = input.g();
                    break;
                default:
                    // Other numbers are handed to input.a with this, and the loop continues.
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
        StatInfo message = (StatInfo) owner;

        // Each value is emitted only when set, in the order 10, 20, 30; an all-unset StatInfo
        // makes no output calls.
        if(message.hp != null)
            output.c(10, message.hp, false);
        if(message.mp != null)
            output.c(20, message.mp, false);
        if(message.speed != null)
            output.c(30, message.speed, false);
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
        return StatInfo.class.getName();
    }
    
    

    /**
     * Creates a new empty message.
     */
    public Object b()
    {
        return new StatInfo();
    }
    
   

    /**
     * Returns the shared default instance.
     */
    public v c()
    {
        return DEFAULT_INSTANCE;
    }

   
   


}
