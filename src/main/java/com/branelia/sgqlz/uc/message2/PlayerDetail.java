/*
 * Holds a long id, twelve integer values, a nested FormationInfo and three lists of other
 * messages, and converts them to and from numbered fields. The class serves as its own schema
 * through the shared INSTANCE. Reading loops over numbers from the input until 0: it assigns the
 * scalars and the nested value, and appends one list element for each occurrence of 200, 210 or
 * 220. Writing goes in ascending number order and leaves out null fields and null list elements.
 * Getters return 0, a new FormationInfo or a new empty list for anything unset.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerDetail implements com.b.a.o, com.b.a.v, Externalizable {

    /**
     * Shared instance that getDescriptor and c() both return, so every caller gets the same schema
     * object.
     */
    static final PlayerDetail INSTANCE = new PlayerDetail();

    /**
     * Scalars use numbers 10 to 105, stats uses 180 and the lists use 200 to 220. The spacing is
     * uneven, so a new field must take an unused number on both the read side and the write side.
     */
    private Long id;
    private Integer level;
    private Integer exp;
    private Integer hp;
    private Integer mp;
    private Integer attack;
    private Integer defense;
    private Integer speed;
    private Integer critRate;
    private Integer dodgeRate;
    private Integer hitRate;
    private Integer resistance;
    private Integer luck;
    private FormationInfo stats;
    private List<StatsMessage2> skillsA;
    private List<HonorRankInfo> skillsB;
    private List<OptionalItemMessage> skillsC;

    public static com.b.a.v getDescriptor() { return INSTANCE; }

    @Override
    public final String a() { return PlayerDetail.class.getName(); }

    @Override
    public final void a(com.b.a.l input, Object object) throws IOException
    {
        PlayerDetail message = (PlayerDetail)object;

        // The next number is fetched after each case, so fields may come in any order. A repeated
        // scalar number overwrites the earlier value.
        for(int number = input.a(this);; number = input.a(this)) 
        {
            switch(number)
            {
            case 0: // '\0'
                return;

            case 10: // '\n'
                // The id is the only long here. It is read with input.c() and written with
                // output.b, while the int fields pair input.g() with output.c.
                message.id = input.c();
                break;

            case 20: // '\024'
                message.level = input.g();
                break;

            case 30: // '\036'
                message.exp = input.g();
                break;

            case 40: // '('
                message.hp = input.g();
                break;

            case 50: // '2'
                message.mp = input.g();
                break;

            case 60: // '<'
                message.attack = input.g();
                break;

            case 70: // 'F'
                message.defense = input.g();
                break;

            case 80: // 'P'
                message.speed = input.g();
                break;

            case 85: // 'U'
                // Numbers 85, 95 and 105 sit between the tens. No case covers anything from 106 to
                // 179, so such numbers reach the default branch.
                message.critRate = input.g();
                break;

            case 90: // 'Z'
                message.dodgeRate = input.g();
                break;

            case 95: // '_'
                message.hitRate = input.g();
                break;

            case 100: // 'd'
                message.resistance = input.g();
                break;

            case 105: // 'i'
                message.luck = input.g();
                break;

            case 180: // '\264'
                // Passes the current stats value (null on the first occurrence) with
                // FormationInfo's schema, and keeps what the input returns.
                message.stats = input.a(message.stats, FormationInfo.schema());
                break;

            case 200: // '\310'
                // Each list is created only on its first element. The three lists use different
                // accessors (getDefaultInstance, schema and getInstance), and the writer must use
                // the same one for each number.
                if(message.skillsA == null)
                    message.skillsA = new ArrayList();
                // Passing null makes every occurrence of 200 produce a separate element, appended
                // in input order.
                message.skillsA.add((StatsMessage2)input.a(null, StatsMessage2.getDefaultInstance()));
                break;

            case 210: // '\322'
                if(message.skillsB == null)
                    message.skillsB = new ArrayList();
                message.skillsB.add((HonorRankInfo)input.a(null, HonorRankInfo.schema()));
                break;

            case 220: // '\334'
                if(message.skillsC == null)
                    message.skillsC = new ArrayList();
                message.skillsC.add((OptionalItemMessage)input.a(null, OptionalItemMessage.getInstance()));
                break;

            default:
                // Unknown numbers, such as 110, go back to the input with this object and are not
                // stored.
                input.a(number, this);
                break;
            }
        }

    }

    @Override
    public final void a(com.b.a.p output, Object object) throws IOException
    {
        PlayerDetail message = (PlayerDetail)object;
        if(message.id != null)
            output.b(10, message.id.longValue(), false);
        if(message.level != null)
            output.c(20, message.level, false);
        if(message.exp != null)
            output.c(30, message.exp, false);
        if(message.hp != null)
            output.c(40, message.hp, false);
        if(message.mp != null)
            output.c(50, message.mp, false);
        if(message.attack != null)
            output.c(60, message.attack, false);
        if(message.defense != null)
            output.c(70, message.defense, false);
        if(message.speed != null)
            output.c(80, message.speed, false);
        if(message.critRate != null)
            output.c(85, message.critRate, false);
        if(message.dodgeRate != null)
            output.c(90, message.dodgeRate, false);
        if(message.hitRate != null)
            output.c(95, message.hitRate, false);
        if(message.resistance != null)
            output.c(100, message.resistance, false);
        if(message.luck != null)
            output.c(105, message.luck, false);
        if(message.stats != null)
            output.a(180, message.stats, FormationInfo.schema(), false);
        if(message.skillsA != null)
        {
            for(Iterator<StatsMessage2> iterator = message.skillsA.iterator(); iterator.hasNext();)
            {
                StatsMessage2 elemValue = iterator.next();
                // Null elements are skipped, so a list holding nulls writes fewer entries than it
                // contains.
                if(elemValue != null)
                    output.a(200, elemValue, StatsMessage2.getDefaultInstance(), true);
            }

        }
        if(message.skillsB != null)
        {
            for(Iterator<HonorRankInfo> iterator = message.skillsB.iterator(); iterator.hasNext();)
            {
                HonorRankInfo elemValue = iterator.next();
                if(elemValue != null)
                    output.a(210, elemValue, HonorRankInfo.schema(), true);
            }

        }
        if(message.skillsC != null)
        {
            for(Iterator<OptionalItemMessage> iterator = message.skillsC.iterator(); iterator.hasNext();)
            {
                OptionalItemMessage elemValue = iterator.next();
                if(elemValue != null)
                    output.a(220, elemValue, OptionalItemMessage.getInstance(), true);
            }

        }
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
        // Creates the empty message that the read method then fills.
        return new PlayerDetail();
    }

    @Override
    public final com.b.a.v c()
    {
        return INSTANCE;
    }

    public final Long getId()
    {
        // An unset id reads as 0L, the same as an explicit zero.
        return id != null ? id.longValue() : Long.valueOf(0L);
    }

    public final Integer getLevel()
    {
        return level != null ? level.intValue() : Integer.valueOf(0);
    }

    public final Integer getExp()
    {
        return exp != null ? exp.intValue() : Integer.valueOf(0);
    }

    public final Integer getHp()
    {
        return hp != null ? hp.intValue() : Integer.valueOf(0);
    }

    public final Integer getMp()
    {
        return mp != null ? mp.intValue() : Integer.valueOf(0);
    }

    public final Integer getAttack()
    {
        return attack != null ? attack.intValue() : Integer.valueOf(0);
    }

    public final Integer getDefense()
    {
        return defense != null ? defense.intValue() : Integer.valueOf(0);
    }

    public final Integer getSpeed()
    {
        return speed != null ? speed.intValue() : Integer.valueOf(0);
    }

    public final Integer getCritRate()
    {
        return critRate != null ? critRate.intValue() : Integer.valueOf(0);
    }

    public final Integer getDodgeRate()
    {
        return dodgeRate != null ? dodgeRate.intValue() : Integer.valueOf(0);
    }

    public final Integer getHitRate()
    {
        return hitRate != null ? hitRate.intValue() : Integer.valueOf(0);
    }

    public final Integer getResistance()
    {
        return resistance != null ? resistance.intValue() : Integer.valueOf(0);
    }

    public final Integer getLuck()
    {
        return luck != null ? luck.intValue() : Integer.valueOf(0);
    }

    public final FormationInfo getStats()
    {
        // When unset, returns a new FormationInfo on each call without storing it, so edits to it
        // are lost.
        return stats != null ? stats : new FormationInfo();
    }

    public final boolean hasSkillsA()
    {
        // Reports whether at least one 200 element was read, since the list exists only after
        // that. getSkillsA cannot show this because it never returns null.
        return skillsA != null;
    }

    public final List<StatsMessage2> getSkillsA()
    {
        // The fallback list is not stored, so elements added to it are never written.
        return skillsA != null ? skillsA : new ArrayList();
    }

    public final boolean hasSkillsB()
    {
        return skillsB != null;
    }

    public final List<HonorRankInfo> getSkillsB()
    {
        return skillsB != null ? skillsB : new ArrayList();
    }

    public final boolean hasSkillsC()
    {
        return skillsC != null;
    }

    public final List<OptionalItemMessage> getSkillsC()
    {
        return skillsC != null ? skillsC : new ArrayList();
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
