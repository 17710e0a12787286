/*
 * Holds eight optional Integer fields under numbers 10 to 80 and reads and writes them itself,
 * with no required field. Numbers 20 and 30 use e() on input and b on output, while the other six
 * use g() and c. Each field's read and write calls therefore have to be changed together. Getters
 * cover first, third, fifth, seventh and eighth, and setters cover third and eighth.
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

public final class OctIntRecord implements o, v, Externalizable { 
  private Integer first;
  private Integer second;
  private Integer third;
  private Integer fourth;
  private Integer fifth;
  private Integer sixth;
  private Integer seventh;
  private Integer eighth;
  
  static final OctIntRecord INSTANCE = new OctIntRecord();
  
  public static v getSchema() {
    return INSTANCE;
  }

  public final Integer getFirst() {
    // Each getter here gives 0 for an unset field, so a stored 0 and an absent value look the
    // same.
    return first == null ? 0 : first;
  }

  public final Integer getThird() {
    return third == null ? 0 : third;
  }

  public final Integer getFifth() {
    return fifth == null ? 0 : fifth;
  }

  public final Integer getSeventh() {
    return seventh == null ? 0 : seventh;
  }

  public final Integer getEighth() {
    return eighth == null ? 0 : eighth;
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
    return OctIntRecord.class.getName();
  }

  @Override
  public final void a(l ___input, Object message) throws IOException {
    // The target may be a different OctIntRecord from this; any other type fails the cast.
    OctIntRecord __result = (OctIntRecord) message;

    int ___number = ___input.a(this);
    while (true) {
      switch (___number) {
      case 0:
        // end of message
        return;
      case 10:
          __result.first = ___input.g(); break;
      case 20:
          // second and third are read with e(), unlike the g() used by the other six fields.
          __result.second = ___input.e(); break;
      case 30:
          __result.third = ___input.e(); break;
      case 40:
          __result.fourth = ___input.g(); break;
      case 50:
          __result.fifth = ___input.g(); break;
      case 60:
          __result.sixth = ___input.g(); break;
      case 70:
          __result.seventh = ___input.g(); break;
      case 80:
          __result.eighth = ___input.g(); break;
      // Any number other than 0 and 10 to 80 in steps of ten ends up here.
      default:
        // unknown field
        ___input.a(___number, this);
      }
      ___number = ___input.a(this);
    }
  }

  @Override
  public final void a(p ___output, Object message) throws IOException {
    OctIntRecord m = (OctIntRecord) message;

    if (m.first != null) {
      ___output.c(10, m.first, false);
    }

    if (m.second != null) {
      // Written with b to pair with the e() read for numbers 20 and 30.
      ___output.b(20, m.second, false);
    }

    if (m.third != null) {
      ___output.b(30, m.third, false);
    }

    if (m.fourth != null) {
      // Numbers 40 to 80 go back to c, matching their g() reads.
      ___output.c(40, m.fourth, false);
    }

    if (m.fifth != null) {
      ___output.c(50, m.fifth, false);
    }

    if (m.sixth != null) {
      ___output.c(60, m.sixth, false);
    }

    if (m.seventh != null) {
      ___output.c(70, m.seventh, false);
    }

    if (m.eighth != null) {
      ___output.c(80, m.eighth, false);
    }
  }

  @Override
  public final boolean a(Object message) {
    // With no required field, any state counts as complete, including all eight fields null.
    return true;
  }

  @Override
  public final Object b() {
    return new OctIntRecord();
  }

  @Override
  public final v c() {
    return INSTANCE;
  }

  public final OctIntRecord setThird(Integer third) {
    this.third = third;
    // Returns this for chaining, e.g. setThird(5).setEighth(9). Passing null clears the field, so
    // nothing is then written under 30 or 80.
    return this;
  }

  public final OctIntRecord setEighth(Integer eighth) {
    this.eighth = eighth;
    return this;
  }
}
