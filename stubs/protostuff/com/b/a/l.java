package com.b.a;

import java.io.IOException;

/**
 * Stand-in for the obfuscated protostuff runtime: the input a message reads its fields from
 * (protostuff's {@code Input}).
 */
public abstract class l
{
  /** The number of the next field, 0 at the end of the message. */
  public abstract <T> int a(v<T> schema) throws IOException;

  /** Skips a field the schema does not know. */
  public abstract <T> void a(int number, v<T> schema) throws IOException;

  /** Reads a nested message into the given one, or into a new one when it is null. */
  public abstract <T> T a(T message, v<T> schema) throws IOException;

  /** int32 */
  public abstract int g() throws IOException;

  /** uint32; also the length before a packed run. */
  public abstract int e() throws IOException;

  /** int64 */
  public abstract long c() throws IOException;

  /** uint64 */
  public abstract long d() throws IOException;

  /** bool */
  public abstract boolean f() throws IOException;

  /** enum */
  public abstract int h() throws IOException;

  /** string */
  public abstract String i() throws IOException;

  /** bytes */
  public abstract b j() throws IOException;
}
