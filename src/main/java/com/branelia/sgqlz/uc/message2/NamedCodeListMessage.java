/*
 * Holds a list of NamedCode elements and carries its own read and write methods, passing itself to
 * com.b.a.h.a in both argument positions for Java serialization. Reading appends one element for
 * each occurrence of number 10 and stops when input.a(this) yields 0. Writing emits each non-null
 * element under 10.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NamedCodeListMessage implements com.b.a.o, com.b.a.v, Externalizable {

  /**
   * Shared instance returned by c(); b() is what makes a new instance on each call.
   */
  static final NamedCodeListMessage DEFAULT = new NamedCodeListMessage();

  /**
   * Stays null until the first element is read, so this field is the only way to tell an unset
   * list from an empty one.
   */
  private List items;


  /**
   * Externalizable needs a public no-argument constructor, and b() uses it too.
   */
  public NamedCodeListMessage() {
  }


  // type name

  @Override
  public final String a() {
    return NamedCodeListMessage.class.getName();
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
    NamedCodeListMessage message = (NamedCodeListMessage)obj;
    NamedCode builder;

    // The loop runs until input.a(this) returns 0. Any number without a case goes back through
    // input.a(number, this), and `continue` and `break` both lead to the next pass.
    for(int number = input.a(this);; number = input.a(this)) {
      switch(number) {
        case 0:
          return;
        case 10:
        {
          if(message.items == null) {
            message.items = new ArrayList();
          }
          // null is passed in place of an existing element and each result is appended. Three
          // occurrences of 10 therefore give a list of three in the order they were read, with
          // duplicates kept.
          builder = (NamedCode)input.a(null, NamedCode.getDefaultInstance());
          message.items.add(builder);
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
    NamedCodeListMessage message = (NamedCodeListMessage)obj;

    if(message.items != null) {
      Iterator iterator = message.items.iterator();
      Object object;
      while(iterator.hasNext()) {
        object = iterator.next();
        // Null entries are skipped, so a list of size 3 holding one null writes only 2 elements.
        if(object != null) {
          output.a(10, object, NamedCode.getDefaultInstance(), true);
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
    return new NamedCodeListMessage();
  }

  @Override
  public final com.b.a.v c() {
    return DEFAULT;
  }


  // getters

  public final List getItems() {
    // When unset, each call returns a fresh ArrayList, and adding to it does not change this
    // message.
    return items == null ? new ArrayList() : items;
  }
}
