package com.b.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Stand-in for the obfuscated protostuff runtime: a message inside Java serialization
 * (protostuff's {@code GraphIOUtil}), as its length and its protobuf bytes (see {@link r}).
 */
public final class h
{
  private h()
  {
  }

  /** Reads a message that {@link #a(ObjectOutput, Object, v)} wrote. */
  public static <T> void a(ObjectInput in, T message, v<T> schema) throws IOException
  {
    byte[] data = new byte[in.readInt()];
    in.readFully(data);
    r.a(data, message, schema);
  }

  /** Writes the message's length and its bytes. */
  public static <T> void a(ObjectOutput out, T message, v<T> schema) throws IOException
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Plain protobuf here, unlike GraphIOUtil's graph format, which writes nested messages as
    // groups.
    r.a(bytes, message, schema);
    out.writeInt(bytes.size());
    out.write(bytes.toByteArray());
  }
}
