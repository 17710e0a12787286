/*
 * Wraps one optional ResourceInfo under number 10 and converts it to and from the com.b.a stream,
 * passing ResourceInfo.schema() for the nested value on both sides. The read loop fills the owner
 * until the number 0, and the writer emits the field only when it is set.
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

public final class WrapperInfo2 implements o, v, Externalizable
{

    public static v getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance returned by getDefaultInstance and c().
     */
    static final WrapperInfo2 DEFAULT_INSTANCE = new WrapperInfo2();
    
    
    private ResourceInfo info;
    
    public WrapperInfo2()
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

    public ResourceInfo getInfo()
    {
        // A new ResourceInfo is returned on each call while info is unset and is not stored, so
        // edits to it are lost.
        return info == null ?new ResourceInfo() : info;
    }
    
    // Reads the message's fields from the input.
    public void a(l input, Object owner) throws IOException
    {
        WrapperInfo2 message = (WrapperInfo2) owner;
        
        
        for (int number = input.a(this);; number = input.a(this))
        {
            switch (number)
            {
                case 0 :
                    return;
                case 10
                    : message.info = input.a(message.info, ResourceInfo.schema());
                    break;
                default:
                    // Other numbers go to input.a with this, and the loop reads on.
                    input.a(number, this);
                    break;
            }
        }
        
    }
    
    // Writes the set fields to the output.
    public void a(p output, Object owner) throws IOException
    {
        WrapperInfo2 message = (WrapperInfo2) owner;

        if(message.info != null)
        {
            output.a(10, message.info, ResourceInfo.schema(), false);
        }
        
    }

    // Returns the message's class name.
    public String a()
    {
        return WrapperInfo2.class.getName();
    }


    /**
     * Always true for any owner.
     */
    public boolean a(Object owner)
    {
        return true;
    }

    // Creates a new empty message.
    public Object b()
    {
        return new WrapperInfo2();
    }

    // Returns the shared default instance.
    public v c()
    {
        return DEFAULT_INSTANCE;
    }

}
