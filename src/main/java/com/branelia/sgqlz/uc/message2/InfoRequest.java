/*
 * Has the same field layout as InfoReply: a ListHolder under 10 and a WrapperInfo under 20, each
 * optional. Reading accepts them in any order and any number of times, and writing emits only the
 * set ones, 10 first. writeExternal and readExternal delegate to h.a with this instance.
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
 * Externalizable needs a public no-argument constructor, here the implicit one, which b() also
 * uses. Adding a constructor with parameters removes it unless one without parameters is declared
 * too.
 */
public final class InfoRequest implements o, v, Externalizable {

  static final InfoRequest DEFAULT_INSTANCE = new InfoRequest();

  private ListHolder info;
  private WrapperInfo status;

  public void a(l input, Object msg) throws IOException {
    InfoRequest message = (InfoRequest) msg;
    // Each single field is given its current value when it is read again, so a repeated 10 or 20
    // does not start from null.
    for (int n = input.a(this); n != 0; n = input.a(this)) {
      switch (n) {
      case 10:
        message.info = input.a(message.info,
            ListHolder.getSerializer());
        break;
      case 20:
        message.status = input.a(message.status,
            WrapperInfo.descriptor());
        break;
      default:
        input.a(n, this);
      }
    }
  }

  public void a(p output, Object msg) throws IOException {
    InfoRequest message = (InfoRequest) msg;
    if (message.info != null) {
      output.a(10, message.info, ListHolder.getSerializer(), false);
    }
    if (message.status != null)
      output.a(20, message.status, WrapperInfo.descriptor(), false);
  }

  public boolean a(Object msg) {
    return true;
  }

  public Object b() {
    return new InfoRequest();
  }

  public v c() {
    return DEFAULT_INSTANCE;
  }

  public String a() {
    return InfoRequest.class.getName();
  }

  public ListHolder getInfo() {
    return this.info == null ? new ListHolder() : this.info;
  }

  public WrapperInfo getStatus() {
    return this.status == null ? new WrapperInfo() : this.status;
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    h.a(out, this, this);
  }

  public void readExternal(ObjectInput in) throws IOException {
    h.a(in, this, this);
  }
}
