/*
 * Mutable holder for one attribute: a type id, a current value with its maximum, and a display
 * label. There is no check that value stays within maxValue.
 */
package com.branelia.sgqlz.uc.model;

public final class Attribute
{
  private int typeId;
  private int value;
  private int maxValue;
  private String label;

  public int getValue()
  {
    return this.value;
  }

  public void setTypeId(int typeId) {
    this.typeId = typeId;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public int getMaxValue() {
    return this.maxValue;
  }

  public void setValue(int value) {
    this.value = value;
  }

  public String getLabel() {
    return this.label;
  }

  public void setMaxValue(int maxValue) {
    this.maxValue = maxValue;
  }
}
