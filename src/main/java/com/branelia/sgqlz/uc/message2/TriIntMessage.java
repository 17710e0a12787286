/*
 * Carries three optional Integer values under numbers 10, 20 and 30, with chained setters to build
 * it and getters that give 0 when a value is unset. The shared INSTANCE reads numbers until 0
 * arrives, assigning the matching field, and writes only the non-null fields in that order.
 */
package com.branelia.sgqlz.uc.message2;

public final class TriIntMessage implements com.b.a.o, com.b.a.v, java.io.Externalizable
{

    public static com.b.a.v schema()
    {
        return TriIntMessage.INSTANCE;
    }

    // Full message name
    @Override
    public final java.lang.String a()
    {
        return com.branelia.sgqlz.uc.message2.TriIntMessage.class.getName();
    }

    // Reads fields until the end marker (0)
    @Override
    public final void a( com.b.a.l input, java.lang.Object $message )
        throws java.io.IOException
    {
        // The cast must succeed. The fields filled are those of the passed message.
        final com.branelia.sgqlz.uc.message2.TriIntMessage message = ( com.branelia.sgqlz.uc.message2.TriIntMessage ) $message;
        // If the input yields 20 and then 0, only second is set, and first and third stay null.
        for( int number = input.a( this );; number = input.a( this ) )
        {
            switch( number )
            {
                case 0:
                    return;
                case 10:
                    message.first = input.g();
                    break;
                case 20:
                    message.second = input.g();
                    break;
                case 30:
                    message.third = input.g();
                    break;
                default:
                    // Any other number, such as 40, goes to input.a(number, this), and no field
                    // changes.
                    input.a( number, this );
            }
        }
    }

    // Writes every field that is set
    @Override
    public final void a( com.b.a.p output, java.lang.Object $message )
        throws java.io.IOException
    {
        final com.branelia.sgqlz.uc.message2.TriIntMessage message = ( com.branelia.sgqlz.uc.message2.TriIntMessage ) $message;
        // A message with only third set to 9 writes number 30 alone.
        if( message.first != null )
        {
            output.c( 10, message.first, false );
        }

        if( message.second != null )
        {
            output.c( 20, message.second, false );
        }

        if( message.third != null )
        {
            output.c( 30, message.third, false );
        }

    }

    // No required fields
    @Override
    public final boolean a( java.lang.Object message )
    {
        // Returns true for every argument.
        return true;
    }

    // Creates an empty message
    @Override
    public final java.lang.Object b()
    {
        // Creates a fresh empty message on each call, separate from INSTANCE.
        return new com.branelia.sgqlz.uc.message2.TriIntMessage();
    }

    // Schema of this message
    @Override
    public final com.b.a.v c()
    {
        return com.branelia.sgqlz.uc.message2.TriIntMessage.INSTANCE;
    }

    static final com.branelia.sgqlz.uc.message2.TriIntMessage INSTANCE = new com.branelia.sgqlz.uc.message2.TriIntMessage();

    private Integer first;
    private Integer second;
    private Integer third;

    public final Integer getFirst()
    {
        // Unset and zero both read as 0 here.
        return first == null ? ( Integer ) 0 : first;
    }

    public final Integer getSecond()
    {
        return second == null ? ( Integer ) 0 : second;
    }

    public final Integer getThird()
    {
        return third == null ? ( Integer ) 0 : third;
    }

    /**
     * Returns this for chaining, as in new TriIntMessage().setFirst(1).setThird(3). Passing null
     * clears the field, so it is skipped on write.
     */
    public final TriIntMessage setFirst( Integer first )
    {
        this.first = first;
        return this;
    }

    public final TriIntMessage setSecond( Integer second )
    {
        this.second = second;
        return this;
    }

    public final TriIntMessage setThird( Integer third )
    {
        this.third = third;
        return this;
    }

    @Override
    public final void readExternal( java.io.ObjectInput input )
        throws java.io.IOException
    {
        // Called by Java serialization on an instance made with the no-argument constructor. This
        // object goes in both argument positions.
        com.b.a.h.a( input, this, this );
    }

    @Override
    public final void writeExternal( java.io.ObjectOutput output )
        throws java.io.IOException
    {
        com.b.a.h.a( output, this, this );
    }

}
