/*
 * Holds a list of integer codes, one optional ListHolder and four optional integers. a(l, Object)
 * appends to codes for each 10, sets info from 20 and sets the integers from 50 to 80. a(p,
 * Object) writes codes element by element with true as the last argument and each other field once
 * with false, in increasing number order, skipping nulls. Java serialization passes through h.a
 * with this instance.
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

/**
 * Reply with a repeated integer code list, an optional ListHolder and four optional
 * integers. Tags 30 and 40 are not used.
 */
public final class StatusReply implements o, v, Externalizable {

  static final StatusReply DEFAULT_INSTANCE = new StatusReply();

  /**
   * Created on the first 10, so a reply with no codes keeps this null, and getCodes hands out a
   * new empty list on each call.
   */
  private List codes;
  private ListHolder info;
  private Integer kind;
  private Integer level;
  private Integer score;
  private Integer rank;

  public void a(l input, Object msg) throws IOException {
    StatusReply message = (StatusReply) msg;
    for (int n = input.a(this); n != 0; n = input.a(this)) {
      switch (n) {
      case 10:
        if (message.codes == null) {
          message.codes = new ArrayList();
        }
        // Each 10 adds one value, so codes 3, 3, 7 arriving in that order give a list of three
        // entries with the duplicate kept.
        message.codes.add(input.g());
        break;
      case 20:
        message.info = input.a(message.info,
            ListHolder.getSerializer());
        break;
      case 50:
        // Each integer overwrites any earlier value with the same number; the last one read wins.
        message.kind = input.g();
        break;
      case 60:
        message.level = input.g();
        break;
      case 70:
        message.score = input.g();
        break;
      case 80:
        message.rank = input.g();
        break;
      default:
        input.a(n, this);
      }
    }
  }

  public void a(p output, Object msg) throws IOException {
    StatusReply message = (StatusReply) msg;
    if (message.codes != null) {
      for (Iterator i$ = message.codes.iterator(); i$.hasNext();) {
        Integer nested = (Integer) i$.next();
        // Null codes are skipped, so a list [1, null, 2] is written as two values.
        if (nested != null) {
          output.c(10, nested, true);
        }
      }
    }
    if (message.info != null) {
      output.a(20, message.info, ListHolder.getSerializer(), false);
    }
    if (message.kind != null) {
      output.c(50, message.kind, false);
    }
    if (message.level != null) {
      output.c(60, message.level, false);
    }
    if (message.score != null) {
      output.c(70, message.score, false);
    }
    if (message.rank != null)
      output.c(80, message.rank, false);
  }

  public boolean a(Object msg) {
    return true;
  }

  public Object b() {
    return new StatusReply();
  }

  public v c() {
    return DEFAULT_INSTANCE;
  }

  public String a() {
    return StatusReply.class.getName();
  }

  public List getCodes() {
    return this.codes == null ? new ArrayList() : this.codes;
  }

  public ListHolder getInfo() {
    return this.info == null ? new ListHolder() : this.info;
  }

  public Integer getKind() {
    // Absent integers read as 0; hasLevel, hasScore and hasRank tell absence apart for their own
    // fields.
    return Integer.valueOf(this.kind == null ? 0 : this.kind.intValue());
  }

  public boolean hasLevel() {
    return this.level != null;
  }

  public Integer getLevel() {
    return Integer.valueOf(this.level == null ? 0 : this.level.intValue());
  }

  public boolean hasScore() {
    return this.score != null;
  }

  public Integer getScore() {
    return Integer.valueOf(this.score == null ? 0 : this.score.intValue());
  }

  public boolean hasRank() {
    return this.rank != null;
  }
  
  public Integer getRank() {
	  return Integer.valueOf(this.rank == null ? 0 : this.rank.intValue());
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    h.a(out, this, this);
  }

  public void readExternal(ObjectInput in) throws IOException {
    h.a(in, this, this);
  }
}
