/*
 * Holds an optional Integer code under number 10 and an optional String message under number 20,
 * converted through the com.b.a stream like its sibling messages. It has no getters or setters, so
 * its fields are filled only by the read loop and emitted only by the writer.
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

public final class NamedCode implements o,v,Externalizable 

{
    
    public static v getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance returned by getDefaultInstance and c().
     */
    static final NamedCode DEFAULT_INSTANCE = new NamedCode();
    
    
    private Integer code;
    /**
     * String field read with input.i() and written with output.a, while code uses g() and c().
     */
    private String message;
    
    
    public NamedCode()
    {
        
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
        NamedCode message = (NamedCode) owner;
        
        
        // Loops until input.a(this) yields 0; a second number 20 overwrites the first message
        // string.
        for (int number = input.a(this);; number = input.a(this))
        {
            switch (number)
            {
                case 0 :
                    return;
                case 10
                    : message.code = input.g();
                    break;
                case 20
                    :  message.message = input.i();
                    break;
                default:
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
        NamedCode message = (NamedCode) owner;

        if(message.code != null)
            output.c(10, message.code, false);
        // Only set fields are emitted, so a NamedCode with just code set writes number 10 alone.
        if(message.message != null)
            output.a(20, message.message, false);
    }
    
    
    /**
     * Returns true for any owner.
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
        return NamedCode.class.getName();
    }
    
   

    /**
     * Creates a new empty message.
     */
    public Object b()
    {
        return new NamedCode ();
    }
    
   

    /**
     * Returns the shared default instance.
     */
    public v c()
    {
        return DEFAULT_INSTANCE;
    }

}
