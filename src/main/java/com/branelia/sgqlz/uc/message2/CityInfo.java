/*
 * Holds twelve optional values and converts them to and from a stream of numbered fields: ten
 * integer or long numbers and two nested TimedReward values. The class serves as both the message
 * and its own schema. The shared INSTANCE is returned by getDescriptor and c(), and b() makes
 * empty messages. The read method fills one field per number until the input gives 0, and the
 * write method emits only non-null fields under the same numbers. Getters turn an unset field into
 * 0 or a new empty TimedReward, and readExternal and writeExternal route Java serialization
 * through the same pair of methods.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CityInfo implements com.b.a.o, com.b.a.v, Externalizable {

    /**
     * Shared instance that getDescriptor and c() both return, so every caller gets the same schema
     * object.
     */
    static final CityInfo INSTANCE = new CityInfo();

    /**
     * Every field stays null until it is read. A null field is left out when writing, and its
     * getter reports 0 or an empty object instead.
     */
    private Integer type;
    private Integer subType;
    private Integer level;
    private Integer quality;
    private Long expireTime;
    private Long startTime;
    private Integer amount;
    private Integer cost;
    private Integer duration;
    private Integer cooldown;
    private TimedReward primary;
    private TimedReward secondary;

    public static com.b.a.v getDescriptor() { return INSTANCE; }

    @Override
    public final String a() { return CityInfo.class.getName(); }

    @Override
    public final void a(com.b.a.l input, Object object) throws IOException
    {
        CityInfo message = (CityInfo)object;

        // The next number is fetched after each case, so fields may arrive in any order. A
        // repeated number overwrites the earlier value of a scalar field.
        for(int number = input.a(this);; number = input.a(this)) 
        {
            switch(number)
            {
            case 0: // '\0'
                return;

            case 10: // '\n'
                message.type = input.g();
                break;

            case 15: // '\017'
                message.subType = input.g();
                break;

            case 20: // '\024'
                message.level = input.g();
                break;

            case 25: // '\031'
                message.quality = input.g();
                break;

            case 30: // '\036'
                // Both time fields are read with input.c() and written with output.b, while the
                // int fields pair input.g() with output.c. A field's read call and write call must
                // stay matched.
                message.expireTime = input.c();
                break;

            case 40: // '('
                message.startTime = input.c();
                break;

            case 50: // '2'
                message.amount = input.g();
                break;

            case 60: // '<'
                message.cost = input.g();
                break;

            case 70: // 'F'
                message.duration = input.g();
                break;

            case 80: // 'P'
                message.cooldown = input.g();
                break;

            case 90: // 'Z'
                // Passes the current value (null on the first occurrence) together with
                // TimedReward's schema, and stores whatever the input returns.
                message.primary = input.a(message.primary, TimedReward.schema());
                break;

            case 100: // 'd'
                message.secondary = input.a(message.secondary, TimedReward.schema());
                break;

            default:
                // Any number not listed, such as 35, is handed back to the input with this object
                // and is not stored in any field.
                input.a(number, this);
                break;
            }
        }

    }

    @Override
    public final void a(com.b.a.p output, Object object) throws IOException
    {
        CityInfo message = (CityInfo)object;
        if(message.type != null)
            output.c(10, message.type, false);
        if(message.subType != null)
            output.c(15, message.subType, false);
        if(message.level != null)
            output.c(20, message.level, false);
        if(message.quality != null)
            output.c(25, message.quality, false);
        if(message.expireTime != null)
            output.b(30, message.expireTime.longValue(), false);
        if(message.startTime != null)
            output.b(40, message.startTime.longValue(), false);
        if(message.amount != null)
            output.c(50, message.amount, false);
        if(message.cost != null)
            output.c(60, message.cost, false);
        if(message.duration != null)
            output.c(70, message.duration, false);
        if(message.cooldown != null)
            output.c(80, message.cooldown, false);
        if(message.primary != null)
            output.a(90, message.primary, TimedReward.schema(), false);
        if(message.secondary != null)
            output.a(100, message.secondary, TimedReward.schema(), false);
    }

    @Override
    public final boolean a(Object object)
    {
        return true;
    }

    @Override
    public final Object b()
    {
        return new CityInfo();
    }

    @Override
    public final com.b.a.v c()
    {
        return INSTANCE;
    }

    public final Integer getType()
    {
        return type != null ? type.intValue() : Integer.valueOf(0);
    }

    public final Integer getSubType()
    {
        return subType != null ? subType.intValue() : Integer.valueOf(0);
    }

    public final Integer getLevel()
    {
        return level != null ? level.intValue() : Integer.valueOf(0);
    }

    public final Integer getQuality()
    {
        return quality != null ? quality.intValue() : Integer.valueOf(0);
    }

    public final Long getExpireTime()
    {
        return expireTime != null ? expireTime.longValue() : Long.valueOf(0L);
    }

    public final Long getStartTime()
    {
        return startTime != null ? startTime.longValue() : Long.valueOf(0L);
    }

    public final Integer getAmount()
    {
        return amount != null ? amount.intValue() : Integer.valueOf(0);
    }

    public final Integer getCost()
    {
        return cost != null ? cost.intValue() : Integer.valueOf(0);
    }

    public final Integer getDuration()
    {
        return duration != null ? duration.intValue() : Integer.valueOf(0);
    }

    public final Integer getCooldown()
    {
        return cooldown != null ? cooldown.intValue() : Integer.valueOf(0);
    }

    public final TimedReward getPrimary()
    {
        return primary != null ? primary : new TimedReward();
    }

    public final TimedReward getSecondary()
    {
        return secondary != null ? secondary : new TimedReward();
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
