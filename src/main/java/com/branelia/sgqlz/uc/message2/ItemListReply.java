/*
 * Carries a list of HonorRankEntry items, a separate single HonorRankEntry header and two optional
 * integers. a(l, Object) appends an item for each 10 and fills header from 20, total from 30 and
 * count from 40. a(p, Object) writes items, header, total and count in that order, skipping nulls.
 * Because items and header use the same schema, only the number 10 versus 20 decides whether an
 * entry joins the list or replaces the header. Java serialization goes through h.a with this
 * instance.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;

public final class ItemListReply implements o, v, Externalizable {

  static final ItemListReply DEFAULT_INSTANCE = new ItemListReply();

  private HonorRankEntry header;
  private List items;
  private Integer count;
  private Integer total;

  public void a(l input, Object msg) throws IOException {
    ItemListReply message = (ItemListReply) msg;
    for (int n = input.a(this); n != 0; n = input.a(this)) {
      switch (n) {
      case 10:
        if (message.items == null) {
          message.items = new ArrayList();
        }
        message.items.add(input.a(null, HonorRankEntry.schema()));
        break;
      case 20:
        message.header = input.a(message.header,
            HonorRankEntry.schema());
        break;
      case 30:
        // A repeated 30 or 40 overwrites the earlier value; only the last one read is kept.
        message.total = input.g();
        break;
      case 40:
        message.count = input.g();
        break;
      default:
        input.a(n, this);
      }
    }
  }

  public void a(p output, Object msg) throws IOException {
    ItemListReply message = (ItemListReply) msg;
    if (message.items != null) {
      for (Iterator i$ = message.items.iterator(); i$.hasNext();) {
        HonorRankEntry nested = (HonorRankEntry) i$.next();
        if (nested != null) {
          output.a(10, nested, HonorRankEntry.schema(), true);
        }
      }
    }
    if (message.header != null) {
      output.a(20, message.header, HonorRankEntry.schema(), false);
    }
    if (message.total != null) {
      output.c(30, message.total, false);
    }
    if (message.count != null) {
      output.c(40, message.count, false);
    }
  }

  public boolean a(Object msg) {
    return true;
  }

  public Object b() {
    return new ItemListReply();
  }

  public v c() {
    return DEFAULT_INSTANCE;
  }

  public String a() {
    return ItemListReply.class.getName();
  }

  public boolean hasItems() {
    return this.items != null;
  }

  public List getItems() {
    // Returns a new empty list when no 10 arrived; that list is not stored in the message.
    return this.items == null ? new ArrayList() : this.items;
  }

  public boolean hasHeader() {
    return this.header != null;
  }

  public HonorRankEntry getHeader() {
    return this.header == null ? new HonorRankEntry() : this.header;
  }

  public boolean hasTotal() {
    return this.total != null;
  }

  public Integer getTotal() {
    // An absent total reads as 0, so a caller that must tell 0 from missing checks hasTotal first;
    // getCount has the same 0 default.
    return Integer.valueOf(this.total == null ? 0 : this.total.intValue());
  }

  public Integer getCount() {
    return Integer.valueOf(this.count == null ? 0 : this.count.intValue());
  }

  public void writeExternal(ObjectOutput out) throws IOException {
    h.a(out, this, this);
  }

  public void readExternal(ObjectInput in) throws IOException {
    h.a(in, this, this);
  }
}
