/*
 * Carries a role record of nineteen optional fields: fifteen Integer values, two Strings, and two
 * lists (ProfileHolder2 skills and ItemCount rewards). Numbers 10 to 130 are read with input.e()
 * or input.i() and written with output.b or output.a, while the four bounds at 280 to 310 use
 * input.g() and output.c instead. The read loop fills the owner until it sees 0, and the writer
 * emits only non-null fields in ascending number order. Existing getters return 0, an empty string
 * or a fresh empty list for unset fields.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RoleDetail implements o,v,Externalizable
{

    public static v getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Shared instance handed out by getDefaultInstance and c(); b() builds a separate empty one.
     */
    static final RoleDetail DEFAULT_INSTANCE = new RoleDetail();
    
     // fields
    private Integer id;
    /**
     * MaxLevel has no getter here and is reachable only through serialization.
     */
    private Integer type;
    private Integer level;
    private Integer exp;
    private Integer power;
    private Integer cost;
    private Integer state;
    private Integer rank;
    private String  name;
    private Integer hp;
    private Integer attack;
    private Integer defense;
    private String  description;
    /**
     * List of ProfileHolder2, created on the first number-140 entry read and appended to on each
     * later one.
     */
    private List skills;
    /**
     * List of ItemCount, filled the same way from number-150 entries.
     */
    private List rewards;
    /**
     * minCount through maxLevel sit at numbers 280 to 310, well apart from the 10-to-150 block,
     * and use the g() and c() pair rather than e() and b().
     */
    private Integer minCount;
    private Integer maxCount;
    private Integer minLevel;
    private Integer maxLevel;
    
    public RoleDetail()
    {
        
    }

    public Integer getId()
    {
        return id == null ? 0 : id;
    }

    public Integer getType()
    {
        return type == null ? 0 : type;
    }

    public Integer getLevel()
    {
        return level == null ? 0 : level;
    }

    public Integer getExp()
    {
        return exp == null ? 0 : exp;
    }

    public Integer getPower()
    {
        return power == null ? 0 : power;
    }

    public Integer getCost()
    {
        return cost == null ? 0 : cost;
    }

    public Integer getState()
    {
        return state == null ? 0 : state;
    }

    public Integer getRank()
    {
        return rank == null ? 0 : rank;
    }

    public String getName()
    {
        // Returns the empty string when no number-90 entry was read, so a name read as empty and
        // an unset name look the same here.
        return name == null ? "" : name;
    }

    public Integer getHp()
    {
        return hp == null ? 0 : hp;
    }

    public Integer getAttack()
    {
        return attack == null ? 0 : attack;
    }

    public Integer getDefense()
    {
        return defense == null ? 0 : defense;
    }

    public String getDescription()
    {
        return description == null ? "" : description;
    }

    public List getSkills()
    {
        // Returns a new empty list on each call while skills is null; additions to it are not
        // kept.
        return skills == null ? new ArrayList(0) : skills;
    }

    public List getRewards()
    {
        return rewards == null ? new ArrayList(0) : rewards;
    }

    public Integer getMinCount()
    {
        return minCount == null ? 0 : minCount;
    }

    public Integer getMaxCount()
    {
        return maxCount == null ? 0 : maxCount;
    }

    public Integer getMinLevel()
    {
        return minLevel == null ? 0 : minLevel;
    }
    
    public void readExternal(ObjectInput input) throws IOException
    {
        h.a(input, this, this);
        
    }

    public void writeExternal(ObjectOutput output) throws IOException
    {
       h.a(output, this, this);
        
    }

    // Reads the message's fields from the input.
    public void a(l input, Object owner) throws IOException
    {
        RoleDetail message = (RoleDetail) owner;
        
        
        // Reads until input.a(this) returns 0; numbers 10, 140, 140, 280, 0 set id, add two skills
        // and set minCount.
        for (int number = input.a(this);; number = input.a(this))
        {
            switch (number)
            {
                case 0 :
                    return;
                    case 10
                    : message.id = input.e();
                    break;
                    case 20
                    : message.type = input.e();
                    break;
                    case 30
                    : message.level = input.e();
                    break;
                    case 40
                    : message.exp = input.e();
                    break;
                    case 50
                    : message.power = input.e();
                    break;
                    case 60
                    : message.cost = input.e();
                    break;
                    case 70
                    : message.state = input.e();
                    break;
                    case 80
                    : message.rank = input.e();
                    break;
                    case 90
                    : message.name = input.i();
                    break;
                    case 100
                    :  message.hp = input.e();
                    break;
                    case 110
                    :  message.attack = input.e();
                    break;
                    case 120
                    :  message.defense = input.e();
                    break;
                    case 130
                    : message.description = input.i();
                    break;
                    case 140
                    : 
                        if(message.skills == null)
                            message.skills = new ArrayList();
                        // Appends on every number-140 entry; the if above only creates the list on
                        // first use.
                        message.skills.add(input.a((ProfileHolder2)null, ProfileHolder2.getDefaultInstance()));
                    break;
                    case 150
                    : 
                        if(message.rewards == null)
                            message.rewards = new ArrayList();
                        message.rewards.add(input.a((ItemCount)null, ItemCount.getDefaultInstance()));
                    break;
                    case 280
                    :message.minCount =  input.g();
                    break;
                    case 290
                    :message.maxCount =  input.g();
                    break;
                    case 300
                    :message.minLevel =  input.g();
                    break;
                    case 310
                    :message.maxLevel =  input.g();
                    break;
                default:
                    // Numbers not listed, such as 160 or 270, go to input.a with this, and reading
                    // goes on.
                    input.a(number, this);
                    break;
            }
        }
        
    }

    // Writes the set fields to the output.
    public void a(p output, Object owner) throws IOException
    {
        RoleDetail message = (RoleDetail) owner;

        if(message.id != null)
        {
            // Integer fields from 10 to 120 are unboxed with intValue() before output.b, unlike
            // the 280-to-310 fields, which pass the Integer to output.c.
            output.b(10, message.id.intValue(), false);
        }
        if(message.type != null)
        {
            output.b(20, message.type.intValue(), false);
        }
        if(message.level != null)
        {
            output.b(30, message.level.intValue(), false);
        }
        if(message.exp != null)
        {
            output.b(40, message.exp.intValue(), false);
        }
        if(message.power != null)
        {
            output.b(50, message.power.intValue(), false);
        }
        if(message.cost != null)
        {
            output.b(60, message.cost.intValue(), false);
        }
        if(message.state != null)
        {
            output.b(70, message.state.intValue(), false);
        }
        if(message.rank != null)
        {
            output.b(80, message.rank.intValue(), false);
        }
        if(message.name != null)
        {
            output.a(90, message.name, false);
        }
        if(message.hp != null)
        {
            output.b(100, message.hp.intValue(), false);
        }
        if(message.attack != null)
        {
            output.b(110, message.attack.intValue(), false);
        }
        if(message.defense != null)
        {
            output.b(120, message.defense.intValue(), false);
        }
        if(message.description != null)
        {
            output.a(130, message.description, false);
        }
        // Skills are written before rewards, and both before 280, keeping ascending number order;
        // null elements in either list are skipped.
        if(message.skills != null)
        {
            for(Iterator iters = message.skills.iterator(); iters.hasNext();)
            {
                ProfileHolder2 skill = (ProfileHolder2)iters.next();
                if(skill != null)
                    output.a(140, skill,  ProfileHolder2.getDefaultInstance(), true);
            }
        }
        if(message.rewards != null)
        {
            for(Iterator iters = message.rewards.iterator(); iters.hasNext();)
            {
                ItemCount reward = (ItemCount)iters.next();
                if(reward != null)
                    output.a(150, reward, ItemCount.getDefaultInstance(), true);
            }
        }
        if(message.minCount != null)
            output.c(280, message.minCount, false);
        if(message.maxCount != null)
            output.c(290, message.maxCount, false);
        if(message.minLevel != null)
            output.c(300, message.minLevel, false);
        if(message.maxLevel != null)
            output.c(310, message.maxLevel, false);
        
    }

    // Returns the message's class name.
    public String a()
    {
        return RoleDetail.class.getName();
    }

    /**
     * Always true; owner is not examined.
     */
    public boolean a(Object owner)
    {
        return true;
    }

    // Creates a new empty message.
    public Object b()
    {
        return new RoleDetail();
    }

    // Returns the shared default instance.
    public v c()
    {
        return DEFAULT_INSTANCE;
    }

    
}
