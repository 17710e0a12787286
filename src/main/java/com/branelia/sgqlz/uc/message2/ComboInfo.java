/*
 * Bundles three optional nested messages and reads and writes them as numbered fields: a
 * PlayerProfile3 under 10, a TaskListState under 20 and a LongPairInfo under 30. The class doubles
 * as its own schema through the shared INSTANCE. The read loop runs until the input reports 0, and
 * writing skips any part that is null. Getters hand out a new empty object for an unset header or
 * footer, so hasFooter is the way to tell an absent footer from an empty one.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ComboInfo implements com.b.a.o, com.b.a.v, Externalizable {

    static final ComboInfo INSTANCE = new ComboInfo();

    private PlayerProfile3 header;
    private TaskListState body;
    private LongPairInfo footer;

    public static com.b.a.v getDescriptor() { return INSTANCE; }

    @Override
    public final String a() { return ComboInfo.class.getName(); }

    @Override
    public final void a(com.b.a.l input, Object object) throws IOException
    {
        ComboInfo message = (ComboInfo)object;
        while(true) 
        {
            int number;
            // The number is assigned inside the switch so that the default branch can pass that
            // same unknown number back to the input.
            switch(number = input.a(this)) 
            {
            case 0: // '\0'
                return;
                
            case 10: // '\n'
                // Header and body use getDefaultInstance(), while footer uses schema(). The reader
                // and writer for each number must name the same accessor.
                message.header = input.a(message.header, PlayerProfile3.getDefaultInstance());
                break;
                
            case 20: // '\024'
                message.body = input.a(message.body, TaskListState.getDefaultInstance());
                break;
                
            case 30: // '\036'
                message.footer = input.a(message.footer, LongPairInfo.schema());
                break;
                
            default:
                input.a(number, this);
                break;
            }
        }

        
    }

    @Override
    public final void a(com.b.a.p output, Object object) throws IOException
    {
        ComboInfo message = (ComboInfo)object;
        // Parts are written in ascending number order, and a null part produces no output at all.
        if(message.header != null)
            output.a(10, message.header, PlayerProfile3.getDefaultInstance(), false);
        if(message.body != null)
            output.a(20, message.body, TaskListState.getDefaultInstance(), false);
        if(message.footer != null)
            output.a(30, message.footer, LongPairInfo.schema(), false);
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
        return new ComboInfo();
    }

    @Override
    public final com.b.a.v c()
    {
        return INSTANCE;
    }

    public final PlayerProfile3 getHeader()
    {
        return header != null ? header : new PlayerProfile3();
    }

    public final boolean hasFooter()
    {
        return footer != null;
    }

    public final LongPairInfo getFooter()
    {
        // Returns a fresh LongPairInfo on each call when unset and never returns null, so
        // hasFooter is needed to check presence.
        return footer != null ? footer : new LongPairInfo();
    }

    @Override
    public final void readExternal(ObjectInput input) throws IOException
    {
        // Hands the stream to com.b.a.h.a, with this object serving as both the message and the
        // schema.
        com.b.a.h.a(input, this, this);
    }

    @Override
    public final void writeExternal(ObjectOutput output) throws IOException
    {
        com.b.a.h.a(output, this, this);
    }
}
