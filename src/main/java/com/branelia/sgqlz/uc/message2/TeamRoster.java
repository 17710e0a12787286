/*
 * Holds a leader of type PairInfo2 at number 10 and a repeated list of ReportMessage members at
 * 20. Reading sets the leader, passing its current value in, and appends one member for each
 * occurrence of 20. Writing emits the leader when it is present, then every non-null member. The
 * static instance is what getSerializer() and c() return.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public final class TeamRoster implements com.b.a.o, com.b.a.v, Externalizable {
  static final TeamRoster instance = new TeamRoster();
  public static com.b.a.v getSerializer() {return instance;}
  @Override
  public final String a() {
    return TeamRoster.class.getName();
  }

  private PairInfo2 leader;

  @Override
  public final void a(com.b.a.l lVar, Object obj) throws IOException {
    TeamRoster instance = (TeamRoster)obj;
    int n;
    while ((n = lVar.a(this)) != 0)
    {
      switch (n)
      {
        case 10:
          instance.leader = lVar.a(instance.leader,PairInfo2.schema());
          break;
        case 20:
          // members is created only on the first 20, so a read with no 20 leaves the field as it
          // was.
          if (instance.members == null)
            instance.members = new ArrayList();
          instance.members.add((ReportMessage)lVar.a(null,ReportMessage.schema()));
          break;
        default:
          lVar.a(n, this);
          continue;
      }
    }
  }

  @Override
  public final void a(com.b.a.p pVar, Object obj) throws IOException {
    TeamRoster instance = (TeamRoster)obj;
    if (instance.leader != null)
      pVar.a(10, instance.leader, PairInfo2.schema(), false);
    List tmp;
    if ((tmp = instance.members) != null)
      for (Object e : tmp)
      {
        // Each non-null member is written under 20, with true as the last argument, where the
        // leader passes false.
        if (e != null)
          pVar.a(20, e, ReportMessage.schema(), true);
      }
  }
  @Override
  public final boolean a(Object obj) {
    return true;
  }
  @Override
  public final Object b() {return new TeamRoster();
  }

  @Override
  public final com.b.a.v c() {return instance;
  }

  private List members;
  /**
   * Returns a new, unstored list when members is null, so adding to the result does not add a
   * member.
   */
  public final List getMembers() {return members == null ? new ArrayList() : members;
  }

  @Override
  public final void readExternal(ObjectInput oi) throws IOException
  {
    com.b.a.h.a(oi, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput oo) throws IOException {
    com.b.a.h.a(oo, this, this);
  }
}
