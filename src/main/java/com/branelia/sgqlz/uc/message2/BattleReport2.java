/*
 * Holds one battle report as nullable boxed fields and converts it to and from a numbered-field
 * stream. The class is both the message and, through the shared INSTANCE returned by schema() and
 * c(), the object that reads, writes and creates messages. Reading asks input.a(this) for each
 * number and assigns the matching field until 0 arrives. Writing visits the fields in ascending
 * number order and emits only the non-null ones, so an unset field stays unset across a round
 * trip. Getters turn null into 0, an empty list or a new TimedReward.
 */
package com.branelia.sgqlz.uc.message2;

public final class BattleReport2 implements com.b.a.o, com.b.a.v, java.io.Externalizable
{

    public static com.b.a.v schema()
    {
        // Returns the same object on every call, so all callers share one instance.
        return BattleReport2.INSTANCE;
    }

    // Full message name
    @Override
    public final java.lang.String a()
    {
        // Built from the fully qualified class name, so renaming the class or package changes this
        // string too.
        return com.branelia.sgqlz.uc.message2.BattleReport2.class.getName();
    }

    // Reads fields until the end marker (0)
    @Override
    public final void a( com.b.a.l input, java.lang.Object $message )
        throws java.io.IOException
    {
        // The cast throws ClassCastException for any other type. Fields are set on message, the
        // object being filled, and not on this schema object.
        final com.branelia.sgqlz.uc.message2.BattleReport2 message =
            ( com.branelia.sgqlz.uc.message2.BattleReport2 ) $message;
        // The loop has no exit test of its own. Only case 0 returns, so each pass handles one
        // number and then fetches the next.
        for( int number = input.a( this );; number = input.a( this ) )
        {
            switch( number )
            {
                case 0:
                    return;
                case 10:
                    // A repeated number overwrites the earlier value: if 20 arrives as 3 and then
                    // 7, round ends as 7.
                    message.timestamp = input.c();
                    break;
                case 20:
                    message.round = input.g();
                    break;
                case 30:
                    message.wins = input.g();
                    break;
                case 40:
                    message.losses = input.g();
                    break;
                case 50:
                    message.draws = input.g();
                    break;
                case 60:
                    message.ranking = input.g();
                    break;
                case 70:
                    message.duration = input.c();
                    break;
                case 80:
                    message.startedAt = input.c();
                    break;
                case 90:
                    message.mode = input.g();
                    break;
                case 200:
                    message.reward = input.g();
                    break;
                case 210:
                    message.bonus = input.g();
                    break;
                case 220:
                    // Passes the current value in, so a second 220 hands input.a the object stored
                    // by the first, and the result replaces the field.
                    message.attacker = input.a( message.attacker, com.branelia.sgqlz.uc.message2.TimedReward.schema() );
                    break;
                case 230:
                    message.defender = input.a( message.defender, com.branelia.sgqlz.uc.message2.TimedReward.schema() );
                    break;
                case 240:
                    // The list is created only when the first 240 arrives, so a report with no
                    // entries keeps records null. Three 240 entries give a list of three in
                    // arrival order.
                    if( message.records == null )
                    {
                        message.records = new java.util.ArrayList();
                    }
                    // Passes null rather than an existing object, so each 240 becomes a separate
                    // list element.
                    message.records.add( ( com.branelia.sgqlz.uc.message2.RewardInfo ) input.a( null, com.branelia.sgqlz.uc.message2.RewardInfo.getDefaultInstance() ) );
                    break;
                default:
                    // Numbers not listed here, such as 25 or 100, go to input.a(number, this) and
                    // leave every field of message untouched in this method.
                    input.a( number, this );
            }
        }
    }

