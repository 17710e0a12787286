/*
 * Holds a list of RankScore elements and carries its own read and write methods. Elements travel
 * under number 1, where the other list messages in this package use 10. Reading appends one
 * element per occurrence until input.a(this) yields 0, and writing emits each non-null element.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RankScoreListMessage implements com.b.a.o, com.b.a.v, Externalizable {

  /**
   * Shared instance returned by c(); b() creates new ones.
   */
  static final RankScoreListMessage DEFAULT = new RankScoreListMessage();

  /**
   * Null until the first element is read.
   */
  private List items;


  public RankScoreListMessage() {
  }


  // type name

  @Override
  public final String a() {
    return RankScoreListMessage.class.getName();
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
    RankScoreListMessage message = (RankScoreListMessage)obj;
    RankScore builder;

    for(int number = input.a(this);; number = input.a(this)) {
      switch(number) {
        case 0:
          return;
        // Only 1 is handled here, so an element sent under 10 lands in the default branch instead
        // of the list.
        case 1:
        {
          if(message.items == null) {
            message.items = new ArrayList();
          }
          // null is passed and each result appended, so repeated 1s keep their read order and
          // duplicates.
          builder = (RankScore)input.a(null, RankScore.getInstance());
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
    RankScoreListMessage message = (RankScoreListMessage)obj;

    if(message.items != null) {
      Iterator iterator = message.items.iterator();
      Object object;
      while(iterator.hasNext()) {
        object = iterator.next();
        // Null entries are skipped on write.
        if(object != null) {
          output.a(1, object, RankScore.getInstance(), true);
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
    return new RankScoreListMessage();
  }

  @Override
  public final com.b.a.v c() {
    return DEFAULT;
  }


  // getters

  public final List getItems() {
    // When unset, a fresh ArrayList is returned on each call, and adding to it does not change
    // this message.
    return items == null ? new ArrayList() : items;
  }
}
