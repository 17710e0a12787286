package com.b.a;

/**
 * Stand-in for the obfuscated protostuff runtime: a message that knows its schema (protostuff's
 * {@code Message}).
 */
public interface o<T>
{
  /** The message's cached schema. */
  v<T> c();
}
