/*
 * Wraps a single optional TimeRecord stored under number 10, with the class as its own schema. It
 * reads that value until the input returns 0 and writes it only when set. getProfile gives a new
 * empty TimeRecord when none was read.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ProfileHolder implements com.b.a.o, com.b.a.v, Externalizable {

    static final ProfileHolder INSTANCE = new ProfileHolder();

    private TimeRecord profile;

    public static com.b.a.v getDescriptor() { return INSTANCE; }

    @Override
    public final String a() { return ProfileHolder.class.getName(); }

    @Override
    public final void a(com.b.a.l i, Object object) throws IOException
    {
        ProfileHolder message = (ProfileHolder)object;

        for(int number = i.a(this);; number = i.a(this)) 
        {
            switch(number)
            {
            case 0: // '\0'
                return;

            case 10: // '\n'
                // Passes the current profile (null on the first occurrence) with the TimeRecord
                // default instance, and keeps what comes back. A second 10 replaces the reference
                // with the returned value.
                message.profile = i.a(message.profile, TimeRecord.getDefaultInstance());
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
        ProfileHolder message = (ProfileHolder)object;
        // Nothing is written when profile is null, so an unset profile reads back as null.
        if(message.profile != null)
            o.a(10, message.profile, TimeRecord.getDefaultInstance(), false);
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
        return new ProfileHolder();
    }

    @Override
    public final com.b.a.v c()
    {
        return INSTANCE;
    }

    public final TimeRecord getProfile()
    {
        // The fallback is not stored, so edits to it leave profile null and nothing is written for
        // it.
        return profile != null ? profile : new TimeRecord();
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
