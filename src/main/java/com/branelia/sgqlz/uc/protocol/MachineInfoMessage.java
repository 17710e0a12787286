/*
 * Holds a machine info reply: a ListHolder under tag 10, an OctIntRecord under 20 and any number
 * of ItemSlotMessage entries under 30. Reading loops over tags until 0, and writing emits the same
 * tags for the fields that are set. The getters return empty objects for unset fields so callers
 * need no null checks.
 */
package com.branelia.sgqlz.uc.protocol;

import com.branelia.sgqlz.uc.message2.ItemSlotMessage;
import com.branelia.sgqlz.uc.message2.ListHolder;
import com.branelia.sgqlz.uc.message2.OctIntRecord;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * Machine info reply: the owner under tag 10, the machine record under 20 and the items under 30.
 */
public final class MachineInfoMessage implements com.b.a.o, com.b.a.v, Externalizable {
  private ListHolder head;

  private OctIntRecord body;

  private List items;

  @Override
  public final String a() {
    return MachineInfoMessage.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    MachineInfoMessage message = (MachineInfoMessage)object;
    // Reading ends only when tag 0 is read. Unknown tags are passed back to input with this
    // schema.
    int field = input.a(this);
    while (true)
    {
      switch (field)
      {
      case 0:
        return;
      case 10:
        message.head = input.a(message.head, ListHolder.getSerializer());
        break;
      case 20:
        message.body = input.a(message.body, OctIntRecord.getSchema());
        break;
      case 30:
        // Tag 30 repeats. The list is created at the first entry, and each entry is read from
        // null, so it becomes a new element rather than merging into an earlier one. For example,
        // three tag-30 entries give a list of three in the order they arrived.
        if (message.items == null)
          message.items = new ArrayList();
        message.items.add((ItemSlotMessage)input.a(null, ItemSlotMessage.getInstance()));
        break;
      default:
        input.a(field, this);
        break;
      }
      field = input.a(this);
    }
  }

  @Override
  public final void a(com.b.a.p output, Object object)
    throws IOException
  {
    MachineInfoMessage message = (MachineInfoMessage)object;
    if (message.head != null)
      output.a(10, message.head, ListHolder.getSerializer(), false);
    if (message.body != null)
      output.a(20, message.body, OctIntRecord.getSchema(), false);
    if (message.items != null)
      for (Object item : message.items)
        if (item != null)
          output.a(30, (ItemSlotMessage)item, ItemSlotMessage.getInstance(), true);
  }

  @Override
  public final boolean a(Object object)
  {
    return true;
  }

  static final MachineInfoMessage DEFAULT_INSTANCE = new MachineInfoMessage();

  @Override
  public final Object b()
  {
    return new MachineInfoMessage();
  }

  @Override
  public final com.b.a.v c()
  {
    return DEFAULT_INSTANCE;
  }

  public final ListHolder getHead()
  {
    return this.head == null ? new ListHolder() : this.head;
  }

  public final OctIntRecord getBody()
  {
    return this.body == null ? new OctIntRecord() : this.body;
  }

  public final List<ItemSlotMessage> getItems()
  {
    // With no items read, each call returns a new empty list. Adding to that list does not change
    // the message.
    return this.items == null ? new ArrayList() : this.items;
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    com.b.a.h.a(input, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    com.b.a.h.a(output, this, this);
  }
}
