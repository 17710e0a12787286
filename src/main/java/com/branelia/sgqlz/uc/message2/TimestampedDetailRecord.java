/*
 * Holds a required Long timestamp under number 20, with an optional PairInfo2 at 10 and an
 * optional CyMessage at 30, and reads and writes them itself. Writing emits base, then throws z if
 * timestamp is null, then emits detail. a(Object) applies the same requirement without writing.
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

public final class TimestampedDetailRecord implements o, v, Externalizable {
  /**
   * Assigned only by the read routine in this class, and read only by the write routine.
   */
  private PairInfo2 base;
  private Long timestamp;
  private CyMessage detail;

  static final TimestampedDetailRecord INSTANCE = new TimestampedDetailRecord();

  public static v getSchema() {
    return INSTANCE;
  }

  public final boolean hasDetail() {
    return detail != null;
  }

  public final CyMessage getDetail() {
    // A new CyMessage is returned when detail is absent but is not stored in the field.
    return detail == null ? new CyMessage() : detail;
  }

  @Override
  public final String a() {
    return TimestampedDetailRecord.class.getName();
  }

  @Override
  public final void a(l ___input, Object message) throws IOException {
    // The target may be a different instance from this; other types fail the cast.
    TimestampedDetailRecord __result = (TimestampedDetailRecord) message;

    int ___number = ___input.a(this);
    while (true) {
      switch (___number) {
      case 0:
        // end of message
        return;
      case 10:
        __result.base = ___input.a(__result.base, PairInfo2.schema());
        break;
      case 20:
        // The Long is read with c() and written with b, a pair that must be kept together.
        __result.timestamp = ___input.c();
        break;
      case 30:
        __result.detail = ___input.a(__result.detail, CyMessage.schema());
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
    TimestampedDetailRecord m = (TimestampedDetailRecord) message;

    if (m.base != null) {
      ___output.a(10, m.base, PairInfo2.schema(), false);
    }

    // the timestamp is a required field
    if (m.timestamp != null) {
      ___output.b(20, m.timestamp, false);
    } else {
      // base may already have reached the output when this is thrown, since it is written first.
      throw new z(m);
    }

    if (m.detail != null) {
      ___output.a(30, m.detail, CyMessage.schema(), false);
    }
  }

  @Override
  public final boolean a(Object message) {
    // True exactly when timestamp is set; base and detail may both be null.
    return ((TimestampedDetailRecord) message).timestamp != null;
  }

  @Override
  public final Object b() {
    // A new record has a null timestamp and is rejected by the write routine until one is read in.
    return new TimestampedDetailRecord();
  }

  @Override
  public final v c() {
    return INSTANCE;
  }

  public final Long getTimestamp() {
    // The int 0 is widened to long and boxed, so an unset timestamp comes back as a Long of 0
    // rather than null.
    return timestamp == null ? 0 : timestamp;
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
}
