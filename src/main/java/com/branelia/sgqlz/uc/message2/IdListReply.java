/*
 * Holds a list of ids. a(l, Object) reads them as one length-counted block for each 10, and a(p,
 * Object) writes them one element at a time through output.b. writeExternal and readExternal route
 * Java serialization through h.a with this instance.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.b.a.a;
import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class IdListReply implements o, v, Externalizable {

  static final IdListReply DEFAULT_INSTANCE = new IdListReply();

  private List ids;

  public void a(l input, Object msg) throws IOException {
    IdListReply message = (IdListReply) msg;
    for (int n = input.a(this); n != 0; n = input.a(this)) {
      switch (n) {
      case 10:
        // Created before the block is read, so a block whose length is 0 still leaves ids as an
        // empty, non-null list.
        if (message.ids == null) {
          message.ids = new ArrayList();
        }
        // length-prefixed block: read longs until len bytes are consumed
        int len = input.e();
        // The start and each later position come from casting input to a, so any l that is not an
        // a fails here with ClassCastException. With len 6 and start 20, reading stops once a()
        // reports 26 or more.
        int start = ((a) input).a();
        while (((a) input).a() - start < len) {
          message.ids.add(input.c());
        }
        break;
      default:
        input.a(n, this);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public void a(p output, Object msg) throws IOException {
    IdListReply message = (IdListReply) msg;
    if (message.ids != null) {
      Iterator it = message.ids.iterator();
      while(it.hasNext()){
        Long nested = (Long)it.next();
        if (nested != null)
          output.b(10, nested.longValue(), true);
      }
    }
  }

  public boolean a(Object msg) {
    return true;
  }

  public Object b() {
    return new IdListReply();
  }

  public v c() {
    return DEFAULT_INSTANCE;
  }

  public String a() {
    return IdListReply.class.getName();
  }

  public List getIds() {
    return ids == null ? new ArrayList() : ids;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    h.a(out, this, this);
  }

  public void readExternal(ObjectInput in) throws IOException {
    h.a(in, this, this);
  }
}
