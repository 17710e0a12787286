/*
 * Carries at most one ListHolder and moves it between the stream objects passed in: a(l, Object)
 * fills the field from input, a(p, Object) writes it only when it is set, and writeExternal and
 * readExternal hand the stream and this instance to h.a, so Java serialization takes the same
 * route.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

/**
 * Reply wrapping a single optional ListHolder under tag 10.
 */
public final class ContainerReply implements o, v, Externalizable {

  static final ContainerReply DEFAULT_INSTANCE = new ContainerReply();

  private ListHolder data;

  public void a(l input, Object msg) throws IOException {
    ContainerReply message = (ContainerReply) msg;
    // The number 10 must match the one a(p, Object) passes to output; any other value goes to
    // input.a(n, this) and leaves the field untouched.
    for (int n = input.a(this); n != 0; n = input.a(this)) {
      switch (n) {
      case 10:
        message.data = input.a(message.data,
            ListHolder.getSerializer());
        break;
      default:
        input.a(n, this);
      }
    }
  }

  public void a(p output, Object msg) throws IOException {
    ContainerReply message = (ContainerReply) msg;
    if (message.data != null)
      output.a(10, message.data, ListHolder.getSerializer(), false);
  }

  public boolean a(Object msg) {
    return true;
  }

  public Object b() {
    return new ContainerReply();
  }

  public v c() {
    return DEFAULT_INSTANCE;
  }

  public String a() {
    return ContainerReply.class.getName();
  }

  public ListHolder getData() {
    return data == null ? new ListHolder() : data;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    h.a(out, this, this);
  }

  public void readExternal(ObjectInput in) throws IOException {
    h.a(in, this, this);
  }
}
