/*
 * Describes a purchasable or usable entry: its prices in two currencies, level requirement, texts,
 * action type and usage flags. Price logic chooses one currency: when rmbCost is positive, it
 * prices and checks against the user's currency; otherwise it uses moneyCost and the user's money.
 * equals and hashCode both depend only on id, so two entries with the same id are interchangeable
 * in sets and maps.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.NumFormatter;

public final class SkillProperty
{
  private int id;
  private int valueB;
  private int costType;
  private String label;
  private int moneyCost;
  private int needLevel;
  private int rmbCost;
  private String rmbText;
  private String moneyText;
  private String tip;
  private String extraTip;
  private int actionType;
  private int enabledFlag;
  private int slotIndex;
  private int useCount;
  private int maxUse;
  private short shortValue;
  private int rank;
  private int rankValue;

  public int getId()
  {
    return this.id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setShortValue(short value) {
    this.shortValue = value;
  }

  /**
   * Per-unit cost at the given percent is multiplied by quantity in int arithmetic and compared
   * with the matching balance. For example, with rmbCost 50, percent 80 and quantity 3, the cost
   * is 40 per unit and 120 in total, checked against getCurrency().
   */
  public boolean canAfford(int percent, int quantity) {
    boolean result;
    if (hasRmbPrice())
      result = SessionData.user.getCurrency() >= getCostFor(percent) * quantity;
    else
      result = SessionData.user.getMoney() >= getCostFor(percent) * quantity;
    return result;
  }

  public int getCostType() {
    return this.costType;
  }

  public void setValueB(int value) {
    this.valueB = value;
  }

  public void setRmbText(String text) {
    this.rmbText = text;
  }

  public String getLabel() {
    return this.label;
  }

  public void setCostType(int value) {
    this.costType = value;
  }

  public void setMoneyText(String text) {
    this.moneyText = text;
  }

  public int getNeedLevel() {
    return this.needLevel;
  }

  public void setMoneyCost(int value) {
    this.moneyCost = value;
  }

  public void setTip(String text) {
    this.tip = text;
  }

  public int getRmbCost() {
    return this.rmbCost;
  }

  public void setNeedLevel(int value) {
    this.needLevel = value;
  }

  public void setExtraTip(String text) {
    this.extraTip = text;
  }

  public boolean equals(Object object) {
    boolean result = true;
    if (this != object) {
      if (object == null)
        result = false;
      else if (getClass() != object.getClass())
        result = false;
      else {
        SkillProperty other = (SkillProperty)object;
        if (this.id != other.id)
          result = false;
      }
    }
    // Equality depends only on id, matching hashCode below.
    return result;
  }

  public String getRmbText() {
    return this.rmbText;
  }

  public void setRmbCost(int value) {
    this.rmbCost = value;
  }

  public String getMoneyText() {
    return this.moneyText;
  }

  public void setActionType(int value) {
    this.actionType = value;
  }

  public String getTip() {
    return this.tip;
  }

  public void setEnabledFlag(int value) {
    this.enabledFlag = value;
  }

  public int hashCode()
  {
    return 31 + this.id;
  }

  public void setSlotIndex(int value) {
    this.slotIndex = value;
  }

  /**
   * isRmb reads enabledFlag and is independent of rmbCost and hasRmbPrice.
   */
  public boolean isRmb() {
    return this.enabledFlag == 1;
  }

  public void setUseCount(int value) {
    this.useCount = value;
  }

  /**
   * True only when maxUse is exactly 1.
   */
  public boolean isUsable() {
    return this.maxUse == 1;
  }

  public short getShortValue() {
    return this.shortValue;
  }

  public void setMaxUse(int value) {
    this.maxUse = value;
  }

  public int getRank() {
    return this.rank;
  }

  /**
   * Stores into rank, which getRank returns; rankValue is a separate field.
   */
  public void setScore(int value) {
    this.rank = value;
  }

  public void setRankValue(int value) {
    this.rankValue = value;
  }

  /**
   * Any nonzero actionType counts as a limit.
   */
  public boolean hasLimit() {
    return this.actionType != 0;
  }

  public int getCostFor(int percent) {
    // The int price times percent is computed as an int before the float division. For example, a
    // price of 33 at 50 percent gives 1650 / 100.0 = 16.5, which is then passed to
    // NumFormatter.ceilToInt.
    return NumFormatter.ceilToInt(getEffectivePrice() * percent / 100.0F);
  }

  public String getActionName() {
    String str = "";
    // Action types 1 through 12 each map to a fixed two-character label with spaces between the
    // characters; any other value returns the empty string.
    switch (this.actionType) {
    case 1:
      str = "打   开";
      break;
    case 2:
      str = "使   用";
      break;
    case 3:
      str = "鉴   定";
      break;
    case 4:
      str = "兑   换";
      break;
    case 5:
      str = "分   解";
      break;
    case 6:
      str = "合   成";
      break;
    case 7:
      str = "召   唤";
      break;
    case 8:
      str = "进   化";
      break;
    case 9:
      str = "锻   造";
      break;
    case 10:
      str = "强   化";
      break;
    case 11:
      str = "升   级";
      break;
    case 12:
      str = "洗   炼";
    }

    return str;
  }

  public boolean hasRmbPrice() {
    return this.rmbCost > 0;
  }

  public int getEffectivePrice() {
    // A positive rmbCost always takes precedence, and moneyCost is used only when rmbCost is zero
    // or negative.
    return hasRmbPrice() ? this.rmbCost : this.moneyCost;
  }

  public String getPriceUnit()
  {
    // The returned marker follows the same currency choice as getEffectivePrice.
    return hasRmbPrice() ? "#rmb#" : "#money#";
  }
}
