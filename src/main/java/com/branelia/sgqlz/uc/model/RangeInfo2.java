/*
 * Two x bounds and two y bounds parsed from one text line in the column order minX, maxX, minY,
 * maxY, so both x bounds come before both y bounds. Nothing here requires a min to be at most its
 * max.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

public final class RangeInfo2
{
  private int minX;
  private int maxX;
  private int minY;
  private int maxY;

  public static RangeInfo2 parse(String text)
  {
    RangeInfo2 range = new RangeInfo2();
    StringBuilder builder = new StringBuilder(text);
    range.minX = TextUtil.readInt(builder);
    range.maxX = TextUtil.readInt(builder);
    range.minY = TextUtil.readInt(builder);
    range.maxY = TextUtil.readInt(builder);
    return range;
  }

  public int getMinX() {
    return this.minX;
  }

  public int getMinY() {
    return this.minY;
  }

  public int getMaxX() {
    return this.maxX;
  }

  public int getMaxY() {
    return this.maxY;
  }
}
