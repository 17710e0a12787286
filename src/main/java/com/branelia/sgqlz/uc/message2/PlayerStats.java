/*
 * Holds a player's timing and combat figures as three Long time fields and eight Integer fields,
 * each nullable. The shared INSTANCE, returned by schema() and c(), reads numbers from
 * input.a(this) and assigns the matching field until 0 arrives. It writes only non-null fields, in
 * ascending number order. Number 15 sits between 10 and 20 on both the read and the write side, so
 * the written output stays sorted. Getters return 0 or 0L for unset fields.
 */
package com.branelia.sgqlz.uc.message2;

public final class PlayerStats implements com.b.a.o, com.b.a.v, java.io.Externalizable
{

    public static com.b.a.v schema()
    {
        return PlayerStats.INSTANCE;
    }

    // Full message name
    @Override
    public final java.lang.String a()
    {
        return com.branelia.sgqlz.uc.message2.PlayerStats.class.getName();
    }

    // Reads fields until the end marker (0)
    @Override
    public final void a( com.b.a.l input, java.lang.Object $message )
        throws java.io.IOException
    {
        // Throws ClassCastException for any other type. The message being filled is separate from
        // the schema object running this method.
        final com.branelia.sgqlz.uc.message2.PlayerStats message = ( com.branelia.sgqlz.uc.message2.PlayerStats ) $message;
        // Repeated numbers overwrite: if 60 arrives as 10 and then 40, score ends as 40.
        for( int number = input.a( this );; number = input.a( this ) )
        {
            switch( number )
            {
                case 0:
                    return;
                case 10:
                    // The three time fields (10, 20 and 30) are read with input.c() into Long. All
                    // other fields use input.g() into Integer.
                    message.startTime = input.c();
                    break;
                case 15:
                    message.mode = input.g();
                    break;
                case 20:
                    message.endTime = input.c();
                    break;
                case 30:
                    message.deadline = input.c();
                    break;
                case 40:
                    message.level = input.g();
                    break;
                case 50:
                    message.rank = input.g();
                    break;
                case 60:
                    message.score = input.g();
                    break;
                case 70:
                    message.power = input.g();
                    break;
                case 80:
                    message.hp = input.g();
                    break;
                case 100:
                    message.attack = input.g();
                    break;
                case 110:
                    message.defense = input.g();
                    break;
                default:
                    // Unlisted numbers, such as 90 between 80 and 100, are passed on with this
                    // schema and set no field here.
                    input.a( number, this );
            }
        }
    }

    // Writes every field that is set
    @Override
    public final void a( com.b.a.p output, java.lang.Object $message )
        throws java.io.IOException
    {
        final com.branelia.sgqlz.uc.message2.PlayerStats message = ( com.branelia.sgqlz.uc.message2.PlayerStats ) $message;
        // With only level set to 12, this method writes number 40 alone. Reading that back leaves
        // the other ten fields null, and their getters give 0.
        if( message.startTime != null )
        {
            // Long values are unboxed with longValue() for output.b. Integer fields are passed to
            // output.c as they are.
            output.b( 10, message.startTime.longValue(), false );
        }

        if( message.mode != null )
        {
            // Written right after 10 and before 20, matching the read order.
            output.c( 15, message.mode, false );
        }

        if( message.endTime != null )
        {
            output.b( 20, message.endTime.longValue(), false );
        }

        if( message.deadline != null )
        {
            output.b( 30, message.deadline.longValue(), false );
        }

        if( message.level != null )
        {
            output.c( 40, message.level, false );
        }

        if( message.rank != null )
        {
            output.c( 50, message.rank, false );
        }

        if( message.score != null )
        {
            output.c( 60, message.score, false );
        }

        if( message.power != null )
        {
            output.c( 70, message.power, false );
        }

        if( message.hp != null )
        {
            output.c( 80, message.hp, false );
        }

        if( message.attack != null )
        {
            output.c( 100, message.attack, false );
        }

        if( message.defense != null )
        {
            output.c( 110, message.defense, false );
        }

    }

    // No required fields
    @Override
    public final boolean a( java.lang.Object message )
    {
        // Any argument, null included, gives true.
        return true;
    }

    // Creates an empty message
    @Override
    public final java.lang.Object b()
    {
        // Each call gives an independent empty message rather than INSTANCE.
        return new com.branelia.sgqlz.uc.message2.PlayerStats();
    }

    // Schema of this message
    @Override
    public final com.b.a.v c()
    {
        return com.branelia.sgqlz.uc.message2.PlayerStats.INSTANCE;
    }

    static final com.branelia.sgqlz.uc.message2.PlayerStats INSTANCE = new com.branelia.sgqlz.uc.message2.PlayerStats();

    private Long startTime;
    private Integer mode;
    private Long endTime;
    private Long deadline;
    private Integer level;
    private Integer rank;
    private Integer score;
    private Integer power;
    private Integer hp;
    private Integer attack;
    private Integer defense;

    public final Long getStartTime()
    {
        // A stored zero and an unset field both return 0L, so the difference is lost through this
        // getter.
        return startTime == null ? ( Long ) 0L : startTime;
    }

    public final Integer getMode()
    {
        return mode == null ? ( Integer ) 0 : mode;
    }

    public final Long getEndTime()
    {
        return endTime == null ? ( Long ) 0L : endTime;
    }

    public final Long getDeadline()
    {
        return deadline == null ? ( Long ) 0L : deadline;
    }

    public final Integer getLevel()
    {
        return level == null ? ( Integer ) 0 : level;
    }

    public final Integer getRank()
    {
        return rank == null ? ( Integer ) 0 : rank;
    }

    public final Integer getScore()
    {
        return score == null ? ( Integer ) 0 : score;
    }

    public final Integer getPower()
    {
        return power == null ? ( Integer ) 0 : power;
    }

    public final Integer getHp()
    {
        return hp == null ? ( Integer ) 0 : hp;
    }

    public final Integer getAttack()
    {
        return attack == null ? ( Integer ) 0 : attack;
    }

    public final Integer getDefense()
    {
        return defense == null ? ( Integer ) 0 : defense;
    }

    @Override
    public final void readExternal( java.io.ObjectInput input )
        throws java.io.IOException
    {
        // Java serialization creates the object with the no-argument constructor first. This
        // object is then passed in both argument positions.
        com.b.a.h.a( input, this, this );
    }

    @Override
    public final void writeExternal( java.io.ObjectOutput output )
        throws java.io.IOException
    {
        // Must stay matched with readExternal, since both use the same call shape.
        com.b.a.h.a( output, this, this );
    }

}
