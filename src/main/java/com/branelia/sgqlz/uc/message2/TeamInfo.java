/*
 * Holds team data: one Long timestamp, several Integer counters, a nested ItemList and a repeated
 * list of TimedReward entries. The shared INSTANCE reads numbers until 0 arrives. It fills single
 * fields by assignment, fills the nested detail by passing its current value to input.a, and fills
 * items by appending. It writes non-null fields in ascending number order, repeating number 130
 * once for each non-null list element. Getters replace null with 0, 0L, an empty list or a new
 * ItemList, and hasDetail and hasItems report whether those two were set.
 */
package com.branelia.sgqlz.uc.message2;

public final class TeamInfo implements com.b.a.o, com.b.a.v, java.io.Externalizable
{

    public static com.b.a.v schema()
    {
        return TeamInfo.INSTANCE;
    }

    // Full message name
    @Override
    public final java.lang.String a()
    {
        return com.branelia.sgqlz.uc.message2.TeamInfo.class.getName();
    }

    // Reads fields until the end marker (0)
    @Override
    public final void a( com.b.a.l input, java.lang.Object $message )
        throws java.io.IOException
    {
        // The cast fails for other types. Fields are set on the passed message, not on the schema.
        final com.branelia.sgqlz.uc.message2.TeamInfo message = ( com.branelia.sgqlz.uc.message2.TeamInfo ) $message;
        for( int number = input.a( this );; number = input.a( this ) )
        {
            switch( number )
            {
                case 0:
                    return;
                case 10:
                    message.createdAt = input.c();
                    break;
                case 20:
                    message.level = input.g();
                    break;
                case 30:
                    message.rank = input.g();
                    break;
                case 40:
                    // The existing detail is handed over, so a second 40 gives input.a the object
                    // from the first, and the returned object replaces the field.
                    message.detail = input.a( message.detail, com.branelia.sgqlz.uc.message2.ItemList.schema() );
                    break;
                case 70:
                    message.score = input.g();
                    break;
                case 80:
                    message.cost = input.g();
                    break;
                case 90:
                    message.power = input.g();
                    break;
                case 100:
                    message.count = input.g();
                    break;
                case 130:
                    // The list is created on the first 130 only, so a team with no entries keeps
                    // items null, which hasItems reports as false.
                    if( message.items == null )
                    {
                        message.items = new java.util.ArrayList();
                    }
                    // Passing null makes each 130 its own element: two 130 entries give a
                    // two-element list in arrival order.
                    message.items.add( ( com.branelia.sgqlz.uc.message2.TimedReward ) input.a( null, com.branelia.sgqlz.uc.message2.TimedReward.schema() ) );
                    break;
                case 140:
                    message.gold = input.g();
                    break;
                case 150:
                    message.gems = input.g();
                    break;
                default:
                    // Numbers not listed here, such as 50 or 110, go to input.a(number, this) and
                    // set nothing.
                    input.a( number, this );
            }
        }
    }

