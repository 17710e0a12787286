/*
 * Pairs a required Integer key under number 10 with two optional nested details: a RoleSummary at
 * 30 and a BattleDetailPage at 50. Reading loops over incoming field numbers until 0. Writing
 * checks the key first and throws z before anything is emitted when it is missing. a(Object) gives
 * the same verdict as that check without writing anything.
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

public final class KeyedDetailRecord implements o, v, Externalizable {
  private Integer key;
  private RoleSummary primaryDetail;
  private BattleDetailPage secondaryDetail;

  static final KeyedDetailRecord INSTANCE = new KeyedDetailRecord();
  
  public static v getSchema() {
    return INSTANCE;
  }

  public final Integer getKey() {
    // 0 is returned for an unset key, so use a(Object) to tell an unset key from a key of 0.
    return key == null ? 0 : key;
  }

  public final boolean hasPrimaryDetail() {
    return primaryDetail != null;
  }

  public final RoleSummary getPrimaryDetail() {
    // A fresh RoleSummary is returned when the field is absent but is not kept, so edits to it are
    // lost.
    return primaryDetail == null ? new RoleSummary(): primaryDetail;
  }

  public final boolean hasSecondaryDetail() {
    return secondaryDetail != null;
  }

  public final BattleDetailPage getSecondaryDetail() {
    return secondaryDetail == null ? new BattleDetailPage(): secondaryDetail;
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
    return KeyedDetailRecord.class.getName();
  }

  @Override
  public final void a(l ___input, Object message) throws IOException {
    // The cast fails with ClassCastException for any other type; the target may be a different
    // instance from this.
    KeyedDetailRecord __result = (KeyedDetailRecord) message;

    int ___number = ___input.a(this);
    while (true) {
      switch (___number) {
      case 0:
        // end of message
        return;
      case 10:
        // Numbers 20 and 40 have no case here, so they go to the default branch along with any
        // other unlisted number.
        __result.key = ___input.g(); break;
      case 30:
        // The existing value and RoleSummary's default instance are passed in, and the result
        // replaces the field.
        __result.primaryDetail = ___input.a(__result.primaryDetail, RoleSummary.getDefaultInstance());
        break;
      case 50:
        __result.secondaryDetail = ___input.a(__result.secondaryDetail, BattleDetailPage.getDefaultInstance());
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
    KeyedDetailRecord m = (KeyedDetailRecord) message;

    // the key is a required field
    if (m.key != null) {
      // The key is the first field handled, so nothing has reached the output when z is thrown.
      ___output.c(10, m.key, false);
    } else {
      throw new z(m);
    }

    if (m.primaryDetail != null) {
      ___output.a(30, m.primaryDetail, RoleSummary.getDefaultInstance(), false);
    }

    if (m.secondaryDetail != null) {
      ___output.a(50, m.secondaryDetail, BattleDetailPage.getDefaultInstance(), false);
    }
  }

  @Override
  public final boolean a(Object message) {
    // True only when key is set; both details may be null.
    return ((KeyedDetailRecord) message).key != null;
  }

  @Override
  public final Object b() {
    // A new record has a null key and would be rejected by the write routine until a key is read
    // in.
    return new KeyedDetailRecord();
  }

  @Override
  public final v c() {
    return INSTANCE;
  }
}
