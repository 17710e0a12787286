/*
 * Carries a ListHolder under tag 10 and an ItemList under tag 20, moving them between the object
 * and a tagged stream. The read method accepts the two tags in any order and any number of times,
 * stores what the input returns for each, and ends at tag 0. Other tags are handed back to the
 * input. The write method emits base before items and skips either one when it is null.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with a ListHolder (tag 10) and an ItemList (tag 20).
 */
public final class BuildingItemsHolder implements com.b.a.o, com.b.a.v,
    Externalizable {

  static final BuildingItemsHolder INSTANCE = new BuildingItemsHolder();

  private ListHolder base;

  private ItemList items;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.BuildingItemsHolder.class.getName();
  }

  @Override
  public final void a(com.b.a.l _input,
      Object _me) throws IOException {
    BuildingItemsHolder _owner = (BuildingItemsHolder) _me;
    // The loop exits only through case 0 or an exception, since break applies to the switch.
    int _tag = _input.a(this);
    while (true)
      switch (_tag) {
      case 0:
        return;

      case 10:
        _owner.base =
            _input.a(_owner.base,
                ListHolder.getSerializer());
        _tag = _input.a(this);
        break;

      case 20:
        // As with tag 10, the current value is passed in and replaced by the result, so a stream
        // with tags 20, 20, 0 keeps only the second result.
        _owner.items =
            _input.a(_owner.items, ItemList
                .schema());
        _tag = _input.a(this);
        break;

      default:
        _input.a(_tag, this);
        _tag = _input.a(this);
        break;

      }
  }

  @Override
  public final void a(
      com.b.a.p _output, Object _me)
      throws IOException {
    BuildingItemsHolder _owner = (BuildingItemsHolder) _me;
    if (_owner.base != null)
      _output.a(10, _owner.base,
          ListHolder.getSerializer(), false);
    // Written after base, so the output order is always tag 10 then tag 20, whatever order the
    // tags were read in.
    if (_owner.items != null)
      _output
          .a(20, _owner.items, ItemList.schema(), false);
  }

  /**
   * Returns true for any argument without looking at it.
   */
  @Override
  public final boolean a(Object _me) {
    return true;
  }

  @Override
  public final Object b() {
    return new BuildingItemsHolder();
  }

  @Override
  public final com.b.a.v c() {
    return INSTANCE;
  }

  public final ListHolder getBase() {
    return base == null ? new ListHolder() : base;
  }

  /**
   * A null items field yields a new empty ItemList on each call, which is not stored in this
   * holder.
   */
  public final ItemList getItems() {
    return items == null ? new ItemList() : items;
  }

  @Override
  public final void readExternal(ObjectInput in) throws IOException {
    com.b.a.h.a(in, this, this);
  }

  @Override
  public final void writeExternal(ObjectOutput out)
      throws IOException {
    com.b.a.h.a(out, this, this);
  }

}
