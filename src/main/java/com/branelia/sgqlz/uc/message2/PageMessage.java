/*
 * Carries a page number, a total and a label, and serves as its own read/write logic through
 * INSTANCE. Reading sets page, total and label from the numbers 10, 20 and 30 and stops at 0.
 * Writing emits each non-null field under the same number. The getters return 0 or an empty string
 * when a field was never set.
 */
package com.branelia.sgqlz.uc.message2;

import com.b.a.h;
import com.b.a.l;
import com.b.a.o;
import com.b.a.p;
import com.b.a.v;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class PageMessage implements o, v, Externalizable
{
  static final PageMessage INSTANCE = new PageMessage();
  private Integer page;
  private Integer total;
  private String label;

  public static v getInstance()
  {
    return INSTANCE;
  }

  public final String a()
  {
    return PageMessage.class.getName();
  }

  /**
   * Loops until input.a(this) yields 0, and any number not matched is handed to input.a(i, this).
   * A repeated 30 overwrites label, so the later value wins.
   */
  public final void a(l input, Object object)
    throws IOException
  {
    PageMessage message = (PageMessage)object;
    while (true)
    {
      int i = input.a(this);
      int j = 0x0 | i;
      switch (j)
      {
      default:
        input.a(i, this);
        break;
      case 30:
        message.label = input.i();
        break;
      case 0:
        return;
      case 10:
        message.page = input.g();
        break;
      case 20:
        message.total = input.g();
      }
    }
  }

  /**
   * The label is written through output.a with no nested schema, while the two Integer fields go
   * through output.c. Null fields are skipped.
   */
  public final void a(p output, Object object)
    throws IOException
  {
    PageMessage message = (PageMessage)object;
    if (message.page != null)
      output.c(10, message.page, false);
    if (message.total != null)
      output.c(20, message.total, false);
    if (message.label != null)
      output.a(30, message.label, false);
  }

  /**
   * Every PageMessage passes this check because no field is required.
   */
  public final boolean a(Object object)
  {
    return true;
  }

  public final Object b()
  {
    return new PageMessage();
  }

  public final v c()
  {
    return INSTANCE;
  }

  public final Integer getPage()
  {
    if (this.page == null)
      return 0;
    return this.page;
  }

  public final Integer getTotal()
  {
    if (this.total == null)
      return 0;
    return this.total;
  }

  public final String getLabel()
  {
    if (this.label == null)
      return "";
    return this.label;
  }

  public final void readExternal(ObjectInput input)
    throws IOException
  {
    h.a(input, this, this);
  }

  public final void writeExternal(ObjectOutput output)
    throws IOException
  {
    h.a(output, this, this);
  }
}
