/*
 * Carries at most one ListHolder in data. a(l, Object) reads it when input yields 10, and a(p,
 * Object) writes it only when it is non-null. writeExternal and readExternal pass the stream and
 * this instance to h.a.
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
 * Request wrapping a single optional ListHolder under tag 10. Its wire layout matches
 * ContainerReply.
 */
public final class ContainerRequest implements o, v, Externalizable {

  static final ContainerRequest DEFAULT_INSTANCE = new ContainerRequest();

  private ListHolder data;

  /**
   * Reads until input.a(this) returns 0. On each 10 the call is given the value data already
   * holds, which is null only on the first occurrence.
   */
  public void a(l input, Object msg) throws IOException {
    ContainerRequest message = (ContainerRequest) msg;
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
    ContainerRequest message = (ContainerRequest) msg;
    if (message.data != null)
      output.a(10, message.data, ListHolder.getSerializer(), false);
  }

  public boolean a(Object msg) {
    return true;
  }

  public Object b() {
    return new ContainerRequest();
  }

  public v c() {
    return DEFAULT_INSTANCE;
  }

  public String a() {
    return ContainerRequest.class.getName();
  }

  public ListHolder getData() {
    // Returns a new ListHolder when none was read; it is not stored, so edits to it do not reach
    // this message.
    return data == null ? new ListHolder() : data;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    h.a(out, this, this);
  }

  public void readExternal(ObjectInput in) throws IOException {
    h.a(in, this, this);
  }
}
