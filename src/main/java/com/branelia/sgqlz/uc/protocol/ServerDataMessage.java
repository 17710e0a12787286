/*
 * Holds a reply made of two repeated lists: ServerConfig entries under tag 10 and WrapperInfo
 * entries under tag 20. Each tag occurrence adds one element, and the lists exist only once an
 * entry has arrived. hasData tells a reply with neither list apart from one with at least one
 * entry. Serialization and Externalizable use this object as its own schema through com.b.a.h.a.
 */
package com.branelia.sgqlz.uc.protocol;

import com.branelia.sgqlz.uc.message2.ServerConfig;
import com.branelia.sgqlz.uc.message2.WrapperInfo;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

/**
 * Fief list reply: the fiefs under tag 10 and the lands under 20, both repeated.
 */
public final class ServerDataMessage implements com.b.a.o, com.b.a.v, Externalizable {
  private List configs;

  private List wrappers;

  @Override
  public final String a() {
    return ServerDataMessage.class.getName();
  }

  @Override
  public final void a(com.b.a.l input, Object object)
    throws IOException
  {
    ServerDataMessage message = (ServerDataMessage)object;
    // Tags are consumed until 0. Any tag other than 10 or 20 is passed back to input with this
    // schema.
    int field = input.a(this);
    while (true)
    {
      switch (field)
      {
      case 0:
        return;
      case 10:
        // The list is created lazily at the first tag-10 entry. Each entry is read from null, so
        // it is a new element. Entries of both tags may interleave without affecting each list's
        // order.
        if (message.configs == null)
          message.configs = new ArrayList();
        message.configs.add((ServerConfig)input.a(null, ServerConfig.schema()));
        break;
      case 20:
        if (message.wrappers == null)
          message.wrappers = new ArrayList();
        message.wrappers.add((WrapperInfo)input.a(null, WrapperInfo.descriptor()));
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
    ServerDataMessage message = (ServerDataMessage)object;
    // Null elements are left out when writing, and each entry passes true, the flag used for
    // repeated fields here.
    if (message.configs != null)
      for (Object item : message.configs)
        if (item != null)
          output.a(10, (ServerConfig)item, ServerConfig.schema(), true);
    if (message.wrappers != null)
      for (Object item : message.wrappers)
        if (item != null)
          output.a(20, (WrapperInfo)item, WrapperInfo.descriptor(), true);
  }

  @Override
  public final boolean a(Object object)
  {
    return true;
  }

  static final ServerDataMessage DEFAULT_INSTANCE = new ServerDataMessage();

  @Override
  public final Object b()
  {
    return new ServerDataMessage();
  }

  @Override
  public final com.b.a.v c()
  {
    return DEFAULT_INSTANCE;
  }

  public final List<ServerConfig> getConfigs()
  {
    // An absent list gives a new empty ArrayList per call, so adding to it does not reach the
    // message.
    return this.configs == null ? new ArrayList() : this.configs;
  }

  public final List<WrapperInfo> getWrappers()
  {
    return this.wrappers == null ? new ArrayList() : this.wrappers;
  }

  /**
   * False when neither list was read.
   */
  public final boolean hasData()
  {
    // This relies on the lists being created only when an entry is read. A reply with one
    // ServerConfig and no WrapperInfo returns true, while a reply with no tag 10 or 20 at all
    // returns false.
    return this.configs != null || this.wrappers != null;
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
