/*
 * Builds item or troop templates from one delimited text line, keeps their columns in fields, and
 * exposes them through getters and a few setters. parse and parseTroop fill different sets of
 * fields; only id, name, desc, icon, level, rank and quality are filled by both, and everything
 * else stays at its default in the layout that does not read it. Several setters write fields
 * whose names differ from their own, which CityGeoInfo depends on. compareTo and getGateValue read
 * SessionData at call time, so their results change with the current city and user.
 */
package com.branelia.sgqlz.uc.model;

import java.io.Serializable;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.util.TextUtil;

/**
 * One template row parsed from delimited text; each field is read in column order. parse reads
 * the item layout (holy_prop.csv), parseTroop the troop layout (prop_troop.csv).
 */
public final class ItemTemplate implements Serializable, Comparable
{
  /**
   * id through extraB, except the troop-only fields declared later, are filled by parse. extra
   * through minRank are filled by parseTroop, together with the shared fields.
   */
  private int id;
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
  private int tagId;
  private int maxLevel;
  private int groupId;
  private String note;
  private String summaryText;
  private String title;
  private String iconName;
  private int quality;
  private int extraA;
  private int extraB;
  public static int VERSION = 7;
  private String extra;
  private String tag;
  private String group;
  private byte category;
  private int atk;
  private int def;
  private int mana;
  private int speed;
  private int crit;
  private int hp;
  private int dodge;
  private int resist;
  private int luck;
  private int critRes;
  private int power;
  private int star;
  private int evolve;
  private int speedBonus;
  private byte type;
  private byte locked;
  private int cost;
  private int gateValue;
  private byte active;
  private byte premium;
  private byte slot;
  private byte minRank;
  private byte rare;

