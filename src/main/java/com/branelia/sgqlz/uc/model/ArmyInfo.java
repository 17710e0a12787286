/*
 * Carries a player's public details, filled either field by field through setters or all at once
 * from a ServerConfig. Static tests sort ids into NPCs (1 to 9999), ids that name no player (below
 * 10000) and player ids (10000 and up), and several other method names reuse those same tests.
 * Display helpers turn the country into a name through CacheManager's country table and into a
 * flag drawable through the Android resources, and turn the VIP level into its config row.
 */
package com.branelia.sgqlz.uc.model;

import android.content.Context;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.message2.ServerConfig;

/**
 * A player as others see him (id, name, level, VIP, country, guild, stock), also used for NPC
 * lords built from the NPC table and for the map location a player stands on. Ids below
 * NPC_ID_LIMIT belong to NPCs; 0 or less means no owner.
 */
public class ArmyInfo {
	public static final int NPC_ID_LIMIT = 10000;

	private Integer id;
	private String name;
	private Integer level;
	private int vip;
	private int power;
	private int troops;
	private int food;
	private int wood;
	private int stone;
	private int gold;
	/**
	 * Starts at 0, so a new player has no country name but still looks up the country_0 flag.
	 */
	private Integer country = Integer.valueOf(0);
	private Integer gender;
	private String age;
	private String birthday;
	private Integer iconId;
	private Integer guildId;
	private Integer medalId;
	private Integer regionId;
	/**
	 * Starts at 0, so hasArea and isValid stay false until a positive area is set.
	 */
	private Integer areaId = Integer.valueOf(0);
	private Integer score;
	private Integer serverId;
	private String title;
	private String text;
	private Integer kind;
	private Integer count;
	private Integer flag;
	private Integer cost;
	private int leaderId;
	private int typeId;
	private int nameColor;
	private int position;
	private int bonusRate;
	private boolean moving;

	public ArmyInfo() {
	}

	/**
	 * Reads the fields LevelCache.toProto writes: width is the id, height the gender, title the
	 * name, speed the level, color the VIP level, opacity the power, volume the gold, timeout
	 * the server and maxLevel the country.
	 */
	public ArmyInfo(ServerConfig config) {
		// The VIP level, power and gold go through intOf and turn null into 0; the other fields
		// keep any null from the config.
		this.id = config.getWidth();
		this.gender = config.getHeight();
		this.name = config.getTitle();
		this.level = config.getSpeed();
		this.vip = intOf(config.getColor());
		this.power = intOf(config.getOpacity());
		this.gold = intOf(config.getVolume());
		this.serverId = config.getTimeout();
		this.country = config.getMaxLevel();
	}

	public static ArmyInfo fromConfig(ServerConfig config) {
		return new ArmyInfo(config);
	}

	/**
	 * Null becomes 0, so an absent count reads as none.
	 */
	private static int intOf(Integer value) {
		return value != null ? value.intValue() : 0;
	}

	public static boolean isNpcId(int id) {
		// For example, 0 gives false, 9999 gives true and 10000 gives false.
		return id > 0 && id < NPC_ID_LIMIT;
	}

	public static boolean isNpc(int id) {
		return isNpcId(id);
	}

	/**
	 * True for ids that name no player: NPC ids and ids of 0 or less.
	 */
	public static boolean isUnset(int id) {
		// Covers everything below 10000: -5, 0 and 500 are all unset, while 10000 is not.
		return id < NPC_ID_LIMIT;
	}

	public static boolean isInvalidId(int id) {
		return isUnset(id);
	}

	/**
	 * True for the id of an NPC army, the defender or attacker of a fief that no player holds.
	 */
	public static boolean isValidId(int id) {
		return isNpcId(id);
	}

	public static boolean isValidType(int id) {
		// True from 10000 up, the player ids.
		return !isUnset(id);
	}

	/**
	 * NPC-held targets and NPC lords are restricted: duels and plunder are not offered.
	 */
	public static boolean isRestricted(int id) {
		return isNpcId(id);
	}

	public final boolean isRestricted() {
		// A null id is never restricted.
		return id != null && isNpcId(id.intValue());
	}

	/**
	 * The protection rules between attacker and target apply once the user holds a city.
	 */
	public static boolean isLimitOn() {
		// False while the session holds no city info or the city has no id.
		return SessionData.cityInfo != null && SessionData.cityInfo.hasId();
	}

	/**
	 * A war record of a positive kind counts for holy fiefs.
	 */
	public static boolean isEligible(int kind) {
		return kind > 0;
	}

	public final Integer getId() {
		return id;
	}

