package com.b.a;

import io.protostuff.LinkedBuffer;
import io.protostuff.ProtobufIOUtil;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the obfuscated protostuff runtime: reads and writes messages in the protobuf
 * format (protostuff's {@code ProtobufIOUtil}), handing on to protostuff-core.
 */
public final class r
{
  private r()
  {
  }

  /** Reads the message's fields from the bytes into it. */
  public static <T> void a(byte[] data, T message, v<T> schema)
  {
    ProtobufIOUtil.mergeFrom(data, message, new SchemaBridge<T>(schema));
  }

  /** Writes the message's fields to the stream. */
  public static <T> void a(OutputStream out, T message, v<T> schema) throws IOException
  {
    ProtobufIOUtil.writeTo(out, message, new SchemaBridge<T>(schema), LinkedBuffer.allocate());
  }
}
