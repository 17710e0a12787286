/*
 * Holds four optional Integer fields under numbers 10, 20, 100 and 110, and reads and writes them
 * itself with no required field. Reading stops at field number 0, and writing skips any null
 * field. Each getter reports 0 for an unset field.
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

public final class QuadIntRecord implements o, v, Externalizable {
  private Integer first;
  private Integer second;
  private Integer third;
  private Integer fourth;

  static final QuadIntRecord INSTANCE = new QuadIntRecord();
  
  public static v getSchema() {
    return INSTANCE;
  }

  public final Integer getFirst() {
    // An absent first and a stored 0 both come back as 0.
    return first == null ? 0 : first;
  }

  public final Integer getSecond() {
    return second == null ? 0 : second;
  }

  public final Integer getThird() {
    return third == null ? 0 : third;
  }

  public final Integer getFourth() {
    return fourth == null ? 0 : fourth;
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
    return QuadIntRecord.class.getName();
  }

  @Override
  public final void a(l ___input, Object message) throws IOException {
    // The cast fails for any type other than QuadIntRecord.
    QuadIntRecord __result = (QuadIntRecord)message;

    int ___number = ___input.a(this);
    while (true) {
      switch (___number) {
      case 0:
        // end of message
        return;
      case 10:
        __result.first = ___input.g(); break;
      case 20:
        __result.second = ___input.g(); break;
      // The numbers skip from 20 to 100, so 30 to 90 have no case and are handled by the default
      // branch.
      case 100:
        __result.third = ___input.g(); break;
      case 110:
        __result.fourth = ___input.g(); break;        
      default:
        // unknown field
        ___input.a(___number, this);
      }
      // The next number is fetched after every case, including the default one, so the loop ends
      // only on 0.
      ___number = ___input.a(this);
    }
  }

  @Override
  public final void a(p ___output, Object message) throws IOException {
    QuadIntRecord m = (QuadIntRecord) message;
    if (m.first != null) {
      ___output.c(10, m.first, false);
    }
    if (m.second != null) {
      ___output.c(20, m.second, false);
    }
    if (m.third != null) {
      // Write numbers must match the read cases: third goes out as 100 and fourth as 110.
      ___output.c(100, m.third, false);
    }
    if (m.fourth != null) {
      ___output.c(110, m.fourth, false);
    }    
  }

  @Override
  public final boolean a(Object message) {
    // No field is required, so this returns true for any record.
    return true;
  }

  @Override
  public final Object b() {
    // A new record has all four fields null; written as is, it emits no fields.
    return new QuadIntRecord();
  }

  @Override
  public final v c() {
    return INSTANCE;
  }   
}
