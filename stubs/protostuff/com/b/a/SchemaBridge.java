package com.b.a;

import io.protostuff.ByteArrayInput;
import io.protostuff.Input;
import io.protostuff.Output;
import io.protostuff.Schema;
import java.io.IOException;

/**
 * Part of the stand-in for the obfuscated protostuff runtime: shows a message's schema
 * ({@link v}) to protostuff-core as its {@code Schema}. Field names are not kept by the messages,
 * so the names are the numbers.
 */
final class SchemaBridge<T> implements Schema<T>
{
  private final v<T> schema;

  SchemaBridge(v<T> schema)
  {
    this.schema = schema;
  }

  @Override
  public String getFieldName(int number)
  {
    return String.valueOf(number);
  }

  @Override
  public int getFieldNumber(String name)
  {
    // A name that is not a number throws NumberFormatException here, where protostuff's own
    // schemas return 0 for a name they do not know.
    return Integer.parseInt(name);
  }

  @Override
  public boolean isInitialized(T message)
  {
    return schema.a(message);
  }

  @Override
  public T newMessage()
  {
    return schema.b();
  }

  @Override
  public String messageName()
  {
    String name = schema.a();
    return name.substring(name.lastIndexOf('.') + 1);
  }

  @Override
  public String messageFullName()
  {
    return schema.a();
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<? super T> typeClass()
  {
    return (Class<? super T>) newMessage().getClass();
  }

  @Override
  public void mergeFrom(Input input, T message) throws IOException
  {
    schema.a(new a((ByteArrayInput) input), message);
  }

  @Override
  public void writeTo(Output output, T message) throws IOException
  {
    schema.a(new p(output), message);
  }
}