  /**
   * Reads 37 columns; the 35th is consumed and discarded so that extraA and extraB line up with
   * the last two columns.
   */
  public static ItemTemplate parse(String text)
  {
    ItemTemplate template = new ItemTemplate();
    StringBuilder builder = new StringBuilder(text);
    template.id = TextUtil.readInt(builder);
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
    // The stored rank is one more than the column, so a column value of 0 becomes rank 1.
    // parseTroop and setRank store rank unchanged.
    template.rank = (TextUtil.readInt(builder) + 1);
    template.levelMin = TextUtil.readInt(builder);
    template.levelMax = TextUtil.readInt(builder);
    template.amount = TextUtil.readInt(builder);
    template.rate = TextUtil.readInt(builder);
    template.extraValue = TextUtil.readInt(builder);
    template.extraMin = TextUtil.readInt(builder);
    template.extraMax = TextUtil.readInt(builder);
    template.extraText = TextUtil.readString(builder);
    template.tagId = TextUtil.readInt(builder);
    template.maxLevel = TextUtil.readInt(builder);
    template.groupId = TextUtil.readInt(builder);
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
   * Writes count, not cost, so getCount sees the value and getCost does not.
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
   * Writes grade; tier is untouched.
   */
  public void setTier(int value) {
    this.grade = value;
  }

  public String getNote() {
    return this.note;
  }

  /**
   * Writes tier; getCount is unaffected.
   */
  public void setCount(int value) {
    this.tier = value;
  }

  public int getFlag() {
    return this.flag;
  }

  /**
   * Returns the id column.
   */
  public int getMode() {
    return this.id;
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

  public int getExtraValue() {
    return this.extraValue;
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

  /**
   * Reads 35 columns; the 30th is consumed and discarded so that active, premium, quality, slot
   * and minRank line up. quality is read as a byte and widened to int.
   */
  public static ItemTemplate parseTroop(String s) {
    ItemTemplate it = new ItemTemplate();
    StringBuilder sb = new StringBuilder(s);
    it.id = TextUtil.readInt(sb);
    it.name = TextUtil.readString(sb);
    it.icon = TextUtil.readString(sb);
    it.desc = TextUtil.readString(sb);
    it.extra = TextUtil.readString(sb);
    it.tag = TextUtil.readString(sb);
    it.group = TextUtil.readString(sb);
    it.category = TextUtil.readByte(sb);
    it.atk = TextUtil.readInt(sb);
    it.def = TextUtil.readInt(sb);
    it.mana = TextUtil.readInt(sb);
    it.speed = TextUtil.readInt(sb);
    it.crit = TextUtil.readInt(sb);
    it.hp = TextUtil.readInt(sb);
    it.dodge = TextUtil.readInt(sb);
    it.resist = TextUtil.readInt(sb);
    it.luck = TextUtil.readInt(sb);
    it.critRes = TextUtil.readInt(sb);
    it.power = TextUtil.readInt(sb);
    it.rank = TextUtil.readInt(sb);
    it.star = TextUtil.readInt(sb);
    it.evolve = TextUtil.readInt(sb);
    it.speedBonus = TextUtil.readInt(sb);
    it.type = TextUtil.readByte(sb);
    it.locked = TextUtil.readByte(sb);
    it.cost = TextUtil.readInt(sb);
    it.gateValue = TextUtil.readInt(sb);
    it.level = TextUtil.readInt(sb);
    it.rare = TextUtil.readByte(sb);
    // skipped, not stored
    TextUtil.readString(sb);
    it.active = TextUtil.readByte(sb);
    it.premium = TextUtil.readByte(sb);
    it.quality = TextUtil.readByte(sb);
    it.slot = TextUtil.readByte(sb);
    it.minRank = TextUtil.readByte(sb);
    return it;
  }

  /**
   * True when the current session's city arm id list contains this template's id. compareTo
   * evaluates it for both operands on every comparison.
   */
  private static boolean isListed(ItemTemplate o) {
    return SessionData.cityInfo.getArmIds().contains(o.getId());
  }

  /**
   * isActive, isPremium and isRare are true only when their byte column is exactly 1.
   */
  public boolean isActive() {
    return this.active == 1;
  }

  public boolean isPremium() {
    return this.premium == 1;
  }

  // listed templates sort first, then by id
  @Override
  public int compareTo(Object o) {
    ItemTemplate other = (ItemTemplate) o;
    // For example, a listed template against an unlisted one gives -1, and the reverse gives 1.
    // When both are listed or both unlisted, the result is the id difference, so ids 12 and 5 give
    // 7 and id 5 comes first.
    return isListed(this) && !(isListed(other)) ? -1
        : ((!(isListed(this))) && (isListed(other))) ? 1 : (this.id
            - other.id);
  }

  public byte getSlot() {
    return this.slot;
  }

  /**
   * Copies only the fields parseTroop fills. Item-layout fields such as summary, flag, kind, count
   * and extraA stay at their defaults in the copy, and the strings are shared rather than rebuilt.
   */
  public ItemTemplate copy() {
    ItemTemplate template = new ItemTemplate();
    template.id = this.id;
    template.name = this.name;
    template.icon = this.icon;
    template.desc = this.desc;
    template.extra = this.extra;
    template.tag = this.tag;
    template.group = this.group;
    template.category = this.category;
    template.atk = this.atk;
    template.def = this.def;
    template.mana = this.mana;
    template.speed = this.speed;
    template.crit = this.crit;
    template.hp = this.hp;
    template.dodge = this.dodge;
    template.resist = this.resist;
    template.luck = this.luck;
    template.critRes = this.critRes;
    template.power = this.power;
    template.rank = this.rank;
    template.star = this.star;
    template.evolve = this.evolve;
    template.speedBonus = this.speedBonus;
    template.type = this.type;
    template.locked = this.locked;
    template.cost = this.cost;
    template.gateValue = this.gateValue;
    template.level = this.level;
    template.rare = this.rare;
    template.active = this.active;
    template.premium = this.premium;
    template.quality = this.quality;
    template.slot = this.slot;
    template.minRank = this.minRank;
    return template;
  }

  public int getId() {
    return this.id;
  }

  public int getAtk() {
    return this.atk;
  }

  public void setAtk(int atk) {
    this.atk = atk;
  }


  public int getSpeed() {
    return this.speed;
  }

  public void setSpeed(int speed) {
    this.speed = speed;
  }


  public int getCrit() {
    return this.crit;
  }

  public void setCrit(int crit) {
    this.crit = crit;
  }

  /**
   * Returns the same desc field as getDesc.
   */
  public String getDescription() {
    return this.desc;
  }

  public int getResist() {
    return this.resist;
  }

  public void setResist(int resist) {
    this.resist = resist;
  }

  public String getExtra() {
    return this.extra;
  }

  public int getLuck() {
    return this.luck;
  }

  public void setLuck(int luck) {
    this.luck = luck;
  }

  public String getTag() {
    return this.tag;
  }

  public int getCritRes() {
    return this.critRes;
  }

  public void setCritRes(int critRes) {
    this.critRes = critRes;
  }

  public String getGroup() {
    return this.group;
  }


  /**
   * Stores rank as given, without the +1 that parse applies.
   */
  public void setRank(int rank) {
    this.rank = rank;
  }

  public byte getCategory() {
    return this.category;
  }

  public int getStar() {
    return this.star;
  }

  public void setStar(int star) {
    this.star = star;
  }

  public int getDef() {
    return this.def;
  }

  public int getEvolve() {
    return this.evolve;
  }

  public void setEvolve(int evolve) {
    this.evolve = evolve;
  }

  public int getHp() {
    return this.hp;
  }

  public int getSpeedBonus() {
    return this.speedBonus;
  }

  public void setSpeedBonus(int speedBonus) {
    this.speedBonus = speedBonus;
  }

  public int getDodge() {
    return this.dodge;
  }

  public byte getType() {
    return this.type;
  }

  public int getCost() {
    return this.cost;
  }

  public int getGateValue() {
    // Returns 0 while the session user's level is below minRank, and the gate value column
    // otherwise. For example, with minRank 10, level 9 gives 0 and level 10 gives the stored
    // value.
    return this.minRank > SessionData.user.getLevel() ? 0 : this.gateValue;
  }


  public boolean isRare() {
    return this.rare == 1;
  }

  /**
   * The weight of one troop of this kind: the power column.
   */
  public int getWeight() {
    return this.power;
  }

  /**
   * Troops of this kind merge in battle unless the locked column is 1.
   */
  public boolean isMergeable() {
    return this.locked != 1;
  }
}
