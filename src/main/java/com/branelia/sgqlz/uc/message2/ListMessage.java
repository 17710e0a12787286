/*
 * Holds two repeated lists of TimedReward, items under tag 10 and extras under tag 20. Each
 * occurrence of a tag during reading appends one element, so a stream of tags 10, 20, 10, 0 yields
 * two items and one extra in arrival order. Writing walks each list and emits one tagged element
 * per non-null entry. The has methods report whether a list was ever created, which the get
 * methods hide by returning an empty list.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListMessage implements com.b.a.o, com.b.a.v, Externalizable
{
  static final ListMessage DEFAULT_INSTANCE = new ListMessage();
  private List items;
  private List extras;
  public static com.b.a.v schema() {
    return DEFAULT_INSTANCE;
  }
  @Override
  public final String a() {
    return ListMessage.class.getName();
  }

  @Override
  public final Object b() { return new ListMessage(); } 
  @Override
  public final com.b.a.v c() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final void a(com.b.a.l input, Object object) throws IOException { ListMessage message = (ListMessage)object;
    int i = input.a(this);
    // read tagged fields until the end marker 0
    while (true) {
      switch (i)
      {
      case 0:
        return;
      case 10:
        // The list is made on the first tag 10 only, so a message with no items keeps items null
        // and hasItems false.
        if (message.items == null)
          message.items = new ArrayList();
        // Unlike single fields, the target argument is null and the result is added rather than
        // assigned, so earlier elements stay in place.
        message.items.add((TimedReward)input.a(null, TimedReward.schema()));
        break;
      case 20:
        if (message.extras == null)
          message.extras = new ArrayList();
        message.extras.add((TimedReward)input.a(null, TimedReward.schema()));
        break;
      default:
        input.a(i, this);
      }
      i = input.a(this);
    }
  }

  @Override
  public final boolean a(Object object) {
    return true;
  }
  @Override
  public final void a(com.b.a.p output, Object object) throws IOException { ListMessage message = (ListMessage)object;
    if (message.items != null) {
      Iterator itemIterator = message.items.iterator();
      while(itemIterator.hasNext()){
    	  // Repeated elements pass true as the last argument where single fields pass false; a
    	  // null element is skipped, so fewer elements can be written than the list holds.
    	  TimedReward item = (TimedReward)itemIterator.next();
        if (item != null) output.a(10, item, TimedReward.schema(), true);
      }
    }
    if (message.extras != null) {
      Iterator extraIterator = message.extras.iterator();
      while(extraIterator.hasNext()){
    	  TimedReward extra = (TimedReward)extraIterator.next();
        if (extra != null) output.a(20, extra, TimedReward.schema(), true);
      }
    }
  }

  public final boolean hasItems()
  {
    return this.items != null;
  }

  public final List getItems() {
    // When items is null the returned list is new and unattached, so adding to it does not change
    // the message; when set, the stored list itself is returned and edits reach the next write.
    return this.items == null ? new ArrayList(): this.items;
  }

  public final boolean hasExtras()
  {
    return this.extras != null;
  }

  public final List getExtras() {
    return this.extras == null ? new ArrayList(): this.extras;
  }

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    com.b.a.h.a(in, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput out) throws IOException {
    com.b.a.h.a(out, this, this);
  }
}
