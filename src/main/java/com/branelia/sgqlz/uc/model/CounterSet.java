/*
 * Four independent int counters with plain getters and setters. No range is enforced, and each is
 * zero until set.
 */
package com.branelia.sgqlz.uc.model;

public final class CounterSet
{
  private int first;
  private int second;
  private int third;
  private int fourth;

  public int getSecond()
  {
    return this.second;
  }

  public void setSecond(int value) {
    this.second = value;
  }

  public int getFourth() {
    return this.fourth;
  }

  public void setFourth(int value) {
    this.fourth = value;
  }

  public int getThird() {
    return this.third;
  }

  public void setThird(int value) {
    this.third = value;
  }

  public int getFirst() {
    return this.first;
  }

  public void setFirst(int value) {
    this.first = value;
  }
}
