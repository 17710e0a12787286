/*
 * Carries one list of MachineInfo entries. a(l, Object) appends one element each time input yields
 * 10, and a(p, Object) writes each non-null element under 10 with true as the final argument.
 * Reads and writes through Java serialization go to h.a with this instance.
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

public final class EntryListReply implements o, v, Externalizable {

  static final EntryListReply DEFAULT_INSTANCE = new EntryListReply();

  private List entries;

  public void a(l input, Object msg) throws IOException {
    EntryListReply message = (EntryListReply) msg;
    for (int n = input.a(this); n != 0; n = input.a(this)) {
      switch (n) {
      case 10:
        if (message.entries == null) {
          // Created on the first 10 only, so input without any 10 leaves entries null, and
          // getEntries then returns a new empty list on each call.
          message.entries = new ArrayList();
        }
        message.entries.add(input.a(null, MachineInfo.descriptor()));
        break;
      default:
        input.a(n, this);
      }
    }
  }

  public void a(p output, Object msg) throws IOException {
    EntryListReply message = (EntryListReply) msg;
    if (message.entries != null)
      for (Iterator i$ = message.entries.iterator(); i$.hasNext();) {
        MachineInfo nested = (MachineInfo) i$.next();
        if (nested != null)
          output.a(10, nested, MachineInfo.descriptor(), true);
      }
  }

  public boolean a(Object msg) {
    return true;
  }

  public Object b() {
    return new EntryListReply();
  }

  public v c() {
    return DEFAULT_INSTANCE;
  }

  public String a() {
    return EntryListReply.class.getName();
  }

  public List getEntries() {
    // The empty list returned for a null field is not kept, so adding to it changes nothing that
    // is written later.
    return this.entries == null ? new ArrayList() : this.entries;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    h.a(out, this, this);
  }

  public void readExternal(ObjectInput in) throws IOException {
    h.a(in, this, this);
  }
}
