/*
 * Holds one record of eighteen scalar values, one FormationInfo and three lists of BattleSetup,
 * HonorRankInfo and OptionalItemMessage, and serves as its own read/write logic through INSTANCE.
 * The read method dispatches on numbers from 10 to 220 and ends on 0. The write method emits each
 * non-null scalar in ascending number order, then detail, then each list element by element. The
 * getters substitute 0 or a new empty object or list for unset fields, so callers cannot tell an
 * unset field from a zero or empty one through them.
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

public final class PlayerDataMessage implements o, v, Externalizable
{
  static final PlayerDataMessage INSTANCE = new PlayerDataMessage();
  /**
   * Fields are assigned only by the read method here. Null marks a value that was never read, and
   * the write method skips it.
   */
  private Long timestamp;
  private Integer level;
  private Integer hp;
  private Integer attack;
  private Integer defense;
  private Integer agility;
  private Integer mana;
  private Integer exp;
  private Integer bonus;
  private Long duration;
  private Integer slot;
  private Integer quality;
  private Integer star;
  /**
   * Boxed so that null can mark an unset value separately from false. It travels under number 130.
   */
  private Boolean active;
  private Integer cooldown;
  private Integer index;
  private Integer price;
  private Integer count;
  private FormationInfo detail;
  private List items;
  private List skills;
  private List equips;

  public static v getInstance()
  {
    return INSTANCE;
  }

  public final String a()
  {
    return PlayerDataMessage.class.getName();
  }

  public final void a(l input, Object object)
    throws IOException
  {
    PlayerDataMessage message = (PlayerDataMessage)object;
    while (true)
    {
      int i = input.a(this);
      // As in the sibling readers, ORing with zero leaves the number unchanged.
      int j = 0x0 | i;
      // The order of the cases has no effect because each number maps to one field. Numbers 140,
      // 170 and 190 are not matched, so they fall to the default along with any other unknown
      // number.
      switch (j)
      {
      default:
        input.a(i, this);
        break;
      case 90:
        // Numbers 10 and 90 are the two Long values. Every other scalar number up to 165 except
        // 130 is an Integer.
        message.duration = input.c();
        break;
      case 100:
        message.slot = input.g();
        break;
      case 110:
        message.quality = input.g();
        break;
      case 120:
        message.star = input.g();
        break;
      case 130:
        message.active = input.f();
        break;
      case 150:
        message.cooldown = input.g();
        break;
      case 155:
        message.index = input.g();
        break;
      case 160:
        message.price = input.g();
        break;
      case 165:
        message.count = input.g();
        break;
      case 180:
        // Passing the current detail lets a repeated 180 reuse the object already read instead of
        // starting from null.
        message.detail = input.a(message.detail, FormationInfo.schema());
        break;
      case 200:
        // Each list is created when its first element arrives, and the numbers 200, 210 and 220
        // each append one element. For example, the sequence 200, 200, 220, 0 leaves items with
        // two BattleSetup values, equips with one element and skills null.
        if (message.items == null)
          message.items = new ArrayList();
        message.items.add((BattleSetup)input.a(null, BattleSetup.schema()));
        break;
      case 210:
        if (message.skills == null)
          message.skills = new ArrayList();
        message.skills.add((HonorRankInfo)input.a(null, HonorRankInfo.schema()));
        break;
      case 220:
        if (message.equips == null)
          message.equips = new ArrayList();
        // Equips use OptionalItemMessage.getInstance() where the other two lists use a schema()
        // call. The element type here matches the cast used in the write method.
        message.equips.add((OptionalItemMessage)input.a(null, OptionalItemMessage.getInstance()));
        break;
      case 0:
        return;
      case 10:
        message.timestamp = input.c();
        break;
      case 20:
        message.level = input.g();
        break;
      case 30:
        message.hp = input.g();
        break;
      case 40:
        message.attack = input.g();
        break;
      case 50:
        message.defense = input.g();
        break;
      case 60:
        message.agility = input.g();
        break;
      case 70:
        message.mana = input.g();
        break;
      case 80:
        message.exp = input.g();
        break;
      case 81:
        message.bonus = input.g();
      }
    }
  }

  /**
   * Emits the scalars first in ascending number order, then detail under 180, then all items, all
   * skills and all equips. Elements of one list are therefore never mixed with another list's
   * elements in the output.
   */
  public final void a(p output, Object object)
    throws IOException
  {
    PlayerDataMessage message = (PlayerDataMessage)object;
    if (message.timestamp != null)
      output.b(10, message.timestamp.longValue(), false);
    if (message.level != null)
      output.c(20, message.level, false);
    if (message.hp != null)
      output.c(30, message.hp, false);
    if (message.attack != null)
      output.c(40, message.attack, false);
    if (message.defense != null)
      output.c(50, message.defense, false);
    if (message.agility != null)
      output.c(60, message.agility, false);
    if (message.mana != null)
      output.c(70, message.mana, false);
    if (message.exp != null)
      output.c(80, message.exp, false);
    if (message.bonus != null)
      output.c(81, message.bonus, false);
    if (message.duration != null)
      output.b(90, message.duration.longValue(), false);
    if (message.slot != null)
      output.c(100, message.slot, false);
    if (message.quality != null)
      output.c(110, message.quality, false);
    if (message.star != null)
      output.c(120, message.star, false);
    // The Boolean is unboxed only after the null check, so an unset active is skipped rather than
    // causing a failure.
    if (message.active != null)
      output.a(130, message.active.booleanValue(), false);
    if (message.cooldown != null)
      output.c(150, message.cooldown, false);
    if (message.index != null)
      output.c(155, message.index, false);
    if (message.price != null)
      output.c(160, message.price, false);
    if (message.count != null)
      output.c(165, message.count, false);
    if (message.detail != null)
      output.a(180, message.detail, FormationInfo.schema(), false);
    // One local list variable serves all three collections, and each block reassigns it before
    // iterating.
    List list;
    if (message.items != null)
    {
      list = message.items;
      Iterator itemIterator = list.iterator();
      while (itemIterator.hasNext())
      {
        BattleSetup setup = (BattleSetup)itemIterator.next();
        // Null elements are dropped from the output. The list fields themselves are not changed by
        // writing.
        if (setup != null)
          output.a(200, setup, BattleSetup.schema(), true);
      }
    }
    if (message.skills != null)
    {
      list = message.skills;
      Iterator skillIterator = list.iterator();
      while (skillIterator.hasNext())
      {
        HonorRankInfo rankInfo = (HonorRankInfo)skillIterator.next();
        if (rankInfo != null)
          output.a(210, rankInfo, HonorRankInfo.schema(), true);
      }
    }
    if (message.equips != null)
    {
      list = message.equips;
      Iterator equipIterator = list.iterator();
      while (equipIterator.hasNext())
      {
        OptionalItemMessage equip = (OptionalItemMessage)equipIterator.next();
        if (equip != null)
          output.a(220, equip, OptionalItemMessage.getInstance(), true);
      }
    }
  }

  /**
   * No field is required, so every instance passes this check.
   */
  public final boolean a(Object object)
  {
    return true;
  }

  public final Object b()
  {
    return new PlayerDataMessage();
  }

  public final v c()
  {
    return INSTANCE;
  }

  public final Long getTimestamp()
  {
    if (this.timestamp == null)
      return Long.valueOf(0L);
    return this.timestamp;
  }

  public final Integer getLevel()
  {
    if (this.level == null)
      return 0;
    return this.level;
  }

  public final Integer getHp()
  {
    if (this.hp == null)
      return 0;
    return this.hp;
  }

  public final Integer getAttack()
  {
    if (this.attack == null)
      return 0;
    return this.attack;
  }

  public final Integer getDefense()
  {
    if (this.defense == null)
      return 0;
    return this.defense;
  }

  public final Integer getAgility()
  {
    if (this.agility == null)
      return 0;
    return this.agility;
  }

  public final Integer getMana()
  {
    if (this.mana == null)
      return 0;
    return this.mana;
  }

  public final Integer getExp()
  {
    if (this.exp == null)
      return 0;
    return this.exp;
  }

  public final Long getDuration()
  {
    if (this.duration == null)
      return Long.valueOf(0L);
    return this.duration;
  }

  public final Integer getSlot()
  {
    if (this.slot == null)
      return 0;
    return this.slot;
  }

  public final Integer getQuality()
  {
    if (this.quality == null)
      return 0;
    return this.quality;
  }

  public final Integer getStar()
  {
    if (this.star == null)
      return 0;
    return this.star;
  }

  public final Integer getCooldown()
  {
    if (this.cooldown == null)
      return 0;
    return this.cooldown;
  }

  public final Integer getIndex()
  {
    if (this.index == null)
      return 0;
    return this.index;
  }

  /**
   * Java serialization goes through h.a with this as both the object and the logic, reusing the
   * numbered format.
   */
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  public final Integer getPrice()
  {
    if (this.price == null)
      return 0;
    return this.price;
  }

  public final Integer getCount()
  {
    if (this.count == null)
      return 0;
    return this.count;
  }

  /**
   * Returns a new FormationInfo when detail is unset. That object is not stored, so changes made
   * to it are lost.
   */
  public final FormationInfo getDetail()
  {
    if (this.detail == null)
      return new FormationInfo();
    return this.detail;
  }

  /**
   * The empty list returned for an unset field is new on each call and is not kept.
   */
  public final List getItems()
  {
    if (this.items == null)
      return new ArrayList();
    return this.items;
  }

  public final List getSkills()
  {
    if (this.skills == null)
      return new ArrayList();
    return this.skills;
  }

  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    h.a(output, this, this);
  }

  public final List getEquips()
  {
    if (this.equips == null)
      return new ArrayList();
    return this.equips;
  }
}
