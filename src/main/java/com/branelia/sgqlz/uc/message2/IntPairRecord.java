/*
 * Holds two optional Integer values under numbers 10 and 20 and an optional Long under 30, with
 * its own read and write routines and no required field. Only first and second have getters and
 * chainable setters. third is reached only through the read and write routines.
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

public final class IntPairRecord implements o, v, Externalizable{ 
  private Integer first;
  private Integer second;
  private Long third;

  static final IntPairRecord INSTANCE = new IntPairRecord();
  
  public static v getSchema() {
    return INSTANCE;
  }

  public final Integer getFirst() {
    // A missing first comes back as 0, the same as a stored 0.
    return first == null ? 0 : first;
  }

  public final Integer getSecond() {
    return second == null ? 0 : second;
  }

  @Override
  public final void readExternal(ObjectInput objectinput)
      throws IOException {
    h.a(objectinput, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput objectoutput)
      throws IOException {
    h.a(objectoutput, this, this);
  }

  @Override
  public final String a() {
    return IntPairRecord.class.getName();
  }

  @Override
  public final void a(l ___input, Object message) throws IOException {
    IntPairRecord __result = (IntPairRecord)message;
    int ___number = ___input.a(this);
    while (true) {
      switch (___number) {
      // end of message
      case 0: return;
      case 10:
          // The Integer fields use g() on input and c on output, while the Long at 30 uses c() and
          // b. Each field's read and write calls must be changed together.
          __result.first = ___input.g(); break;
      case 20:
          __result.second = ___input.g(); break;
      case 30:
          __result.third = ___input.c(); break;
      default:
        // unknown field
        ___input.a(___number, this);
      }
      ___number = ___input.a(this);
    }
  }

  @Override
  public final void a(p ___output, Object message) throws IOException {
    IntPairRecord m = (IntPairRecord) message;
    // A null field is skipped entirely, so after setFirst(null) nothing is written under 10.
    if (m.first != null) {
      ___output.c(10, m.first, false);
    }
    if (m.second != null) {
      ___output.c(20, m.second, false);
    }
    if (m.third != null) {
      ___output.b(30, m.third, false);
    }
  }

  @Override
  public final boolean a(Object message) {
    // With no required field, the record counts as complete in every state, including when all
    // three fields are null.
    return true;
  }

  @Override
  public final Object b() {
    return new IntPairRecord();
  }

  @Override
  public final v c() {
    return INSTANCE;
  }

  public final IntPairRecord setFirst(Integer first) {
    this.first = first;
    // Returns this so calls chain, e.g. new IntPairRecord().setFirst(1).setSecond(2) leaves third
    // null, and only numbers 10 and 20 are written.
    return this;
  }

  public final IntPairRecord setSecond(Integer second) {
    this.second = second;
    return this;
  }
}
