package com.b.a;

import io.protostuff.ByteString;

/**
 * Stand-in for the obfuscated protostuff runtime: immutable bytes (protostuff's
 * {@code ByteString}), handing on to protostuff-core.
 */
public final class b
{
  final ByteString bytes;

  b(ByteString bytes)
  {
    this.bytes = bytes;
  }

  /** A copy of the given bytes. */
  public static b b(byte[] data)
  {
    return new b(ByteString.copyFrom(data));
  }

  /** The UTF-8 bytes of the given text. */
  public static b a(String text)
  {
    return new b(ByteString.copyFromUtf8(text));
  }

  /** A copy of the bytes. */
  public byte[] b()
  {
    return bytes.toByteArray();
  }

  @Override
  public boolean equals(Object other)
  {
    return other instanceof b && bytes.equals(((b) other).bytes);
  }

  @Override
  public int hashCode()
  {
    return bytes.hashCode();
  }
}
