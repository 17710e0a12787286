/*
 * Holds one record made of a required Integer code, an optional PairInfo2 and four optional nested
 * messages, and carries its own field-by-field read and write routines. That is why the class
 * implements both o and v, and why the shared INSTANCE is handed out as the v object. Fields are
 * keyed by the numbers 10 to 60. Reading loops over the numbers supplied by the input until it
 * gets 0, and writing emits each non-null field in ascending number order. Java serialization goes
 * through readExternal and writeExternal, which pass the stream and this object to h.a.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;
import com.b.a.z;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class CodedRecord implements o, v, Externalizable {
  /**
   * Assigned only inside a(l, Object) in this class; null means the field did not arrive.
   */
  private PairInfo2 base;
  private Integer code;
  private DeMessage first;
  private SummaryListMessage second;
  private EntryListMessage2 third;
  private EntryListMessage3 fourth;

  static final CodedRecord INSTANCE = new CodedRecord();
  
  public static v getSchema() {
    return INSTANCE;
  }

  public final PairInfo2 getBase() {
    // When base is null a fresh PairInfo2 is returned but not stored, so changes made to it do not
    // reach this record.
    return base == null ? new PairInfo2(): base;
  }

  public final Integer getCode() {
    // Gives 0 both when code is unset and when it holds 0; a(Object) is how to tell the two apart.
    return code == null ? 0 : code;
  }

  public final boolean hasFirst() {
    return first != null;
  }

  public final DeMessage getFirst() {
    return first == null ? new DeMessage(): first;
  }

  public final boolean hasSecond() {
    return second != null;
  }

  public final SummaryListMessage getSecond() {
    return second == null ? new SummaryListMessage(): second;
  }

  public final boolean hasThird() {
    return third != null;
  }

  public final EntryListMessage2 getThird() {
    return third == null ? new EntryListMessage2(): third;
  }

  public final boolean hasFourth() {
    return fourth != null;
  }

  public final EntryListMessage3 getFourth() {
    return fourth == null ? new EntryListMessage3(): fourth;
  }

  @Override
  public final void readExternal(ObjectInput objectinput)
      throws IOException {
    // The same object fills both positions of h.a, since the record is also its own v.
    h.a(objectinput, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput objectoutput)
      throws IOException {
    h.a(objectoutput, this, this);
  }

  @Override
  public final String a() {
    return CodedRecord.class.getName();
  }

  @Override
  public final void a(l ___input, Object message) throws IOException {
    // message arrives as Object and is cast, so anything other than a CodedRecord fails with
    // ClassCastException; it need not be this instance.
    CodedRecord __result = (CodedRecord) message;

    // Each pass takes the next field number. A number that arrives twice runs its case again, so
    // for code the later value replaces the earlier one.
    int ___number = ___input.a(this);
    while (true) {
      switch (___number) {
      case 0:
        // end of message
        return;
      case 10:
        // The current value, possibly null, is passed together with the nested type's v object,
        // and whatever comes back becomes the field.
        __result.base = ___input.a(__result.base, PairInfo2.schema());
        break;
      case 20:
        __result.code = ___input.g();
        break;
      case 30:
        __result.first = ___input.a(__result.first, DeMessage.schema());
        break;
      case 40:
        __result.second = ___input.a(__result.second, SummaryListMessage.schema());
        break;
      case 50:
        __result.third = ___input.a(__result.third, EntryListMessage2.getDefaultInstance());
        break;
      case 60:
        __result.fourth = ___input.a(__result.fourth, EntryListMessage3.getDefaultInstance());
        break;
      default:
        // unknown field
        ___input.a(___number, this);
      }

      ___number = ___input.a(this);
    }
  }

  @Override
  public final void a(p ___output, Object message) throws IOException {
    CodedRecord m = (CodedRecord) message;

    if (m.base != null) {
      // Optional fields are written only when non-null, so an absent field produces nothing under
      // its number.
      ___output.a(10, m.base, PairInfo2.schema(), false);
    }

    // the code is a required field
    if (m.code != null) {
      ___output.c(20, m.code, false);
    } else {
      // Because base is emitted first, a record with base set and code null has already passed
      // field 10 to the output when z is thrown.
      throw new z(m);
    }

    if (m.first != null) {
      ___output.a(30, m.first, DeMessage.schema(), false);
    }

    if (m.second != null) {
      ___output.a(40, m.second, SummaryListMessage.schema(), false);
    }

    if (m.third != null) {
      ___output.a(50, m.third, EntryListMessage2.getDefaultInstance(), false);
    }

    if (m.fourth != null) {
      ___output.a(60, m.fourth, EntryListMessage3.getDefaultInstance(), false);
    }
  }

  @Override
  public final boolean a(Object message) {
    // Matches the write check: true exactly when code is set, whatever the other five fields hold.
    return ((CodedRecord) message).code != null;
  }

  @Override
  public final Object b() {
    // A new record starts with all six fields null and would be rejected by the write routine
    // until code is set.
    return new CodedRecord();
  }

  @Override
  public final v c() {
    // Returns the shared INSTANCE rather than this, so every record yields the same object.
    return INSTANCE;
  }
}
