/*
 * Holds six related references for one context: a stamp, an owner object, a place, an account rank
 * entry, army info and a skill property. Each is set and read on its own, with no validation, so
 * any of them may be null until set.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.message2.HonorRankEntry;

public final class ContextHolder
{
  private long stamp;
  private SkillProperty extra;
  private WorldObjectInfo owner;
  private BaseInfo place;
  private HonorRankEntry account;
  private ArmyInfo info;

  public WorldObjectInfo getOwner()
  {
    return this.owner;
  }

  public void setStamp(long stamp) {
    this.stamp = stamp;
  }

  public void setOwner(WorldObjectInfo owner) {
    this.owner = owner;
  }

  public void setInfo(ArmyInfo info)
  {
    this.info = info;
  }

  public void setPlace(BaseInfo place) {
    this.place = place;
  }

  public void setExtra(SkillProperty extra) {
    this.extra = extra;
  }

  public void setAccount(HonorRankEntry account) {
    this.account = account;
  }

  public HonorRankEntry getAccount() {
    return this.account;
  }

  public ArmyInfo getInfo() {
    return this.info;
  }

  public SkillProperty getExtra() {
    return this.extra;
  }
}
