/*
 * Holds one activity record made of seven optional parts and maps them to the numbers 10, 20, 30
 * and 100 to 130, in both directions. The static instance is what getSerializer() and c() hand
 * out. The two a(...) methods taking an l or a p work on the object given as their second
 * argument, not on this. Reading stores each numbered value into its field, and writing emits only
 * the non-null fields in ascending number order. The getters hide nulls behind 0 or new empty
 * objects.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class ActivityState implements com.b.a.o, com.b.a.v, Externalizable {
  static final ActivityState instance = new ActivityState();
  public static com.b.a.v getSerializer() {return instance;
  }
  @Override
  public final String a() {
    return ActivityState.class.getName();
  }

  private PairInfo2 base;
  @Override
  public final void a(com.b.a.l lVar, Object obj) throws IOException {
    // The local instance shadows the static field, so inside this method it means the object being
    // filled. Numbers are taken from lVar.a(this) until it returns 0. A repeated number overwrites
    // a scalar, while for a nested part the value already held is passed back in along with the
    // other class's schema object.
    ActivityState instance = (ActivityState)obj;
    int n;
    while ((n = lVar.a(this)) != 0)
    {
      switch (n)
      {
        case 10:
          instance.base = lVar.a(instance.base, PairInfo2.schema());
          break;
        case 20:
          instance.time = lVar.c();
          break;
        case 30:
          instance.info = lVar.a(instance.info, AsMessage.schema());
          break;
        case 100:
          instance.pos1 = lVar.a(instance.pos1, GroupInfo2.descriptor());
          break;
        case 110:
          instance.pos2 = lVar.a(instance.pos2, GroupInfo2.descriptor());
          break;
        case 120:
          instance.extra = lVar.a(instance.extra, TeamRoster2.getDefaultInstance());
          break;
        case 130:
          instance.extra2 = lVar.a(instance.extra2, RankPage2.getInstance());
          break;
        default:
          // Any number without a case, such as 40, is handed to lVar.a(n, this), and the loop goes
          // on.
          lVar.a(n, this);
          continue;
      }
    }
  }
  @Override
  public final void a(com.b.a.p pVar, Object obj) throws IOException {
    ActivityState instance = (ActivityState)obj;
    // A field that was never set and one set to null both end up written as nothing at all.
    if (instance.base != null)
      pVar.a(10, instance.base, PairInfo2.schema(), false);
    if (instance.time != null)
      pVar.b(20, instance.time.longValue(), false);
    if (instance.info != null)
      pVar.a(30, instance.info, AsMessage.schema(), false);
    if (instance.pos1 != null)
      pVar.a(100, instance.pos1, GroupInfo2.descriptor(), false);
    if (instance.pos2 != null)
      pVar.a(110, instance.pos2, GroupInfo2.descriptor(), false);
    if (instance.extra != null)
      pVar.a(120, instance.extra, TeamRoster2.getDefaultInstance(), false);
    if (instance.extra2 != null)
      pVar.a(130, instance.extra2, RankPage2.getInstance(), false);
  }
  @Override
  public final boolean a(Object obj) {
    // Accepts every object, whatever its contents.
    return true;
  }

  @Override
  public final Object b() {return new ActivityState();
  }

  @Override
  public final com.b.a.v c() {return instance;
  }

  private Long time;
  /**
   * Returns 0L when time is unset, so callers never get the field's null.
   */
  public final Long getTime() {return this.time == null ? 0L : this.time.longValue();
  }

  private AsMessage info;
  /**
   * A missing info yields a fresh AsMessage that is not stored, so changes made to it never reach
   * this object; getPos1 and getPos2 behave the same way.
   */
  public final AsMessage getInfo() {return this.info == null ? new AsMessage() : this.info;
  }

  private GroupInfo2 pos1;
  public final GroupInfo2 getPos1()
  {
    return this.pos1 == null ? new GroupInfo2() : this.pos1;
  }

  private GroupInfo2 pos2;
  public final GroupInfo2 getPos2() {
    return this.pos2 == null ? new GroupInfo2() : this.pos2;
  }

  private TeamRoster2 extra;
  /**
   * hasExtra is the only way to tell an absent roster from a present one, since getExtra never
   * returns null.
   */
  public final boolean hasExtra() {return this.extra != null;
  }

  public final TeamRoster2 getExtra() {
    return this.extra == null ? new TeamRoster2() : this.extra;
  }

  private RankPage2 extra2;
  public final boolean hasExtra2() {return this.extra2 != null;
  }

  public final RankPage2 getExtra2() {
    return this.extra2 == null ? new RankPage2() : this.extra2;
  }

  @Override
  public final void readExternal(ObjectInput oi) throws IOException
  {
    // Java serialization goes to a single static helper, with this object passed in both of its
    // object slots; writeExternal does the same.
    com.b.a.h.a(oi, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput oo) throws IOException {
    com.b.a.h.a(oo, this, this);
  }
}
