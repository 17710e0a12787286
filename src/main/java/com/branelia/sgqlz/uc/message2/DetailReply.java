/*
 * Carries an optional header and status plus three lists of nested messages. a(l, Object) fills
 * them from input in whatever order the numbers arrive, and a(p, Object) writes them back in the
 * fixed order 10, 30, 40, 50, 60. Each list is created only when its first element is read, so
 * after a read a list is null exactly when no element for it arrived; hasRecords and hasNotes
 * report just that. writeExternal and readExternal send Java serialization to h.a with this
 * instance.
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

public final class DetailReply implements o, v, Externalizable {

  static final DetailReply DEFAULT_INSTANCE = new DetailReply();

  /**
   * The lists are raw: read adds whatever input.a returns, and write casts each element, so an
   * element of another type fails with ClassCastException when written.
   */
  private List records;
  private List notes;
  private List tags;
  private ListHolder header;
  private WrapperInfo status;

  public void a(l input, Object msg) throws IOException {
    DetailReply message = (DetailReply) msg;
    for (int n = input.a(this); n != 0; n = input.a(this)) {
      switch (n) {
      case 10:
        message.header = input.a(message.header,
            ListHolder.getSerializer());
        break;
      case 30:
        message.status = input.a(message.status,
            WrapperInfo.descriptor());
        break;
      case 40:
        // Lazy creation keeps records null until a 40 arrives. Each list element read is given
        // null as its starting value rather than an existing object, unlike header and status.
        if (message.records == null) {
          message.records = new ArrayList();
        }
        message.records.add(input.a(null, ComposedMessage.schema()));
        break;
      case 50:
        if (message.notes == null) {
          message.notes = new ArrayList();
        }
        message.notes.add(input.a(null, WrapperInfo2.getDefaultInstance()));
        break;
      case 60:
        if (message.tags == null) {
          message.tags = new ArrayList();
        }
        message.tags.add(input.a(null, ItemSlotMessage.getInstance()));
        break;
      default:
        input.a(n, this);
      }
    }
  }

  public void a(p output, Object msg) throws IOException {
    DetailReply message = (DetailReply) msg;
    if (message.header != null) {
      output.a(10, message.header, ListHolder.getSerializer(), false);
    }
    if (message.status != null) {
      output.a(30, message.status, WrapperInfo.descriptor(), false);
    }
    if (message.records != null) {
      for (Iterator i$ = message.records.iterator(); i$.hasNext();) {
        ComposedMessage nested = (ComposedMessage) i$.next();
        // Null elements are skipped, so a list holding [a, null, b] writes two entries and reads
        // back with two.
        if (nested != null) {
          output.a(40, nested, ComposedMessage.schema(), true);
        }
      }
    }
    if (message.notes != null) {
      for (Iterator i$ = message.notes.iterator(); i$.hasNext();) {
        WrapperInfo2 nested = (WrapperInfo2) i$.next();
        if (nested != null) {
          output.a(50, nested, WrapperInfo2.getDefaultInstance(), true);
        }
      }
    }
    if (message.tags != null) {
      for (Iterator i$ = message.tags.iterator(); i$.hasNext();) {
        ItemSlotMessage nested = (ItemSlotMessage) i$.next();
        if (nested != null) {
          output.a(60, nested, ItemSlotMessage.getInstance(), true);
        }
      }
    }
  }

  public boolean a(Object msg) {
    return true;
  }

  public Object b() {
    return new DetailReply();
  }

  public v c() {
    return DEFAULT_INSTANCE;
  }

  public String a() {
    return DetailReply.class.getName();
  }

  public ListHolder getHeader() {
    return header == null ? new ListHolder() : header;
  }

  public boolean hasStatus() {
    return status != null;
  }

  public WrapperInfo getStatus() {
    return status == null ? new WrapperInfo() : status;
  }

  public boolean hasRecords() {
    return records != null;
  }

  public int getRecordCount() {
    return records == null ? 0 : records.size();
  }

  public boolean hasNotes() {
    return notes != null;
  }

  public List getNotes() {
    return notes == null ? new ArrayList() : notes;
  }

  public ComposedMessage getRecord(int index) {
    // On a non-null list, an out-of-range index throws IndexOutOfBoundsException from List.get; a
    // null list gives null for every index, including negative ones.
    return records == null ? null : (ComposedMessage) records.get(index);
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    h.a(out, this, this);
  }

  public void readExternal(ObjectInput in) throws IOException {
    h.a(in, this, this);
  }
}
