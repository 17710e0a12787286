/*
 * Holds a list of ServerConfig elements under number 10 and carries its own read and write
 * methods. Reading appends one element per occurrence of 10 until input.a(this) yields 0, and
 * writing emits each non-null element.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ServerConfigListMessage implements com.b.a.o, com.b.a.v, Externalizable {

  /**
   * Shared instance returned by c(); b() makes a new one per call.
   */
  static final ServerConfigListMessage DEFAULT = new ServerConfigListMessage();

  /**
   * Stays null until an element is read, which is how an unset list differs from an empty one.
   */
  private List items;


  public ServerConfigListMessage() {
  }


  // type name

  @Override
  public final String a() {
    return ServerConfigListMessage.class.getName();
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
    ServerConfigListMessage message = (ServerConfigListMessage)obj;
    ServerConfig builder;

    for(int number = input.a(this);; number = input.a(this)) {
      switch(number) {
        case 0:
          return;
        case 10:
        {
          if(message.items == null) {
            message.items = new ArrayList();
          }
          // null is passed rather than an existing element, and each result is appended. Two 10s
          // give two entries in read order.
          builder = (ServerConfig)input.a(null, ServerConfig.schema());
          message.items.add(builder);
          continue;
        }
        default:
        {
          // Numbers other than 0 and 10 are handed back to input.a(number, this).
          input.a(number, this);
          break;
        }
      }
    }
  }

  @Override
  public final void a(com.b.a.p output, Object obj)
    throws IOException {
    ServerConfigListMessage message = (ServerConfigListMessage)obj;

    if(message.items != null) {
      Iterator iterator = message.items.iterator();
      Object object;
      while(iterator.hasNext()) {
        object = iterator.next();
        // A null entry is skipped, so a list of three with one null writes two elements.
        if(object != null) {
          output.a(10, object, ServerConfig.schema(), true);
        }
      }
    }
  }

  @Override
  public final boolean a(Object obj) {
    return true;
  }


  // obj method

  @Override
  public final Object b() {
    return new ServerConfigListMessage();
  }

  @Override
  public final com.b.a.v c() {
    return DEFAULT;
  }


  // getters

  public final List getItems() {
    // A fresh detached ArrayList is returned when unset, so changes to it are lost.
    return items == null ? new ArrayList() : items;
  }
}
