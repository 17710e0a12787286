/*
 * Four plain int fields, x, y, w and h, with getters and setters. No relation between them is
 * enforced, and each is zero until set.
 */
package com.branelia.sgqlz.uc.model;

public final class StatBlock2
{
  private int x;
  private int y;
  private int w;
  private int h;

  public int getH()
  {
    return this.h;
  }

  public void setH(int value) {
    this.h = value;
  }

  public int getW() {
    return this.w;
  }

  public void setW(int value) {
    this.w = value;
  }

  public int getX() {
    return this.x;
  }

  public void setX(int value) {
    this.x = value;
  }

  public int getY() {
    return this.y;
  }

  public void setY(int value) {
    this.y = value;
  }
}
