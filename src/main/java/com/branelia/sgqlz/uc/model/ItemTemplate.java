package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * One template row parsed from delimited text; each field is read in column order.
 */
public final class ItemTemplate
{
  private int mode;
  private String name;
  private String summary;
  private String desc;
  private String extraName;
  private String slotText;
  private String icon;
  private int flag;
  private int kind;
  private int stock;
  private int level;
  private int option;
  private int limit;
  private int count;
  private int tier;
  private String remark;
  private int grade;
  private int rank;
  private int levelMin;
  private int levelMax;
  private int amount;
  private int rate;
  private int extraValue;
  private int extraMin;
  private int extraMax;
  private String extraText;
  private int tag;
  private int maxLevel;
  private int group;
  private String note;
  private String summaryText;
  private String title;
  private String iconName;
  private int quality;
  private int extraA;
  private int extraB;

  /**
   * Order of reads must match the column order exactly; one field out of place shifts every column
   * after it.
   */
  public static ItemTemplate parse(String text)
  {
    ItemTemplate template = new ItemTemplate();
    StringBuilder builder = new StringBuilder(text);
    template.mode = TextUtil.readInt(builder);
    template.name = TextUtil.readString(builder);
    template.summary = TextUtil.readString(builder);
    template.desc = TextUtil.readString(builder);
    template.extraName = TextUtil.readString(builder);
    template.slotText = TextUtil.readString(builder);
    template.icon = TextUtil.readString(builder);
    template.flag = TextUtil.readInt(builder);
    template.kind = TextUtil.readInt(builder);
    template.stock = TextUtil.readInt(builder);
    template.level = TextUtil.readInt(builder);
    template.option = TextUtil.readInt(builder);
    template.limit = TextUtil.readInt(builder);
    template.count = TextUtil.readInt(builder);
    template.tier = TextUtil.readInt(builder);
    template.remark = TextUtil.readString(builder);
    template.grade = TextUtil.readInt(builder);
    // Rank is stored one higher than the column value, so a column value of 0 gives rank 1.
    template.rank = (TextUtil.readInt(builder) + 1);
    template.levelMin = TextUtil.readInt(builder);
    template.levelMax = TextUtil.readInt(builder);
    template.amount = TextUtil.readInt(builder);
    template.rate = TextUtil.readInt(builder);
    template.extraValue = TextUtil.readInt(builder);
    template.extraMin = TextUtil.readInt(builder);
    template.extraMax = TextUtil.readInt(builder);
    template.extraText = TextUtil.readString(builder);
    template.tag = TextUtil.readInt(builder);
    template.maxLevel = TextUtil.readInt(builder);
    template.group = TextUtil.readInt(builder);
    template.note = TextUtil.readString(builder);
    template.summaryText = TextUtil.readString(builder);
    template.title = TextUtil.readString(builder);
    template.iconName = TextUtil.readString(builder);
    template.quality = TextUtil.readInt(builder);
    // this column is read but not kept
    TextUtil.readString(builder);
    template.extraA = TextUtil.readInt(builder);
    template.extraB = TextUtil.readInt(builder);
    return template;
  }

  public String getSummaryText() {
    return this.summaryText;
  }

  public void setKind(int value) {
    this.kind = value;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getTitle() {
    return this.title;
  }

  /**
   * setCost writes count, and setCount writes tier; callers must go by the field written, not the
   * name.
   */
  public void setCost(int value) {
    this.count = value;
  }

  public void setDescription(String description) {
    this.desc = description;
  }

  public String getIconName() {
    return this.iconName;
  }

  /**
   * setTier writes grade, not tier.
   */
  public void setTier(int value) {
    this.grade = value;
  }

  public String getNote() {
    return this.note;
  }

  public void setCount(int value) {
    this.tier = value;
  }

  public int getFlag() {
    return this.flag;
  }

  public int getMode() {
    return this.mode;
  }

  public String getIcon() {
    return this.icon;
  }

  public int getLimit() {
    return this.limit;
  }

  public String getSlotText() {
    return this.slotText;
  }

  public int getStock() {
    return this.stock;
  }

  public String getSummary() {
    return this.summary;
  }

  public String getName() {
    return this.name;
  }

  public String getDesc() {
    return this.desc;
  }

  public int getKind() {
    return this.kind;
  }

  public int getCount() {
    return this.count;
  }
  public String getExtraName() {
    return this.extraName;
  }

  public int getRank() {
    return this.rank;
  }
  public int getLevel() {
    return this.level;
  }
  public int getLevelMin() {
    return this.levelMin;
  }
  public int getLevelMax() {
    return this.levelMax;
  }
  public int getAmount() {
    return this.amount;
  }
  public int getRate() {
    return this.rate;
  }
  public int getMaxLevel() {
    return this.maxLevel;
  }
  public int getQuality() {
    return this.quality;
  }
  public int getExtraA() {
    return this.extraA;
  }
  public int getExtraB() {
    return this.extraB;
  }
}
