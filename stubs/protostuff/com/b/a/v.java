package com.b.a;

import java.io.IOException;

/**
 * Stand-in for the obfuscated protostuff runtime: the schema of a message (protostuff's
 * {@code Schema}). Only the five methods the message classes implement.
 */
public interface v<T>
{
  /** The message's full name. */
  String a();

  /** Whether the message has all its required fields. */
  boolean a(T message);

  /** A new, empty message. */
  T b();

  /** Reads the fields of a message from the input into it. */
  void a(l input, T message) throws IOException;

  /** Writes the fields of a message to the output. */
  void a(p output, T message) throws IOException;
}
