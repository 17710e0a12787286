/*
 * Holds one optional ListHolder under number 10 and carries its own read and write methods for it.
 * Reading loops until input.a(this) yields 0, and writing leaves the field out when it is null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PayloadMessage2 implements com.b.a.o, com.b.a.v, Externalizable {

  static final PayloadMessage2 DEFAULT = new PayloadMessage2();

  private ListHolder payload;


  public PayloadMessage2() {
  }


  // type name

  @Override
  public final String a() {
    return PayloadMessage2.class.getName();
  }


  // java serialization

  public final void readExternal(ObjectInput in) throws IOException {
    com.b.a.h.a(in, this, this);
  }

  public final void writeExternal(ObjectOutput out)
    throws IOException {
    com.b.a.h.a(out, this, this);
  }


  // schema methods

  @Override
  public final void a(com.b.a.l input, Object obj) throws IOException {
    PayloadMessage2 message = (PayloadMessage2)obj;

    for(int number = input.a(this);; number = input.a(this)) {
      switch(number) {
        case 0:
          return;
        case 10:
        {
          // The current payload is passed in and the returned value replaces it. If 10 appears
          // twice, the field holds whatever the second call returns.
          message.payload = input.a(message.payload, ListHolder.getSerializer());
          continue;
        }
        default:
        {
          input.a(number, this);
          break;
        }
      }
    }
  }

  @Override
  public final void a(com.b.a.p output, Object obj)
    throws IOException {
    PayloadMessage2 message = (PayloadMessage2)obj;

    if(message.payload != null) {
      // Only a non-null payload is written. Unlike the list elements in the sibling messages, the
      // last argument here is false.
      output.a(10, message.payload, ListHolder.getSerializer(), false);
    }
  }

  @Override
  public final boolean a(Object obj) {
    return true;
  }


  // obj method

  @Override
  public final Object b() {
    return new PayloadMessage2();
  }

  @Override
  public final com.b.a.v c() {
    return DEFAULT;
  }


  // getters

  public final ListHolder getPayload() {
    // When unset, this returns a new ListHolder on each call, detached from this message, so edits
    // to it are lost.
    return payload == null ? new ListHolder() : payload;
  }
}