    // Writes every field that is set
    @Override
    public final void a( com.b.a.p output, java.lang.Object $message )
        throws java.io.IOException
    {
        final com.branelia.sgqlz.uc.message2.TeamInfo message = ( com.branelia.sgqlz.uc.message2.TeamInfo ) $message;
        if( message.createdAt != null )
        {
            output.b( 10, message.createdAt.longValue(), false );
        }

        if( message.level != null )
        {
            output.c( 20, message.level, false );
        }

        if( message.rank != null )
        {
            output.c( 30, message.rank, false );
        }

        if( message.detail != null )
        {
            // The nested message is written with ItemList.schema() and a last argument of false.
            // The list entries below use TimedReward.schema() and true.
            output.a( 40, message.detail, com.branelia.sgqlz.uc.message2.ItemList.schema(), false );
        }

        if( message.score != null )
        {
            output.c( 70, message.score, false );
        }

        if( message.cost != null )
        {
            output.c( 80, message.cost, false );
        }

        if( message.power != null )
        {
            output.c( 90, message.power, false );
        }

        if( message.count != null )
        {
            output.c( 100, message.count, false );
        }

        if( message.items != null )
        {
            // Each non-null element is written under 130 in list order, so a list [x, null, y]
            // writes two entries and reads back as two.
            for( final com.branelia.sgqlz.uc.message2.TimedReward item : ( java.util.List<com.branelia.sgqlz.uc.message2.TimedReward> ) message.items )
            {
                if( item != null )
                {
                    output.a( 130, item, com.branelia.sgqlz.uc.message2.TimedReward.schema(), true );
                }
            }
        }

        // Written after the list, which keeps the output in ascending order: 100, then 130, then
        // 140.
        if( message.gold != null )
        {
            output.c( 140, message.gold, false );
        }

        if( message.gems != null )
        {
            output.c( 150, message.gems, false );
        }

    }

    // No required fields
    @Override
    public final boolean a( java.lang.Object message )
    {
        // Returns true for any argument, without checking it.
        return true;
    }

    // Creates an empty message
    @Override
    public final java.lang.Object b()
    {
        // Each call makes a separate empty TeamInfo, not INSTANCE.
        return new com.branelia.sgqlz.uc.message2.TeamInfo();
    }

    // Schema of this message
    @Override
    public final com.b.a.v c()
    {
        return com.branelia.sgqlz.uc.message2.TeamInfo.INSTANCE;
    }

    static final com.branelia.sgqlz.uc.message2.TeamInfo INSTANCE = new com.branelia.sgqlz.uc.message2.TeamInfo();

    private Long createdAt;
    private Integer level;
    private Integer rank;
    private ItemList detail;
    private Integer score;
    private Integer cost;
    private Integer power;
    private Integer count;
    private java.util.List items;
    private Integer gold;
    private Integer gems;

    public final Long getCreatedAt()
    {
        return createdAt == null ? ( Long ) 0L : createdAt;
    }

    public final Integer getLevel()
    {
        return level == null ? ( Integer ) 0 : level;
    }

    public final Integer getRank()
    {
        return rank == null ? ( Integer ) 0 : rank;
    }

    public final boolean hasDetail()
    {
        return detail != null;
    }

    public final ItemList getDetail()
    {
        // When detail is unset, a new ItemList is made on every call and never stored, so edits to
        // it are lost. Check hasDetail first.
        return detail == null ? new ItemList() : detail;
    }

    public final Integer getScore()
    {
        return score == null ? ( Integer ) 0 : score;
    }

    public final Integer getCost()
    {
        return cost == null ? ( Integer ) 0 : cost;
    }

    public final Integer getPower()
    {
        return power == null ? ( Integer ) 0 : power;
    }

    public final Integer getCount()
    {
        return count == null ? ( Integer ) 0 : count;
    }

    public final boolean hasItems()
    {
        // Stays true once any 130 entry has been read, even if the caller later empties the live
        // list.
        return items != null;
    }

    public final java.util.List getItems()
    {
        // The substitute empty list is not stored, so adding to it leaves the team unchanged. The
        // live list is returned only once it exists.
        return items == null ? ( java.util.List ) new java.util.ArrayList() : items;
    }

    public final Integer getGold()
    {
        return gold == null ? ( Integer ) 0 : gold;
    }

    public final Integer getGems()
    {
        return gems == null ? ( Integer ) 0 : gems;
    }

    @Override
    public final void readExternal( java.io.ObjectInput input )
        throws java.io.IOException
    {
        // Java serialization creates the instance with the no-argument constructor and then calls
        // this, with this object in both positions.
        com.b.a.h.a( input, this, this );
    }

    @Override
    public final void writeExternal( java.io.ObjectOutput output )
        throws java.io.IOException
    {
        com.b.a.h.a( output, this, this );
    }

}
