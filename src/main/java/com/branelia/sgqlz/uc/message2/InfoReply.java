/*
 * Carries an optional ListHolder under 10 and an optional WrapperInfo under 20. a(l, Object) fills
 * whichever numbers arrive, in any order, while a(p, Object) writes only the non-null fields, 10
 * before 20. writeExternal and readExternal route Java serialization through h.a with this
 * instance.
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

public final class InfoReply implements o, v, Externalizable {

  /**
   * A single instance shared by every call to c().
   */
  static final InfoReply DEFAULT_INSTANCE = new InfoReply();

  private ListHolder info;
  private WrapperInfo status;

  public void a(l input, Object msg) throws IOException {
    InfoReply message = (InfoReply) msg;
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
    InfoReply message = (InfoReply) msg;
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
    return new InfoReply();
  }

  public v c() {
    return DEFAULT_INSTANCE;
  }

  public String a() {
    return InfoReply.class.getName();
  }

  public ListHolder getInfo() {
    // Absent fields yield fresh empty objects that are never stored, so getInfo and getStatus
    // cannot tell an absent value from an empty one, and edits to the result are lost.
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
