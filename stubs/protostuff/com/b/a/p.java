package com.b.a;

import io.protostuff.Output;
import java.io.IOException;

/**
 * Stand-in for the obfuscated protostuff runtime: the output a message writes its fields to
 * (protostuff's {@code Output}), handing on to protostuff-core. The last argument of each method
 * tells whether the field is repeated.
 */
public final class p
{
  final Output output;

  p(Output output)
  {
    this.output = output;
  }

  /** int32 */
  public void c(int number, int value, boolean repeated) throws IOException
  {
    output.writeInt32(number, value, repeated);
  }

  /** int64 */
  public void b(int number, long value, boolean repeated) throws IOException
  {
    output.writeInt64(number, value, repeated);
  }

  /** uint32 */
  public void b(int number, int value, boolean repeated) throws IOException
  {
    output.writeUInt32(number, value, repeated);
  }

  /** uint64 */
  public void a(int number, long value, boolean repeated) throws IOException
  {
    output.writeUInt64(number, value, repeated);
  }

  /** enum */
  public void a(int number, int value, boolean repeated) throws IOException
  {
    output.writeEnum(number, value, repeated);
  }

  /** bool */
  public void a(int number, boolean value, boolean repeated) throws IOException
  {
    output.writeBool(number, value, repeated);
  }

  /** string */
  public void a(int number, String value, boolean repeated) throws IOException
  {
    output.writeString(number, value, repeated);
  }

  /** bytes */
  public void a(int number, b value, boolean repeated) throws IOException
  {
    output.writeBytes(number, value.bytes, repeated);
  }

  /** A nested message. */
  public <T> void a(int number, T value, v<T> schema, boolean repeated) throws IOException
  {
    output.writeObject(number, value, new SchemaBridge<T>(schema), repeated);
  }
}
