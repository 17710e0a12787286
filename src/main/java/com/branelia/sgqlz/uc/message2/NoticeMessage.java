/*
 * Holds a short notice with five Integer fields and one String field, read from and written to a
 * numbered-field stream by the class's own shared INSTANCE. Reading assigns fields for numbers 10,
 * 20, 30, 40, 50 and 110 until 0 arrives. Writing emits the non-null fields in that same order.
 * Getters give 0 or an empty string in place of null.
 */
package com.branelia.sgqlz.uc.message2;

public final class NoticeMessage implements com.b.a.o, com.b.a.v, java.io.Externalizable
{

    public static com.b.a.v schema()
    {
        return NoticeMessage.INSTANCE;
    }

    // Full message name
    @Override
    public final java.lang.String a()
    {
        return com.branelia.sgqlz.uc.message2.NoticeMessage.class.getName();
    }

    // Reads fields until the end marker (0)
    @Override
    public final void a( com.b.a.l input, java.lang.Object $message )
        throws java.io.IOException
    {
        // The cast requires a NoticeMessage. Fields are filled on the passed object, not on the
        // schema instance running this method.
        final com.branelia.sgqlz.uc.message2.NoticeMessage message =
            ( com.branelia.sgqlz.uc.message2.NoticeMessage ) $message;
        // Only case 0 ends the loop; every other number is handled and then the next one is
        // fetched.
        for( int number = input.a( this );; number = input.a( this ) )
        {
            switch( number )
            {
                case 0:
                    return;
                case 10:
                    // If a number repeats, the later value replaces the earlier: 10 arriving as 1
                    // and then 4 leaves kind as 4.
                    message.kind = input.g();
                    break;
                case 20:
                    // text is the only String field here and is read with input.i(), unlike the
                    // Integer fields, which use input.g().
                    message.text = input.i();
                    break;
                case 30:
                    message.pos = input.g();
                    break;
                case 40:
                    message.size = input.g();
                    break;
                case 50:
                    message.flags = input.g();
                    break;
                // Numbers jump from 50 to 110, so anything in between, such as 60, falls to the
                // default branch and sets nothing.
                case 110:
                    message.extra = input.g();
                    break;
                default:
                    input.a( number, this );
            }
        }
    }

    // Writes every field that is set
    @Override
    public final void a( com.b.a.p output, java.lang.Object $message )
        throws java.io.IOException
    {
        final com.branelia.sgqlz.uc.message2.NoticeMessage message =
            ( com.branelia.sgqlz.uc.message2.NoticeMessage ) $message;
        // Only non-null fields are written: a notice with just kind set to 2 writes number 10
        // alone.
        if( message.kind != null )
        {
            output.c( 10, message.kind, false );
        }

        if( message.text != null )
        {
            // The String field goes through output.a, while the Integer fields use output.c.
            output.a( 20, message.text, false );
        }

        if( message.pos != null )
        {
            output.c( 30, message.pos, false );
        }

        if( message.size != null )
        {
            output.c( 40, message.size, false );
        }

        if( message.flags != null )
        {
            output.c( 50, message.flags, false );
        }

        if( message.extra != null )
        {
            output.c( 110, message.extra, false );
        }

    }

    // No required fields
    @Override
    public final boolean a( java.lang.Object message )
    {
        // Returns true for any argument without inspecting it.
        return true;
    }

    // Creates an empty message
    @Override
    public final java.lang.Object b()
    {
        // Creates a new all-null NoticeMessage on each call, separate from INSTANCE.
        return new com.branelia.sgqlz.uc.message2.NoticeMessage();
    }

    // Schema of this message
    @Override
    public final com.b.a.v c()
    {
        return com.branelia.sgqlz.uc.message2.NoticeMessage.INSTANCE;
    }

    static final com.branelia.sgqlz.uc.message2.NoticeMessage INSTANCE = new com.branelia.sgqlz.uc.message2.NoticeMessage();

    private Integer kind;
    private String text;
    private Integer pos;
    private Integer size;
    private Integer flags;
    private Integer extra;

    public final Integer getKind()
    {
        return kind == null ? ( Integer ) 0 : kind;
    }

    public final String getText()
    {
        // Null becomes an empty string, so callers never receive null from this getter.
        return text == null ? "" : text;
    }

    public final Integer getPos()
    {
        return pos == null ? ( Integer ) 0 : pos;
    }

    public final Integer getSize()
    {
        return size == null ? ( Integer ) 0 : size;
    }

    public final Integer getFlags()
    {
        return flags == null ? ( Integer ) 0 : flags;
    }

    public final Integer getExtra()
    {
        return extra == null ? ( Integer ) 0 : extra;
    }

    @Override
    public final void readExternal( java.io.ObjectInput input )
        throws java.io.IOException
    {
        // Java serialization builds the object with the no-argument constructor before calling
        // this. This object is then given in both argument positions.
        com.b.a.h.a( input, this, this );
    }

    @Override
    public final void writeExternal( java.io.ObjectOutput output )
        throws java.io.IOException
    {
        com.b.a.h.a( output, this, this );
    }

}
