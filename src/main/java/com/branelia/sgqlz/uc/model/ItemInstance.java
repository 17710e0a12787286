/*
 * One owned item: a uid, an amount, a slot position, an extra value, a bound flag, and a transient
 * link to its SkillProperty. equals and hashCode use the uid alone, while compareTo orders by
 * position. As a result, a sort arranges items by slot, but equality and hashing treat two
 * instances as the same item only when their uids match. onResult copies another instance's state
 * into this one.
 */
package com.branelia.sgqlz.uc.model;

import java.io.Serializable;

public final class ItemInstance
  implements ResultCallback, Serializable, Comparable
{
  private long uid;
  private int amount;
  private int position;
  private int extra;
  private int bound;
  /**
   * Transient fields are not serialized; after deserialization, template is null and both flags
   * are false.
   */
  private transient SkillProperty template;
  private transient boolean dirty = false;

  private transient boolean selected = false;

  public void clearSelected() {
    this.selected = false;
  }
  public void setPosition(int position) {
    this.position = position;
  }
  public void setUid(long uid) {
    this.uid = uid;
  }
  public void setTemplate(SkillProperty template) {
    this.template = template;
  }

  public void onResult(Object object)
  {
    if ((object instanceof ItemInstance)) {
      ItemInstance other = (ItemInstance)object;
      this.uid = other.uid;
      this.amount = other.amount;
      this.position = other.position;
      // A zero extra in the source never overwrites this one, and bound is not copied at all.
      if (other.extra != 0)
        this.extra = other.extra;
      this.template = other.template;
    }
  }

  public void setDirty(boolean dirty) {
    this.dirty = dirty;
  }
  public long getUid() {
    return this.uid;
  }
  public void setAmount(int amount) {
    this.amount = amount;
  }
  public int getPosition() {
    return this.position;
  }
  public void setBound(int bound) {
    this.bound = bound;
  }

  public int compareTo(Object object)
  {
    ItemInstance other = (ItemInstance)object;
    int result;
    if (other == null)
      result = 1;
    else {
      // Ascending by position; for example, positions 3 and 7 give -4. A null argument sorts this
      // instance after it.
      result = this.position - other.position;
    }
    return result;
  }
  public SkillProperty getTemplate() {
    return this.template;
  }
  public int getAmount() {
    return this.amount;
  }

  public boolean equals(Object object)
  {
    boolean result = true;
    if (this != object) {
      if (object == null)
        result = false;
      else if (getClass() != object.getClass())
        result = false;
      else {
        ItemInstance other = (ItemInstance)object;
        if (this.uid != other.uid)
          result = false;
      }
    }
    return result;
  }
  public int getBound() {
    return this.bound;
  }
  public boolean isBound() {
    return this.bound == 1;
  }

  public int hashCode()
  {
    // Applies the same mixing as Long.hashCode to uid, plus 31. It depends only on uid, so it
    // agrees with equals.
    return 31 + (int)(this.uid ^ this.uid >>> 32);
  }
}