	public final void setId(Integer id) {
		this.id = id;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final Integer getLevel() {
		return level;
	}

	public final void setLevel(Integer level) {
		this.level = level;
	}

	public final boolean isVip() {
		// Any VIP level above 0 counts, and the field starts at 0.
		return vip > 0;
	}

	/**
	 * The VIP level's config row; level 0 has its own row.
	 */
	public final BuildingConfig2 getVip() {
		// The row is looked up on every call, not kept here.
		return CacheManager.vipTable.findById(vip);
	}

	public final void setVip(int vip) {
		this.vip = vip;
	}

	public final int getPower() {
		return power;
	}

	public final void setPower(int power) {
		this.power = power;
	}

	public final int getTroops() {
		return troops;
	}

	public final void setTroops(int troops) {
		this.troops = troops;
	}

	public final int getFood() {
		return food;
	}

	public final void setFood(int food) {
		this.food = food;
	}

	public final int getWood() {
		return wood;
	}

	public final void setWood(int wood) {
		this.wood = wood;
	}

	public final int getStone() {
		return stone;
	}

	public final void setStone(int stone) {
		this.stone = stone;
	}

	public final int getGold() {
		return gold;
	}

	public final void setGold(int gold) {
		this.gold = gold;
	}

	public final Integer getCountry() {
		return country;
	}

	public final void setCountry(Integer country) {
		this.country = country;
	}

	/**
	 * Empty when the player has no country or the country table does not know it.
	 */
	public final String getCountryName() {
		// Null, 0 or a negative country gives an empty name without any table lookup.
		if (country == null || country.intValue() <= 0) {
			return "";
		}
		Notice notice = CacheManager.countryTable.getById(country.intValue());
		return notice != null && notice.getTitle() != null ? notice.getTitle() : "";
	}

	/**
	 * The flag drawable named country_&lt;id&gt;; 0 (no background) when there is none.
	 */
	public final int getCountryIcon() {
		if (country == null) {
			return 0;
		}
		Context ctx = GameContext.getInstance().getContext();
		// Android's getIdentifier returns 0 when no such drawable exists; for example, country 3
		// looks up country_3. Needs GameContext's instance to have its context.
		return ctx.getResources().getIdentifier("country_" + country, "drawable",
				ctx.getPackageName());
	}

	/**
	 * 0 when the gender is not known, as for NPCs.
	 */
	public final Integer getGender() {
		// Always a non-null Integer.
		return Integer.valueOf(intOf(gender));
	}

	public final String getAge() {
		return age;
	}

	public final String getBirthday() {
		return birthday;
	}

	/**
	 * These has tests treat null and any value of 0 or less alike as absent.
	 */
	public final boolean hasIcon() {
		return iconId != null && iconId.intValue() > 0;
	}

	public final Integer getIconId() {
		return iconId;
	}

	public final void setIconId(Integer iconId) {
		this.iconId = iconId;
	}

	public final boolean hasGuild() {
		return guildId != null && guildId.intValue() > 0;
	}

	public final Integer getGuildId() {
		return guildId;
	}

	public final void setGuildId(Integer guildId) {
		this.guildId = guildId;
	}

	public final boolean hasMedal() {
		return medalId != null && medalId.intValue() > 0;
	}

	public final Integer getMedalId() {
		return medalId;
	}

	public final boolean hasRegion() {
		return regionId != null && regionId.intValue() > 0;
	}

	public final Integer getRegionId() {
		return regionId;
	}

	public final boolean hasArea() {
		return areaId != null && areaId.intValue() > 0;
	}

	public final Integer getAreaId() {
		return areaId;
	}

	public final void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	public final Integer getScore() {
		return score;
	}

	public final void setScore(Integer score) {
		this.score = score;
	}

	public final Integer getServerId() {
		return serverId;
	}

	public final void setServerId(Integer serverId) {
		this.serverId = serverId;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getText() {
		return text;
	}

	public final void setText(String text) {
		this.text = text;
	}

	public final Integer getKind() {
		return kind;
	}

	public final void setKind(Integer kind) {
		this.kind = kind;
	}

	public final Integer getCount() {
		return count;
	}

	public final void setCount(Integer count) {
		this.count = count;
	}

	public final Integer getFlag() {
		return flag;
	}

	public final void setFlag(Integer flag) {
		this.flag = flag;
	}

	public final Integer getCost() {
		return cost;
	}

	public final void setCost(Integer cost) {
		this.cost = cost;
	}

	public final int getLeaderId() {
		return leaderId;
	}

	public final void setLeaderId(int leaderId) {
		this.leaderId = leaderId;
	}

	public final int getTypeId() {
		return typeId;
	}

	public final void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public final int getNameColor() {
		return nameColor;
	}

	public final int getPosition() {
		return position;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	public final int getBonusRate() {
		return bonusRate;
	}

	public final boolean isMoving() {
		return moving;
	}

	/**
	 * A location is valid once it names an area.
	 */
	public final boolean isValid() {
		return hasArea();
	}
}
