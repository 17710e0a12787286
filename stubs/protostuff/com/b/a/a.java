package com.b.a;

import io.protostuff.ByteArrayInput;
import java.io.IOException;

/**
 * Stand-in for the obfuscated protostuff runtime: the input over a byte array (protostuff's
 * {@code ByteArrayInput}), handing on to protostuff-core. Numbers are read as plain varints, one
 * per tag: a packed run is read by the message itself, from its length (the runtime the messages
 * were written for did not unpack runs on its own).
 */
public final class a extends l
{
  final ByteArrayInput input;

  a(ByteArrayInput input)
  {
    this.input = input;
  }

  /** The position in the byte array. */
  public int a()
  {
    return input.currentOffset();
  }

  @Override
  public <T> int a(v<T> schema) throws IOException
  {
    return input.readFieldNumber(new SchemaBridge<T>(schema));
  }

  @Override
  public <T> void a(int number, v<T> schema) throws IOException
  {
    input.handleUnknownField(number, new SchemaBridge<T>(schema));
  }

  @Override
  public <T> T a(T message, v<T> schema) throws IOException
  {
    return input.mergeObject(message, new SchemaBridge<T>(schema));
  }

  @Override
  public int g() throws IOException
  {
    return input.readRawVarint32();
  }

  @Override
  public int e() throws IOException
  {
    return input.readRawVarint32();
  }

  @Override
  public long c() throws IOException
  {
    return input.readRawVarint64();
  }

  @Override
  public long d() throws IOException
  {
    return input.readRawVarint64();
  }

  @Override
  public boolean f() throws IOException
  {
    return input.readRawVarint32() != 0;
  }

  @Override
  public int h() throws IOException
  {
    return input.readRawVarint32();
  }

  @Override
  public String i() throws IOException
  {
    return input.readString();
  }

  @Override
  public b j() throws IOException
  {
    return new b(input.readBytes());
  }
}
