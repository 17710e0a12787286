/*
 * Bundles two lists: ServerConfig entries under tag 10 and WrapperInfo entries, held in levels,
 * under tag 20. For each of these tags the read method appends one element to the matching list,
 * creating the list on first use. It passes other tags back to the input and returns at tag 0. The
 * write method emits all non-null configs and then all non-null levels. hasConfigs tells whether a
 * config list exists, while getConfigs and getLevels fall back to new empty lists.
 */
package com.branelia.sgqlz.uc.message2;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Message with repeated ServerConfig (tag 10) and WrapperInfo (tag 20).
 */
public final class ServerConfigBundle implements com.b.a.o, com.b.a.v,
    Externalizable {

  static final ServerConfigBundle INSTANCE = new ServerConfigBundle();

  /**
   * Null until a tag 10 is read.
   */
  private java.util.List configs;

  private java.util.List levels;

  @Override
  public final String a() {
    return com.branelia.sgqlz.uc.message2.ServerConfigBundle.class.getName();
  }

  @Override
  public final void a(com.b.a.l _input,
      Object _me) throws IOException {
    ServerConfigBundle _owner = (ServerConfigBundle) _me;
    // For example, tags 20, 10, 20, 0 give one config and two levels.
    int _tag = _input.a(this);
    while (true)
      switch (_tag) {
      case 0:
        return;

      case 10:
        if (_owner.configs == null)
          _owner.configs = new java.util.ArrayList();
        _owner.configs.add(
            (ServerConfig) _input.a(null,
                ServerConfig.schema()));
        _tag = _input.a(this);
        break;

      case 20:
        // Kept separate from configs, so input with only tag 20 leaves configs null and hasConfigs
        // false.
        if (_owner.levels == null)
          _owner.levels = new java.util.ArrayList();
        _owner.levels.add(
            (WrapperInfo) _input.a(null,
                WrapperInfo.descriptor()));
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
    ServerConfigBundle _owner = (ServerConfigBundle) _me;
    if (_owner.configs != null)
      for (java.util.Iterator _i = _owner.configs.iterator(); _i.hasNext();) {
        Object _next = _i.next();
        if (_next != null)
          _output.a(10, (ServerConfig) _next,
              ServerConfig.schema(), true);
      }
    // Levels follow all configs, so the output is grouped by tag regardless of input order.
    if (_owner.levels != null)
      for (java.util.Iterator _i = _owner.levels.iterator(); _i.hasNext();) {
        Object _next = _i.next();
        if (_next != null)
          _output.a(20, (WrapperInfo) _next,
              WrapperInfo.descriptor(), true);
      }
  }

  @Override
  public final boolean a(Object _me) {
    return true;
  }

  @Override
  public final Object b() {
    return new ServerConfigBundle();
  }

  @Override
  public final com.b.a.v c() {
    return INSTANCE;
  }

  /**
   * True once a tag 10 has been read; calling getConfigs does not change it.
   */
  public final boolean hasConfigs() {
    return configs != null;
  }

  public final java.util.List getConfigs() {
    return configs == null ? new java.util.ArrayList() : configs;
  }

  /**
   * When levels is null, a new list is returned on each call and is not stored.
   */
  public final java.util.List getLevels() {
    return levels == null ? new java.util.ArrayList() : levels;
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
