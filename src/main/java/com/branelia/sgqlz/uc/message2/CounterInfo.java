/*
 * Carries one Long and four Integer values keyed by numbers 10 to 50, and converts them to and
 * from the com.b.a stream. Setters return this so calls chain, for example new
 * CounterInfo().setKind(2).setAmount(5). timestamp has no setter and kind has no getter, so
 * timestamp comes only from reading, while kind is only set and written. The writer skips any null
 * field, so a record built with only setAmount(5) emits just number 30.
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

public final class CounterInfo implements  o,v,Externalizable
{

    public static v getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared default returned by getDefaultInstance and c(); setters called on it change what
     * every caller of those methods sees.
     */
    static final CounterInfo DEFAULT_INSTANCE = new CounterInfo();
    
    
    /**
     * The only Long field; it is read with input.c() and written with output.b using its long
     * value, unlike the Integer fields, which use g() and c().
     */
    private Long timestamp;
    private Integer kind;
    private Integer amount;
    private Integer quantity;
    private Integer level;
    
    public CounterInfo()
    {
        
    }
    
    /**
     * Passing null clears the field, and the writer then omits number 20.
     */
    public CounterInfo setKind(Integer kind)
    {
        this.kind = kind;
        return this;
    }
    
    public CounterInfo setAmount(Integer amount)
    {
        this.amount = amount;
        return this;
    }
    
    public CounterInfo setQuantity(Integer quantity)
    {
        this.quantity = quantity;
        return this;
    }

    public CounterInfo setLevel(Integer level)
    {
        this.level = level;
        return this;
    }
    
    
    // getters
    
    public Long getTimestamp()
    {
        // Returns 0L when unset, so the result is never null.
        return timestamp == null ? 0L : timestamp;
    }

    public Integer getAmount()
    {
        return amount == null ? 0 : amount;
    }

    public Integer getQuantity()
    {
        return quantity == null ? 0 : quantity;
    }

    public Integer getLevel()
    {
        return level == null ? 0 : level;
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
        CounterInfo message = (CounterInfo) owner;
        
        
        // Reads until input.a(this) returns 0; a repeated number keeps only the last value, so a
        // 30 carrying 4 followed by a 30 carrying 7 leaves amount at 7.
        for (int number = input.a(this);; number = input.a(this))
        {
            switch (number)
            {
                case 0 :
                    return;
                case 10
                    : message.timestamp = input.c();
                    break;
                case 20
                    :  message.kind = input.g();
                    break;
                case 30
                    :  message.amount = input.g();
                    break;
                case 40
                    : message.quantity = input.g();
                    break;
                case 50
                    :  message.level = input.g();
                    break;
                default:
                    // Other numbers are passed to input.a with this, and the loop goes on to the
                    // next one.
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
        CounterInfo message = (CounterInfo) owner;

        // Fields are emitted in ascending number order, 10 through 50, each only when set.
        if(message.timestamp != null)
            output.b(10, message.timestamp.longValue(), false);
        if(message.kind != null)
            output.c(20, message.kind, false);
        if(message.amount != null)
            output.c(30, message.amount, false);
        if(message.quantity != null)
            output.c(40, message.quantity, false);
        if(message.level != null)
            output.c(50, message.level, false);
    }
    

    /**
     * Returns true without inspecting owner.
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
        return CounterInfo.class.getName();
    }
    
    

    /**
     * Creates a new empty message.
     */
    public Object b()
    {
        return new CounterInfo();
    }
    
   

    /**
     * Returns the shared default instance.
     */
    public v c()
    {
        return DEFAULT_INSTANCE;
    }


}