    // Writes every field that is set
    @Override
    public final void a( com.b.a.p output, java.lang.Object $message )
        throws java.io.IOException
    {
        final com.branelia.sgqlz.uc.message2.BattleReport2 message =
            ( com.branelia.sgqlz.uc.message2.BattleReport2 ) $message;
        // Each null check keeps unset fields out of the output. A report with only round set to 5
        // writes just number 20, and reading that back leaves the other fields null.
        if( message.timestamp != null )
        {
            // Long fields are unboxed with longValue() and go to output.b, while Integer fields go
            // to output.c.
            output.b( 10, message.timestamp.longValue(), false );
        }

        if( message.round != null )
        {
            output.c( 20, message.round, false );
        }

        if( message.wins != null )
        {
            output.c( 30, message.wins, false );
        }

        if( message.losses != null )
        {
            output.c( 40, message.losses, false );
        }

        if( message.draws != null )
        {
            output.c( 50, message.draws, false );
        }

        if( message.ranking != null )
        {
            output.c( 60, message.ranking, false );
        }

        if( message.duration != null )
        {
            output.b( 70, message.duration.longValue(), false );
        }

        if( message.startedAt != null )
        {
            output.b( 80, message.startedAt.longValue(), false );
        }

        if( message.mode != null )
        {
            output.c( 90, message.mode, false );
        }

        if( message.reward != null )
        {
            output.c( 200, message.reward, false );
        }

        if( message.bonus != null )
        {
            output.c( 210, message.bonus, false );
        }

        if( message.attacker != null )
        {
            output.a( 220, message.attacker, com.branelia.sgqlz.uc.message2.TimedReward.schema(), false );
        }

        if( message.defender != null )
        {
            output.a( 230, message.defender, com.branelia.sgqlz.uc.message2.TimedReward.schema(), false );
        }

        if( message.records != null )
        {
            // Every element is written under the same number 240, and null elements are skipped,
            // so a list of [a, null, b] reads back as two entries. The last argument is true here
            // but false for the single fields.
            for( final com.branelia.sgqlz.uc.message2.RewardInfo record : ( java.util.List<com.branelia.sgqlz.uc.message2.RewardInfo> ) message.records )
            {
                if( record != null )
                {
                    output.a( 240, record, com.branelia.sgqlz.uc.message2.RewardInfo.getDefaultInstance(), true );
                }
            }
        }

    }

    // No required fields
    @Override
    public final boolean a( java.lang.Object message )
    {
        // Gives true for any argument, null included, without looking at it.
        return true;
    }

    // Creates an empty message
    @Override
    public final java.lang.Object b()
    {
        // Returns a fresh, all-null object on each call, unlike c(), which returns the shared
        // INSTANCE.
        return new com.branelia.sgqlz.uc.message2.BattleReport2();
    }

    // Schema of this message
    @Override
    public final com.b.a.v c()
    {
        return com.branelia.sgqlz.uc.message2.BattleReport2.INSTANCE;
    }

    static final com.branelia.sgqlz.uc.message2.BattleReport2 INSTANCE = new com.branelia.sgqlz.uc.message2.BattleReport2();

    private Long timestamp;
    private Integer round;
    private Integer wins;
    private Integer losses;
    private Integer draws;
    private Integer ranking;
    private Long duration;
    private Long startedAt;
    private Integer mode;
    private Integer reward;
    private Integer bonus;
    private TimedReward attacker;
    private TimedReward defender;
    private java.util.List records;

    public final Long getTimestamp()
    {
        // Null and a stored 0 both come back as 0, so this getter cannot tell an unset timestamp
        // from a zero one.
        return timestamp == null ? ( Long ) 0L : timestamp;
    }

    public final Integer getRound()
    {
        return round == null ? ( Integer ) 0 : round;
    }

    public final Integer getWins()
    {
        return wins == null ? ( Integer ) 0 : wins;
    }

    public final Integer getLosses()
    {
        return losses == null ? ( Integer ) 0 : losses;
    }

    public final Integer getDraws()
    {
        return draws == null ? ( Integer ) 0 : draws;
    }

    public final Integer getRanking()
    {
        return ranking == null ? ( Integer ) 0 : ranking;
    }

    public final Long getStartedAt()
    {
        return startedAt == null ? ( Long ) 0L : startedAt;
    }

    public final Integer getReward()
    {
        return reward == null ? ( Integer ) 0 : reward;
    }

    public final Integer getBonus()
    {
        return bonus == null ? ( Integer ) 0 : bonus;
    }

    public final boolean hasAttacker()
    {
        // This is the only way to tell whether number 220 was set, since its getter never returns
        // null.
        return attacker != null;
    }

    public final TimedReward getAttacker()
    {
        // When the field is unset, a new TimedReward is built on each call and never stored.
        // Changes to the returned object are lost, and two calls return different objects.
        return attacker == null ? new TimedReward() : attacker;
    }

    public final boolean hasDefender()
    {
        return defender != null;
    }

    public final TimedReward getDefender()
    {
        return defender == null ? new TimedReward() : defender;
    }

    public final java.util.List getRecords()
    {
        // The empty ArrayList given for a null list is not stored, so adding to it does not change
        // this report. Once entries have been read, the live list is returned.
        return records == null ? ( java.util.List ) new java.util.ArrayList() : records;
    }

    @Override
    public final void readExternal( java.io.ObjectInput input )
        throws java.io.IOException
    {
        // Java serialization calls this on an instance made with the implicit no-argument
        // constructor. This object is passed in both argument positions of com.b.a.h.a.
        com.b.a.h.a( input, this, this );
    }

    @Override
    public final void writeExternal( java.io.ObjectOutput output )
        throws java.io.IOException
    {
        // Uses the same call shape as readExternal on the output side, so the two must stay
        // matched.
        com.b.a.h.a( output, this, this );
    }

}
