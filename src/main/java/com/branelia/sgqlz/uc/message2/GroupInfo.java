/*
 * Carries a level, an enabled flag, two lists of ReviveInfo entries, a rank and a score, and
 * converts them to and from numbered fields with the class as its own schema. Each occurrence of
 * number 30 or 40 in the input appends one ReviveInfo to members or extraMembers, creating the
 * list on first use, so list order follows the input. Writing emits the level, the flag, every
 * non-null list element, then the rank and score. Getters fall back to 0, false or a new empty
 * list, and the has methods report whether a list was ever created.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GroupInfo implements com.b.a.o, com.b.a.v, Externalizable {

    static final GroupInfo INSTANCE = new GroupInfo();

    private Integer level;
    private Boolean enabled;
    private List<ReviveInfo> members;
    private List<ReviveInfo> extraMembers;
    private Integer rank;
    private Integer score;

    public static com.b.a.v getDescriptor() { return INSTANCE; }

    @Override
    public final String a() { return GroupInfo.class.getName(); }

    @Override
    public final void a(com.b.a.l input, Object object) throws IOException
    {
        GroupInfo message = (GroupInfo)object;

        // The next number is fetched after each case. Scalar fields take the last value seen,
        // while list numbers accumulate.
        for(int number = input.a(this);; number = input.a(this)) 
        {
            switch(number)
            {
            case 0: // '\0'
                return;

            case 10: // '\n'
                message.level = input.g();
                break;

            case 20: // '\024'
                message.enabled = input.f();
                break;

            case 30: // '\036'
                // The list is created only here, on its first element, so a non-null members list
                // always holds at least one entry.
                if(message.members == null)
                    message.members = new ArrayList();
                // Passes null rather than an existing element, so every occurrence yields its own
                // ReviveInfo. For example, three occurrences of 30 give a three-element list.
                message.members.add((ReviveInfo)input.a(null, ReviveInfo.schema()));
                break;

            case 40: // '('
                if(message.extraMembers == null)
                    message.extraMembers = new ArrayList();
                message.extraMembers.add((ReviveInfo)input.a(null, ReviveInfo.schema()));
                break;

            case 50: // '2'
                message.rank = input.g();
                break;

            case 60: // '<'
                // Score is read with input.e() and written with output.b on its int value, a
                // different pair from the other int fields. Both sides must change together.
                message.score = input.e();
                break;

            default:
                // Numbers outside the listed ones, such as 35, go back to the input with this
                // object and are not stored.
                input.a(number, this);
                break;
            }
        }

    }

    @Override
    public final void a(com.b.a.p output, Object object) throws IOException
    {
        GroupInfo message = (GroupInfo)object;
        if(message.level != null)
            output.c(10, message.level, false);
        if(message.enabled != null)
            output.a(20, message.enabled.booleanValue(), false);
        if(message.members != null)
        {
            for(Iterator<ReviveInfo> iterator = message.members.iterator(); iterator.hasNext();)
            {
                ReviveInfo elemValue = iterator.next();
                // Null elements are skipped, so a list [a, null, b] writes two entries and reads
                // back as [a, b].
                if(elemValue != null)
                    output.a(30, elemValue, ReviveInfo.schema(), true);
            }

        }
        if(message.extraMembers != null)
        {
            for(Iterator<ReviveInfo> iterator = message.extraMembers.iterator(); iterator.hasNext();)
            {
                ReviveInfo elemValue = iterator.next();
                if(elemValue != null)
                    output.a(40, elemValue, ReviveInfo.schema(), true);
            }

        }
        if(message.rank != null)
            output.c(50, message.rank, false);
        if(message.score != null)
            output.b(60, message.score.intValue(), false);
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
        return new GroupInfo();
    }

    @Override
    public final com.b.a.v c()
    {
        return INSTANCE;
    }

    public final Boolean getEnabled()
    {
        // An unset flag reads as false, the same as an explicit false.
        return enabled != null ? enabled.booleanValue() : Boolean.valueOf(false);
    }

    public final boolean hasMembers()
    {
        return members != null;
    }

    public final List<ReviveInfo> getMembers()
    {
        // The fallback list is new on each call and is not stored, so adding to it leaves the
        // message unchanged. Check hasMembers when presence matters.
        return members != null ? members : new ArrayList();
    }

    public final ReviveInfo getFirstMembers()
    {
        // Returns null when no members were read. Otherwise the list was created by reading an
        // element, so get(0) has an entry to return.
        return members == null ? null : members.get(0);
    }

    public final boolean hasExtraMembers()
    {
        return extraMembers != null;
    }

    public final List<ReviveInfo> getExtraMembers()
    {
        return extraMembers != null ? extraMembers : new ArrayList();
    }

    public final ReviveInfo getFirstExtraMembers()
    {
        // Follows the same rule as getFirstMembers, for the list filled by number 40.
        return extraMembers == null ? null : extraMembers.get(0);
    }

    public final Integer getRank()
    {
        return rank != null ? rank.intValue() : Integer.valueOf(0);
    }

    public final Integer getScore()
    {
        return score != null ? score.intValue() : Integer.valueOf(0);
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
