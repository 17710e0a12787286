/*
 * Wraps one geo row: a key, a type byte, province and city codes, and an ItemTemplate resolved
 * from CacheManager.holyPropTable. Nearly every getter and setter forwards to that template, often
 * to a differently named template member, so a setter and a getter can share storage. Instances
 * come only from parse2, because the constructor is private. getName builds a display name from
 * the type, and getArea turns the key into a zone value and then a country entry.
 */
package com.branelia.sgqlz.uc.model;

import android.util.Log;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.util.TextUtil;

public final class CityGeoInfo extends BaseConfig
{
  private long key;
  private byte type;
  private int province;
  private int city;
  private ItemTemplate template;
  private WorldObject callback;
  private int spareFirst = 0;
  private int spareSecond = 0;
  private int spareThird = 0;

  private CityGeoInfo() {
  }

  /**
   * Reads columns in a fixed order: key, template id, type, province, city. A GameException from
   * the template lookup is printed and parsing still reads the remaining columns.
   */
  public static CityGeoInfo parse2(String text) {
    CityGeoInfo info = new CityGeoInfo();
    StringBuilder builder = new StringBuilder(text);
    info.key = TextUtil.readLong(builder);
    try {
      info.template = ((ItemTemplate)CacheManager.holyPropTable.get(Integer.valueOf(TextUtil.readInt(builder))));
    }
    catch (GameException e){
      e.printStackTrace();
    }
    info.type = TextUtil.readByte(builder);
    info.province = TextUtil.readInt(builder);
    info.city = TextUtil.readInt(builder);
    return info;
  }

  public int getLevelMin() {
    return this.template.getLevelMin();
  }
  public int getLevelMax() {
    return this.template.getLevelMax();
  }
  public int getCount() {
    return this.template.getAmount();
  }
  public int getRate() {
    return this.template.getRate();
  }
  public int getWeight() {
    // The weight is the template's maxLevel column.
    return this.template.getMaxLevel();
  }
  public boolean isEnabled() {
    // Enabled only when the template's flag column is exactly 1.
    return this.template.getFlag() == 1;
  }

  public void setCallback(WorldObject callback) {
    this.callback = callback;
  }
  @Override
public void setName(String name) {
    this.template.setName(name);
  }

  @Override
public String getName()
  {
    String str = this.template.getName();
    // Types 1 and any unlisted value keep the bare template name. Type 2 prefixes the region label
    // for province. Type 3 prefixes the title of the entry found by (city, province); if none is
    // found, it logs and keeps the bare name.
    switch (this.type) {
    case 1:
      break;
    case 2:
      str = GameContext.getLabel(this.province, GameContext.REGION_NAMES) + str;
      break;
    case 3:
      Flags flags = (Flags)CacheManager.cityPropTable.find(this.city, this.province);
      if (flags != null)
        str = flags.getTitle() + str;
      else {
        Log.e("CityGeoInfo", "province:" + this.province + "    city:" + this.city + "   not found!");
      }
      break;
    }
    return str;
  }

  @Override
public void setTier(int value) {
    // template.setCount stores into the template's tier field, not its count.
    this.template.setCount(value);
  }

  @Override
public void setDescription(String description) {
    this.template.setDescription(description);
  }

  @Override
public String getIconName() {
    return this.template.getDesc();
  }

  @Override
public void setRank(int value) {
    // template.setTier stores into the template's grade field.
    this.template.setTier(value);
  }

  @Override
public void setBonus(int value) {
    this.template.setKind(value);
  }

  @Override
public void setSpeed(int value) {
    // template.setCost stores into the template's count field. getSpeed and getMaxHelpers both
    // read that field back, so setting a speed also changes getMaxHelpers.
    this.template.setCost(value);
  }

  @Override
public int getBonus() {
    return this.template.getKind();
  }

  @Override
public int getSpeed() {
    return this.template.getCount();
  }
  public WorldObject getCallback() {
    return this.callback;
  }

  public long getKey() {
    return this.key;
  }

  public byte getType() {
    return this.type;
  }

  public String getTitle() {
    return this.template.getNote();
  }

  public int getPrice() {
    // The price is the template id, through getMode.
    return this.template.getMode();
  }

  public String getIcon() {
    return this.template.getIcon();
  }

  public int getSlotValue() {
    return this.template.getLimit();
  }
  public String getSlotIcon() {
    return this.template.getSlotText();
  }

  public int getStock() {
    return this.template.getStock();
  }

  public String getSummary() {
    return this.template.getSummary();
  }
  public ItemTemplate getTemplate() {
    return this.template;
  }

  public int getExtraA() {
    return this.template.getExtraA();
  }

  public int getExtraB() {
    return this.template.getExtraB();
  }

  public Notice getArea()
  {
    // Two lookups: zoneClientPropTable maps the key to a zone value, which is then the id looked
    // up in countryTable.
    int index = CacheManager.zoneClientPropTable.findZoneValue(this.key);
    return CacheManager.countryTable.getById(index);
  }

  /** Most players that may reinforce a battle here: the template's count column. */
  public int getMaxHelpers() {
    return this.template.getCount();
  }

  /** Siege duration (seconds): the template's extra value column. */
  public int getSiegeTime() {
    return this.template.getExtraValue();
  }

  /** Camp type (1 or 2): the template's kind column. */
  public int getCampType() {
    return this.template.getKind();
  }

  public String getNote() {
    return this.template.getExtraName(); }

  public int getQuality() {
    return this.template.getRank();
  }

  public int getLevel() {
    return this.template.getLevel();
  }
}
