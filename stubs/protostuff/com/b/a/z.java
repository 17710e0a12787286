package com.b.a;

/**
 * Stand-in for the obfuscated protostuff runtime: thrown when a message misses a required field
 * (protostuff's {@code UninitializedMessageException}).
 */
public class z extends RuntimeException
{
  private final Object message;

  public z(Object message)
  {
    super("Uninitialized message: " + message.getClass().getName());
    this.message = message;
  }
}
