/*
 * Carries two lists of different nested types, TeamInfo under 10 and HonorRankRewardList under 20,
 * plus an optional integer under 30. a(l, Object) appends to the matching list each time its
 * number arrives, creating the list on first use. a(p, Object) writes the primary elements, then
 * the secondary ones, then version, skipping nulls. writeExternal and readExternal pass this
 * instance to h.a.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class PrimaryListReply implements o, v, Externalizable {

  static final PrimaryListReply DEFAULT_INSTANCE = new PrimaryListReply();

  private List primary;
  private List secondary;
  /**
   * Stays null unless 30 is read; getVersion then reports 0, which cannot be told apart from a
   * stored 0.
   */
  private Integer version;

  public void a(l input, Object msg) throws IOException {
    PrimaryListReply message = (PrimaryListReply) msg;
    for (int n = input.a(this); n != 0; n = input.a(this)) {
      switch (n) {
      case 10:
        if (message.primary == null) {
          message.primary = new ArrayList();
        }
        message.primary.add(input.a(null, TeamInfo.schema()));
        break;
      case 20:
        if (message.secondary == null) {
          message.secondary = new ArrayList();
        }
        message.secondary.add(input.a(null, HonorRankRewardList.schema()));
        break;
      case 30:
        // A later 30 replaces an earlier one, whereas the lists keep every occurrence.
        message.version = input.g();
        break;
      default:
        input.a(n, this);
      }
    }
  }

  public void a(p output, Object msg) throws IOException {
    PrimaryListReply message = (PrimaryListReply) msg;
    if (message.primary != null) {
      for (Iterator i$ = message.primary.iterator(); i$.hasNext();) {
        TeamInfo nested = (TeamInfo) i$.next();
        // Null elements are dropped on write, so a list can be smaller after a round trip than
        // before it.
        if (nested != null)
          output.a(10, nested, TeamInfo.schema(), true);
      }
    }
    if (message.secondary != null) {
      for (Iterator i$ = message.secondary.iterator(); i$.hasNext();) {
        HonorRankRewardList nested = (HonorRankRewardList) i$.next();
        if (nested != null)
          output.a(20, nested, HonorRankRewardList.schema(), true);
      }
    }
    if (message.version != null)
      output.c(30, message.version, false);
  }

  public boolean a(Object msg) {
    return true;
  }

  public Object b() {
    return new PrimaryListReply();
  }

  public v c() {
    return DEFAULT_INSTANCE;
  }

  public String a() {
    return PrimaryListReply.class.getName();
  }

  public List getPrimary() {
    // Returns a new empty list when nothing arrived under 10; getSecondary does the same for 20.
    return primary == null ? new ArrayList() : primary;
  }

  public List getSecondary() {
    return secondary == null ? new ArrayList() : secondary;
  }

  public Integer getVersion() {
    return Integer.valueOf(version == null ? 0 : version.intValue());
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    h.a(out, this, this);
  }

  public void readExternal(ObjectInput in) throws IOException {
    h.a(in, this, this);
  }
}
