package com.branelia.sgqlz.uc.error;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.message.Response;

/**
 * Carries either a server error code, resolved to text through a shared table, or a local message
 * flagged with code -100.
 */
public final class GameException extends Exception
{
  private short code;
  private String message;
  private int category;
  private Response detail;

  public final short getCode()
  {
    return this.code;
  }

  @Override
  public final String getMessage()
  {
    return resolveMessage();
  }

  /**
   * Server-side form. The message field stays null, so getMessage resolves the code through
   * CacheManager.errorCodeCache, and the category and Response are only stored.
   */
  public GameException(int paramInt, short paramShort, Response paramResponse)
  {
    this.category = paramInt;
    this.code = paramShort;
    this.detail = paramResponse;
  }

  /**
   * Local form. Code -100 makes getMessage return this text, not a table lookup.
   */
  public GameException(String paramString)
  {
    super(paramString);
    this.code = -100;

    this.message = paramString;
  }

  // code -100 marks a locally raised error that carries its own message
  public final String resolveMessage() {
    String str;
    if (this.code == -100)
      str = this.message;
    else
      str = CacheManager.errorCodeCache.getErrorText(this.code);
    return str;
  }

  /**
   * Same as the String form, but keeps the cause for stack traces.
   */
  public GameException(String paramString, Exception paramException) {
    super(paramString, paramException);
    this.code = -100;

    this.message = paramString;
  }
}
