/*
 * Holds configuration values, eleven Integer fields and one String, that can be built with chained
 * setters and converted to and from a numbered-field stream. The shared INSTANCE serves as the
 * schema. Its read loop assigns fields by number until 0 arrives, and its write pass emits only
 * non-null fields in ascending order. Setters store the given value unchanged and return this, so
 * passing null clears a field and leaves it out of the next write.
 */
package com.branelia.sgqlz.uc.message2;

public final class ServerConfig implements com.b.a.o, com.b.a.v, java.io.Externalizable
{

    public static com.b.a.v schema()
    {
        return INSTANCE;
    }

    // Full message name
    @Override
    public final java.lang.String a()
    {
        return ServerConfig.class.getName();
    }

    // Reads fields until the end marker (0)
    @Override
    public final void a( com.b.a.l input,
        java.lang.Object $message )
        throws java.io.IOException
    {
        // Fails with ClassCastException for anything that is not a ServerConfig. The fields set
        // belong to the passed message.
        final ServerConfig message = (ServerConfig) $message;
        // The loop continues until input.a(this) yields 0, and each other number is handled in one
        // pass.
        for ( int number = input.a( this );; number = input.a( this ) )
        {
            switch ( number )
            {
                case 0:
                    return;
                case 10:
                    message.width = input.g();
                    break;
                case 20:
                    message.height = input.g();
                    break;
                case 30:
                    // title is the only String field and is read with input.i(); the rest use
                    // input.g().
                    message.title = input.i();
                    break;
                case 40:
                    message.depth = input.g();
                    break;
                case 50:
                    message.opacity = input.g();
                    break;
                case 60:
                    message.color = input.g();
                    break;
                case 70:
                    message.volume = input.g();
                    break;
                case 80:
                    message.speed = input.g();
                    break;
                // The numbers skip 90, so a 90 goes to the default branch like any other unlisted
                // number.
                case 100:
                    message.limit = input.g();
                    break;
                case 110:
                    message.timeout = input.g();
                    break;
                case 120:
                    message.retries = input.g();
                    break;
                case 130:
                    message.maxLevel = input.g();
                    break;
                default:
                    // Unknown numbers go to input.a(number, this) and change no field here.
                    input.a( number, this );
            }
        }
    }

    // Writes every field that is set
    @Override
    public final void a( com.b.a.p output,
        java.lang.Object $message )
        throws java.io.IOException
    {
        final ServerConfig message = (ServerConfig) $message;
        // Only non-null fields are written: a config with only setWidth(800) applied writes number
        // 10 and nothing else.
        if ( message.width != null )
        {
            // Unboxes with intValue(), which runs only after the null check above, since unboxing
            // null throws NullPointerException.
            output.c( 10, message.width.intValue(), false );
        }

        if ( message.height != null )
        {
            output.c( 20, message.height.intValue(), false );
        }

        if ( message.title != null )
        {
            // The String goes through output.a, unlike the int fields.
            output.a( 30, message.title, false );
        }

        if ( message.depth != null )
        {
            output.c( 40, message.depth.intValue(), false );
        }

        if ( message.opacity != null )
        {
            output.c( 50, message.opacity.intValue(), false );
        }

        if ( message.color != null )
        {
            output.c( 60, message.color.intValue(), false );
        }

        if ( message.volume != null )
        {
            output.c( 70, message.volume.intValue(), false );
        }

        if ( message.speed != null )
        {
            output.c( 80, message.speed.intValue(), false );
        }

        if ( message.limit != null )
        {
            output.c( 100, message.limit.intValue(), false );
        }

        if ( message.timeout != null )
        {
            output.c( 110, message.timeout.intValue(), false );
        }

        if ( message.retries != null )
        {
            output.c( 120, message.retries.intValue(), false );
        }

        if ( message.maxLevel != null )
        {
            output.c( 130, message.maxLevel.intValue(), false );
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
        // Creates a new, all-null config on each call; calling setters on it does not touch
        // INSTANCE.
        return new ServerConfig();
    }

    // Schema of this message
    @Override
    public final com.b.a.v c()
    {
        return INSTANCE;
    }

    /**
     * Shared by schema() and c(). It has setters like any instance, and values set on it stay on
     * this one shared object.
     */
    static final ServerConfig INSTANCE = new ServerConfig();

    private Integer width;
    private Integer height;
    private String title;
    private Integer depth;
    private Integer opacity;
    private Integer color;
    private Integer volume;
    private Integer speed;
    private Integer limit;
    private Integer timeout;
    private Integer retries;
    private Integer maxLevel;

    /**
     * Returns this so calls chain, as in new ServerConfig().setWidth(800).setHeight(600). Passing
     * null makes the field unset again.
     */
    public final ServerConfig setWidth( Integer width )
    {
        this.width = width;
        return this;
    }

    public final Integer getWidth()
    {
        // Unset reads as 0, the same as an explicit 0, though only an explicit 0 is written out.
        return width == null ? (Integer) 0 : width;
    }

    public final ServerConfig setHeight( Integer height )
    {
        this.height = height;
        return this;
    }

    public final Integer getHeight()
    {
        return height == null ? (Integer) 0 : height;
    }

    public final ServerConfig setTitle( String title )
    {
        this.title = title;
        return this;
    }

    public final String getTitle()
    {
        // An unset title reads as an empty string, but a title set to an empty string is still
        // written, since only null is skipped.
        return title == null ? "" : title;
    }

    public final ServerConfig setDepth( Integer depth )
    {
        this.depth = depth;
        return this;
    }

    public final Integer getDepth()
    {
        return depth == null ? (Integer) 0 : depth;
    }

    public final ServerConfig setOpacity( Integer opacity )
    {
        this.opacity = opacity;
        return this;
    }

    public final Integer getOpacity()
    {
        return opacity == null ? (Integer) 0 : opacity;
    }

    public final ServerConfig setColor( Integer color )
    {
        this.color = color;
        return this;
    }

    public final Integer getColor()
    {
        return color == null ? (Integer) 0 : color;
    }

    public final ServerConfig setVolume( Integer volume )
    {
        this.volume = volume;
        return this;
    }

    public final Integer getVolume()
    {
        return volume == null ? (Integer) 0 : volume;
    }

    public final ServerConfig setSpeed( Integer speed )
    {
        this.speed = speed;
        return this;
    }

    public final Integer getSpeed()
    {
        return speed == null ? (Integer) 0 : speed;
    }

    public final ServerConfig setLimit( Integer limit )
    {
        this.limit = limit;
        return this;
    }

    public final Integer getLimit()
    {
        return limit == null ? (Integer) 0 : limit;
    }

    public final ServerConfig setTimeout( Integer timeout )
    {
        this.timeout = timeout;
        return this;
    }

    public final Integer getTimeout()
    {
        return timeout == null ? (Integer) 0 : timeout;
    }

    public final ServerConfig setRetries( Integer retries )
    {
        this.retries = retries;
        return this;
    }

    public final Integer getRetries()
    {
        return retries == null ? (Integer) 0 : retries;
    }

    public final ServerConfig setMaxLevel( Integer maxLevel )
    {
        this.maxLevel = maxLevel;
        return this;
    }

    public final Integer getMaxLevel()
    {
        return maxLevel == null ? (Integer) 0 : maxLevel;
    }

    @Override
    public final void readExternal( java.io.ObjectInput input )
        throws java.io.IOException
    {
        // Java serialization makes the instance with the no-argument constructor and then calls
        // this, passing this object in both positions.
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
