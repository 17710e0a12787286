/*
 * Holds a long timestamp and five integer counters, read from and written to numbered fields 10 to
 * 60 with the class as its own schema. The read loop assigns one field per number until the input
 * gives 0, and the writer emits only non-null fields in the same ascending order. Getters return 0
 * for any field never set.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PlayerStat implements com.b.a.o, com.b.a.v, Externalizable {

    static final PlayerStat INSTANCE = new PlayerStat();

    /**
     * All six fields start null. Null fields are not written, and their getters map null to 0.
     */
    private Long timestamp;
    private Integer count;
    private Integer total;
    private Integer index;
    private Integer offset;
    private Integer limit;

    public static com.b.a.v getDescriptor() { return INSTANCE; }

    @Override
    public final String a() { return PlayerStat.class.getName(); }

    @Override
    public final void a(com.b.a.l input, Object object) throws IOException
    {
        PlayerStat message = (PlayerStat)object;

        // The next number is fetched after each case, so a repeated number overwrites the earlier
        // value.
        for(int number = input.a(this);; number = input.a(this)) 
        {
            switch(number)
            {
            case 0: // '\0'
                return;

            case 10: // '\n'
                // The timestamp is read with input.c() and written with output.b, unlike the int
                // fields, which use input.g() and output.c.
                message.timestamp = input.c();
                break;

            case 20: // '\024'
                message.count = input.g();
                break;

            case 30: // '\036'
                message.total = input.g();
                break;

            case 40: // '('
                message.index = input.g();
                break;

            case 50: // '2'
                message.offset = input.g();
                break;

            case 60: // '<'
                message.limit = input.g();
                break;

            default:
                // Numbers outside the listed ones, such as 45, go back to the input with this
                // object and are not stored.
                input.a(number, this);
                break;
            }
        }

    }

    @Override
    public final void a(com.b.a.p output, Object object) throws IOException
    {
        PlayerStat message = (PlayerStat)object;
        if(message.timestamp != null)
            output.b(10, message.timestamp.longValue(), false);
        if(message.count != null)
            output.c(20, message.count, false);
        if(message.total != null)
            output.c(30, message.total, false);
        if(message.index != null)
            output.c(40, message.index, false);
        if(message.offset != null)
            output.c(50, message.offset, false);
        if(message.limit != null)
            output.c(60, message.limit, false);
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
        return new PlayerStat();
    }

    @Override
    public final com.b.a.v c()
    {
        return INSTANCE;
    }

    public final Long getTimestamp()
    {
        // An unset timestamp reads as 0L, so callers cannot tell it apart from an explicit zero.
        return timestamp != null ? timestamp.longValue() : Long.valueOf(0L);
    }

    public final Integer getCount()
    {
        return count != null ? count.intValue() : Integer.valueOf(0);
    }

    public final Integer getTotal()
    {
        return total != null ? total.intValue() : Integer.valueOf(0);
    }

    public final Integer getIndex()
    {
        return index != null ? index.intValue() : Integer.valueOf(0);
    }

    public final Integer getOffset()
    {
        return offset != null ? offset.intValue() : Integer.valueOf(0);
    }

    public final Integer getLimit()
    {
        return limit != null ? limit.intValue() : Integer.valueOf(0);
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
