/*
 * Holds two ComposedMessage fields under 10 and 20 and an ItemSlotMessage under 30, with a reader,
 * a writer, factory methods and Externalizable hooks. Both ComposedMessage fields use the same
 * schema, so only the number separates them. The reader fills the passed-in object until it gets
 * 0, and the writer emits non-null fields in ascending order. Getters return new empty objects for
 * null, and has methods exist for secondary and extra but not for primary.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PrimarySecondaryExtraRecord implements com.b.a.o, com.b.a.v, Externalizable {
  private ComposedMessage primary;

  private ComposedMessage secondary;

  private ItemSlotMessage extra;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.PrimarySecondaryExtraRecord.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    com.branelia.sgqlz.uc.message2.PrimarySecondaryExtraRecord record = (com.branelia.sgqlz.uc.message2.PrimarySecondaryExtraRecord)object;
    // Cases appear as 30, 20, 10, but dispatch is by value, so their order in the switch is
    // irrelevant.
    int field = input.a(this);
    while (true)
    {
      switch (field)
      {
      case 0:
        return;
      case 30:
        record.extra = input.a(record.extra, ItemSlotMessage.getInstance());
        break;
      case 20:
        // Passes secondary, not primary, as the prior value; mixing these up would merge data into
        // the wrong field.
        record.secondary = input.a(record.secondary, ComposedMessage.schema());
        break;
      case 10:
        record.primary = input.a(record.primary, ComposedMessage.schema());
        break;
      default:
        // Any other number is returned to input with this schema.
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
    com.branelia.sgqlz.uc.message2.PrimarySecondaryExtraRecord record = (com.branelia.sgqlz.uc.message2.PrimarySecondaryExtraRecord)object;
    // primary goes out first, under 10, with flag false like the other two.
    if (record.primary != null)
      output.a(10, record.primary, ComposedMessage.schema(), false);
    if (record.secondary != null)
      output.a(20, record.secondary, ComposedMessage.schema(), false);
    if (record.extra != null)
      output.a(30, record.extra, ItemSlotMessage.getInstance(), false);
  }

  @Override
  public final boolean a(Object object)
  {
    // Returns true regardless of the argument.
    return true;
  }

  static final PrimarySecondaryExtraRecord DEFAULT_INSTANCE = new PrimarySecondaryExtraRecord();

  @Override
  public final Object b()
  {
    return new PrimarySecondaryExtraRecord();
  }

  @Override
  public final com.b.a.v c()
  {
    // Returns the same instance on every call.
    return DEFAULT_INSTANCE;
  }

  public final ComposedMessage getPrimary()
  {
    // No hasPrimary exists, so an unset primary and an empty one look the same here.
    return this.primary == null ? new ComposedMessage() : this.primary;
  }

  public final boolean hasSecondary()
  {
    return this.secondary != null;
  }

  public final ComposedMessage getSecondary()
  {
    return this.secondary == null ? new ComposedMessage() : this.secondary;
  }

  public final boolean hasExtra()
  {
    return this.extra != null;
  }

  public final ItemSlotMessage getExtra()
  {
    return this.extra == null ? new ItemSlotMessage() : this.extra;
  }

  @Override
  public final void readExternal(ObjectInput input)
    throws IOException
  {
    // Both roles in this call receive this.
    com.b.a.h.a(input, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    com.b.a.h.a(output, this, this);
  }
}
