/*
 * Caches one role's profile on the client as four message parts: a name/value stat, a role detail
 * record, an activity summary and a battle detail page, alongside plain fields for city, guild,
 * home and counters. An instance comes from the public constructor with empty parts, from
 * fromPacket, which takes whichever parts the packet carries and marks the cache loaded, or from
 * copy. merge, initFrom and applyRoleUpdate replace parts later, and merge and applyRoleUpdate
 * then refresh the cached level from the level table. Many getters read straight through to a part
 * and so need it non-null, while the status, timer and pending checks compare stored times in
 * seconds with GameContext's clock and DateUtil.isToday. Many static and instance helpers also
 * read the shared SessionData and CacheManager tables, and updateRewardsFlags locks the session's
 * expedition object while passing flags to it.
 */
package com.branelia.sgqlz.uc.model;

import android.util.Log;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BattleDetailPage;
import com.branelia.sgqlz.uc.message2.IntPairRecord;
import com.branelia.sgqlz.uc.message2.IntegerPair;
import com.branelia.sgqlz.uc.message2.ItemCount;
import com.branelia.sgqlz.uc.message2.KeyedDetailRecord;
import com.branelia.sgqlz.uc.message2.LargeRecord;
import com.branelia.sgqlz.uc.message2.ListHolder;
import com.branelia.sgqlz.uc.message2.NameValue;
import com.branelia.sgqlz.uc.message2.OctIntRecord;
import com.branelia.sgqlz.uc.message2.QuadIntRecord;
import com.branelia.sgqlz.uc.message2.RoleDetailMessage;
import com.branelia.sgqlz.uc.message2.RoleStatus;
import com.branelia.sgqlz.uc.message2.RoleSummary;
import com.branelia.sgqlz.uc.message2.ServerConfig;
import com.branelia.sgqlz.uc.ui.dialog.UpgradeDialog;
import com.branelia.sgqlz.uc.util.ConfigValues;
import com.branelia.sgqlz.uc.util.DateUtil;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public final class LevelCache extends AttributeSet3 implements Serializable {
	public static boolean[] flags = new boolean[4];
	private int roleId;
	/**
	 * Name/value part; findStat writes the role's stat name into it and getStatName reads it back.
	 */
	private NameValue baseInfo;
	/**
	 * Detail part holding id, name, vip, title, guild, level, power, gold, note and icon; the find
	 * and getDetail helpers below write into it and return it.
	 */
	private RoleDetailMessage extInfo;
	private RoleSummary activity;
	/**
	 * Battle page with items, statuses, rewards, header, detail record and timers; it is null only
	 * when fromPacket found no such part.
	 */
	private BattleDetailPage roleData;
	/**
	 * Level taken from the level table row by refreshLevelData and returned by getCachedLevel; the
	 * other checks call getLevel() instead.
	 */
	private int level;
	/**
	 * Set true only by fromPacket, carried over by initFrom and cleared by clearSession.
	 */
	private boolean loaded;
	private boolean firstSync = true;
	private int state;
	private String province;
	private String city;
	private String email;
	private String phone;
	private String idCard;
	private int cityId;
	private int cityLevel;
	private int mapId;
	private Integer homeAreaId = Integer.valueOf(0);
	private Integer country = Integer.valueOf(0);
	private int guildId;
	private String notice;
	private int lastLoginTime;
	/**
	 * Static, so it is shared by every instance; hasRankVersion and getRankVersion read it.
	 */
	private static int rankVersion;
	private int freeCount;
	private int taskLimit;
	private int rankRewardCount;
	// the reliefs claimed since the login, which the claim's reply counts
	private int rescueClaimCount;
	private int revivePrivilege;

	/**
	 * Leaves every part null; only fromPacket and copy use it, and each fills the parts it needs.
	 */
	private LevelCache() {
	}

	/**
	 * Starts with four empty parts so that no part is null, then writes the given text into the
	 * stat part through findStat.
	 */
	public LevelCache(int roleId, String stats) {
		baseInfo = new NameValue();
		extInfo = new RoleDetailMessage();
		activity = new RoleSummary();
		roleData = new BattleDetailPage();
		this.roleId = roleId;
		findStat(stats);
	}

	/**
	 * Gives no attribute list of its own; getFallbackList supplies the page's items instead, which
	 * getResourceAmount also reads.
	 */
	@Override
	protected List getAttrList() {
		return null;
	}

	@Override
	protected List getFallbackList() {
		return roleData != null ? roleData.getItems() : null;
	}

	/**
	 * Each part is taken only when the whole chain of has-checks for it holds, so a packet without
	 * it leaves that part null; the cache is marked loaded whatever arrived.
	 */
	public static LevelCache fromPacket(LargeRecord d) {
		LevelCache mi = new LevelCache();
		mi.roleId = d.getCode();

		if (d.hasFirst() && d.getFirst().hasExtra()
				&& d.getFirst().getExtra().hasDetail()) {
			mi.baseInfo = d.getFirst().getExtra().getDetail();
		}
		if (d.hasFirst() && d.getFirst().hasExtra()
				&& d.getFirst().getExtra().hasSummary()) {
			mi.extInfo = d.getFirst().getExtra().getSummary();
		}
		if (d.hasSecond() && d.getSecond().hasExtra()
				&& d.getSecond().getExtra().hasPrimaryDetail()) {
			mi.activity = d.getSecond().getExtra().getPrimaryDetail();
		}
		if (d.hasSecond() && d.getSecond().hasExtra()
				&& d.getSecond().getExtra().hasSecondaryDetail()) {
			mi.roleData = d.getSecond().getExtra().getSecondaryDetail();
		}
		mi.loaded = true;

		return mi;
	}

	/**
	 * These static checks read session state and answer 1 or 0 instead of a boolean.
	 */
	public static int hasLevelFlag() {
		return SessionData.expedition.state != 0 ? 1 : 0;
	}

	public static int isNotLocked() {
		return SessionData.isAllFinished() ? 0 : 1;
	}

	public static int isFeatureUnlocked() {
		return UpgradeDialog.hasUpgradable() ? 1 : 0;
	}

	public static int getBaseBonus() {
		return 0;
	}

	/**
	 * The exploit needed comes from the requirement table keyed by the user's role rank; an equal
	 * amount is enough.
	 */
	public static boolean canUpgradeLevel() {
		int neededLvl = CacheManager.requirementTable.getRequired(SessionData.user.getRoleRank());
		return SessionData.user.getExploit() >= neededLvl;
	}

	/**
	 * Only an experience value of exactly 100 counts, so 101 also returns false.
	 */
	public static boolean isFullProgress() {
		int progress = SessionData.user.getExp();
		return progress == 100;
	}

	public static int getTechLevel() {
		return SessionData.techManager.getLevel();
	}

	public static boolean isTechMaxed() {
		return SessionData.techManager.isMaxed();
	}

	/**
	 * Configured value under dictionary key 1516 (default 1) minus the expedition's used count; it
	 * is not clamped, so it goes negative once usedCount passes that value.
	 */
	public static int getRemainingSlots() {
		return CacheManager.dictTable.getInt(1516, 1)
				- SessionData.expedition.usedCount;
	}

	/**
	 * The user's city: its population against its population limit are the user's slots.
	 */
	public final BuildingInfo getSlotInfo() {
		return SessionData.cityInfo;
	}

	public static int getMaxCapacity() {
		return CacheManager.userCommonConfig.getMaxCount();
	}

	/**
	 * Asks the activity table whether the entry keyed by the common config's rank is open.
	 */
	public static boolean hasEnoughResources() {
		return CacheManager.activityTable.isOpen(CacheManager.userCommonConfig.getRank());
	}

	public final Integer getStoredAmount() {
		return roleData.getStoredAmount();
	}

	/**
	 * The days signed in, which a claim of the daily sign-in counts up (updateTimestamp).
	 */
	public final Integer getCheckinDays() {
		return roleData.getStars();
	}

	/**
	 * Stores the current time in whole seconds (milliseconds divided by 1000) as the page's update
	 * time, then adds one to stars, which must already be set since it is unboxed.
	 */
	public final void updateTimestamp() {
		roleData.setUpdateTime(
				Long.valueOf(GameContext.currentTimeMillis() / 1000L));
		roleData
				.setStars(Integer.valueOf(roleData.getStars().intValue() + 1));
	}

	/**
	 * Writes name into the stat part and returns that part, which is how the constructor seeds the
	 * stat.
	 */
	public final NameValue findStat(String name) {
		return baseInfo.setValue(name);
	}

	/**
	 * This method and the ones down to getDetailAmountByName write their argument into the detail
	 * part and return the part for chaining; copy relies on that.
	 */
	public final RoleDetailMessage findDetail(Integer slot) {
		return extInfo.setRoleId(slot);
	}

	public final RoleDetailMessage findDetailByName(String name) {
		return extInfo.setRoleName(name);
	}

	public final RoleDetailMessage getDetailAmount(Integer charge) {
		return extInfo.setVip(charge);
	}

	public final RoleDetailMessage getDetailByName(String roleName2) {
		return extInfo.setTitle(roleName2);
	}

	public final RoleDetailMessage getDetailByKey(String city2) {
		return extInfo.setGuild(city2);
	}

	public final RoleDetailMessage getDetailById(Integer level) {
		return extInfo.setLevel(level);
	}

	public final RoleDetailMessage getDetailSlot(Integer power) {
		return extInfo.setPower(power);
	}

	public final RoleDetailMessage getDetailValue(Integer gold) {
		return extInfo.setGold(gold);
	}

	public final int getRoleId() {
		return roleId;
	}

	public final RoleDetailMessage getDetailByTag(String pvpStatus) {
		return extInfo.setNote(pvpStatus);
	}

	public final RoleDetailMessage getDetailAmountByName(
			String roleName) {
		return extInfo.setIcon(roleName);
	}

	/**
	 * Replaces the page's reward flags with value, then hands the same value to the session
	 * expedition when there is one; getCombinedFlags later merges both sources.
	 */
	public final BattleDetailPage updateRewardsFlags(long value) {
		roleData.setRewardsFlags(Long.valueOf(value));
		if (SessionData.expedition != null) {
			// tutorials are marked on their own threads: one's bit is not written over by another's
			synchronized (SessionData.expedition) {
				SessionData.expedition.addFlags(value);
			}
		}
		return roleData;
	}

	/**
	 * Null is ignored; otherwise the slot becomes the role id, and name, description and rank go
	 * to the stat name, detail guild and detail role id.
	 */
	public final void applyUpdate(BattleSlot rm) {
		if (rm != null) {
			this.roleId = rm.getSlot();
			findStat(rm.getName());
			getDetailByKey(rm.getDesc());
			findDetail(rm.getRank());
		}
	}

	/**
	 * Ignored unless both caches have the same role id; each non-null part of mi replaces ours,
	 * null parts keep ours, and the cached level is refreshed. mi itself must not be null.
	 */
	public final void merge(LevelCache mi) {
		if (mi.roleId != roleId)
			return;
		if (mi.baseInfo != null)
			this.baseInfo = mi.baseInfo;
		if (mi.extInfo != null)
			this.extInfo = mi.extInfo;
		if (mi.activity != null)
			this.activity = mi.activity;
		if (mi.roleData != null)
			this.roleData = mi.roleData;
		refreshLevelData();
	}

	public final void setStats(NameValue baseInfo) {
		this.baseInfo = baseInfo;
	}

	public final void setDetail(RoleDetailMessage extInfo) {
		this.extInfo = extInfo;
	}

	/**
	 * Writes the header's third value, which isWithinWindow tests; skipped when the page or header
	 * is missing.
	 */
	public final void setRoleDelay(int valueOfStartTime) {
		if (roleData != null && roleData.getHeader() != null)
			roleData.getHeader().setThird(Integer.valueOf(valueOfStartTime));
	}

	/**
	 * Stored as the page cost, which getStatusValue and getRemainingCap read.
	 */
	public final void setRoleRank(int valueOfStates2) {
		roleData.setCost(Integer.valueOf(valueOfStates2));
	}

	/**
	 * Stored as the header's eighth value, read by getWaitCount; unlike setRoleDelay it needs the
	 * page and header present.
	 */
	public final void setRoleTimer(int duration555) {
		roleData.getHeader().setEighth(Integer.valueOf(duration555));
	}

	public final void setRoleId(int roleId2) {
		this.roleId = roleId2;
	}

	/**
	 * Gives 0 when getLevel() is not positive or the level table lookup throws, the error being
	 * logged.
	 */
	public final int getLevelBonus() {
		int mult = 0;
		if (getLevel() > 0) {
			try {
				mult = ((Skill) CacheManager.userTable.get(Integer.valueOf(getLevel())))
						.getBonus();
			} catch (GameException e) {
				Log.e("LevelCache", e.getMessage());
			}
		}
		return mult;
	}

	/**
	 * Example: account id 12 and role id 345 give "_12_345".
	 */
	public final String buildKey() {
		return "_" + GameContext.accountId + "_" + this.roleId;
	}

	public final int getRoleRank() {
		return roleData.getLevel();
	}

	/** Takes over the parts and the role id of the given user. */
	public final void initFrom(LevelCache other) {
		if (other == null)
			return;
		// Parts are assigned by reference, so later changes made through either cache show in
		// both.
		roleId = other.roleId;
		baseInfo = other.baseInfo;
		extInfo = other.extInfo;
		activity = other.activity;
		roleData = other.roleData;
		loaded = other.loaded;
	}

	public final void setPrimary(NameValue baseInfo) {
		this.baseInfo = baseInfo;
	}

	public final void setSecondary(RoleDetailMessage extInfo) {
		this.extInfo = extInfo;
	}

	/**
	 * Only the detail part's eight fields carry over; stat, activity and page start empty and
	 * loaded stays false, so the result is not a full copy.
	 */
	public final LevelCache copy() {
		LevelCache card = new LevelCache();
		card.roleId = roleId;
		card.baseInfo = new NameValue();
		card.extInfo = new RoleDetailMessage();
		card.activity = new RoleSummary();
		card.roleData = new BattleDetailPage();

		card.findDetail(this.extInfo.getRoleId());
		card.getDetailAmount(this.extInfo.getVip());
		card.findDetailByName(this.extInfo.getRoleName());
		card.getDetailByName(this.extInfo.getTitle());
		card.getDetailByKey(this.extInfo.getGuild());
		card.getDetailById(this.extInfo.getLevel());
		card.getDetailSlot(this.extInfo.getPower());
		card.getDetailValue(this.extInfo.getGold());

		return card;
	}

	public final Integer getRoleValue() {
		return roleData.getPageIndex();
	}

	public final String getDetailName() {
		return extInfo.getRoleName();
	}

	public final String getDescription() {
		return extInfo.getGuild();
	}

	public final int getRoleAge() {
		return roleData.getSlot();
	}

	public final ItemCount getWantedStatus() {
		return findStatus(RoleStatus.ROLE_STATUS_WANTED);
	}

	/**
	 * Bitwise OR of the expedition's flag bits and the page's reward flags, e.g. 0b0101 | 0b0011 =
	 * 0b0111; needs the page's reward flags set.
	 */
	public final long getCombinedFlags() {
		return SessionData.expedition != null ? (SessionData.expedition.flagBits | roleData
				.getRewardsFlags().longValue())
				: roleData.getRewardsFlags().longValue();
	}

	public final boolean isHighValue() {
		return extInfo.getRoleId().intValue() > 1000;
	}

	public final boolean hasRoleData() {
		return roleData != null;
	}

	/**
	 * The detail's first value, 0 when the page or detail is missing; getMajorValue does the same
	 * with the second.
	 */
	public final int getMinorValue() {
		return roleData == null || roleData.getDetail() == null ? 0 : roleData
				.getDetail().getFirst().intValue();
	}

	public final boolean hasPositiveStatus() {
		return roleData.getPageIndex().intValue() > 0;
	}

	public final int getMajorValue() {
		return roleData == null || roleData.getDetail() == null ? 0 : roleData
				.getDetail().getSecond().intValue();
	}

	/**
	 * Configured day count minus the days since the detail's third time; 0 when that time is 0,
	 * and negatives clamp to 0. Example: 7 days configured and 3 passed give 4, while 9 passed
	 * give 0.
	 */
	public final int getRemainingTime() {
		if (roleData != null && roleData.getDetail() != null) {
			int basetime = roleData.getDetail().getThird();
			int rt = 0;
			if (basetime != 0) {
				rt = (CacheManager.userCommonConfig
						.getDays())
						- DateUtil
								.daysBetween(basetime, GameContext.currentTime());
			}
			return rt >= 0 ? rt : 0;
		}
		return 0;
	}

	/**
	 * True only when the detail's fourth time is set and falls today; the stored seconds are
	 * multiplied by 1000 for isToday.
	 */
	public final boolean hasActiveTimer() {
		if (roleData != null && roleData.getDetail() != null) {
			int time = roleData.getDetail().getFourth();
			return time != 0
					&& DateUtil.isToday(time * 1000L);
		}
		return false;
	}

	/**
	 * Falls back to 1 when the table lookup throws; unlike getLevelBonus it also looks up
	 * non-positive levels and logs nothing.
	 */
	public final int getLevelCap() {
		int maxLevel = 1;
		try {
			Skill gs = (Skill) CacheManager.userTable
					.get(Integer.valueOf(getLevel()));
			maxLevel = gs.getCap();
		} catch (GameException e) {
		}
		return maxLevel;
	}

	/**
	 * With no cooldown end stamped today the full max count is returned; otherwise stamina plus
	 * one per whole cooldown elapsed, capped at max. Example: stamina 3, cooldown 600, 1500 s
	 * elapsed give 3 + 2 = 5.
	 */
	public final int getCurrentLevelCount() {
		int endTimeMill = getCooldownEnd();
		int maxTroops = CacheManager.userCommonConfig.getMaxCount();
		if (endTimeMill == 0) {
			return maxTroops;
		}
		int count = getStamina();
		count += (GameContext.currentTime() - endTimeMill)
				/ CacheManager.userCommonConfig.getCooldown();
		return count > maxTroops ? maxTroops : count;
	}

	/**
	 * Seconds to the next whole cooldown step: cooldown 600 with 1500 s elapsed gives 600 - 300 =
	 * 300, and exactly 1200 s gives 600, not 0.
	 */
	public final int getNextTickSeconds() {
		int endTimeMill = getCooldownEnd();
		if (endTimeMill == 0) {
			return 0;
		}
		return CacheManager.userCommonConfig.getCooldown()
				- (GameContext.currentTime() - endTimeMill)
				% CacheManager.userCommonConfig.getCooldown();
	}

	public final boolean isValidRole() {
		return roleId > 0;
	}

	/**
	 * 1 when the page's active time falls today, else 0; the active time must be set whenever the
	 * page exists.
	 */
	public final int isRecentlyActive() {
		return roleData != null
				&& DateUtil.isToday(roleData.getActiveTime().intValue() * 1000L) ? 1
				: 0;
	}

	/**
	 * One second is taken off before the day test, so a value stamped exactly at midnight counts
	 * for the day before; callers check page and header first.
	 */
	private boolean isWithinWindow() {
		return DateUtil
				.isToday((roleData.getHeader().getThird().intValue() - 1) * 1000L);
	}

	/**
	 * The header's first value while the window holds, else 0; getPendingBase does the same with
	 * the fifth.
	 */
	public final int getPendingNumber() {
		return roleData != null && roleData.getHeader() != null
				&& isWithinWindow() ? roleData.getHeader().getFirst()
				.intValue() : 0;
	}

	public final int getStatusValue() {
		return roleData != null ? roleData.getCost().intValue() : 0;
	}

	public final int getPendingBase() {
		return roleData != null && roleData.getHeader() != null
				&& isWithinWindow() ? roleData.getHeader().getFifth()
				.intValue() : 0;
	}

	/**
	 * The page ordinal in seconds when it falls today, else 0, which getCurrentLevelCount and
	 * getNextTickSeconds take as no running cooldown.
	 */
	private int getCooldownEnd() {
		return roleData != null
				&& DateUtil.isToday(roleData.getOrdinal().intValue() * 1000L) ? roleData
				.getOrdinal().intValue() : 0;
	}

	/**
	 * True once the level reaches the property threshold (default 4); otherwise the VIP level (charge
	 * attribute) decides.
	 */
	public final boolean canReachTier4() {
		return getLevel() >= CacheManager.dictTable.getInt(1518, 4) ? true
				: getCharge() >= ConfigValues.getConfigSlotC();
	}

	/**
	 * Same rule as canReachTier4 with default threshold 3 and config slot B.
	 */
	public final boolean canReachTier3() {
		return getLevel() >= CacheManager.dictTable.getInt(1518, 3) ? true
				: getCharge() >= ConfigValues.getConfigSlotB();
	}

	public final int getWaitCount() {
		return roleData.getHeader().getEighth();
	}

	/**
	 * False while the wait count is above zero; otherwise the activity keyed by the config's icon
	 * id decides.
	 */
	public final boolean canRecruit() {
		return getWaitCount() > 0 ? false : CacheManager.activityTable
				.isOpen(CacheManager.userCommonConfig.getIconId());
	}

	public final String getSubtitle() {
		return extInfo.getNote();
	}

	/**
	 * Gold cost plus the price for each pending base, e.g. 50 + 2 × 10 = 70.
	 */
	public final int getPendingBase3() {
		return CacheManager.userCommonConfig.getGoldCost()
				+ getPendingBase() * CacheManager.userCommonConfig.getPrice();
	}

	/**
	 * Seconds until the protection's limit; findStatus returns only unexpired entries, so this is
	 * positive when found and 0 when none; isProtected builds on it, and getWeakRemaining does the
	 * same for the weak status.
	 */
	public final int getAttackProtectRemaining() {
		ItemCount t = findStatus(RoleStatus.ROLE_STATUS_ATTACK_PROTECT);
		int remain = 0;
		if (t != null) {
			remain = t.getLimit().intValue()
					- GameContext.currentTime();
		}
		return remain >= 0 ? remain : 0;
	}

	public final int getWeakRemaining() {
		ItemCount t = findStatus(RoleStatus.ROLE_STATUS_WEAK);
		int remain = 0;
		if (t != null) {
			remain = t.getLimit().intValue()
					- GameContext.currentTime();
		}
		return remain >= 0 ? remain : 0;
	}

	// 查找指定类型且尚未到期的状态
	private ItemCount findStatus(RoleStatus status) {
		ItemCount t;
		if (roleData != null) {
			for (Object ss : roleData.getStatuses()) {
				t = (ItemCount) ss;
				// A limit equal to the current time already counts as ended, and the first match
				// in list order wins.
				if (t.getId().intValue() == status.getValue()
						&& t.getLimit().intValue() > GameContext.currentTime()) {
					return t;
				}
			}
		}
		return null;
	}

	/**
	 * -1 marks no active weak status, so 0 stays a real amount, the one clearWeak writes.
	 */
	public final int getWeakValue() {
		ItemCount t = findStatus(RoleStatus.ROLE_STATUS_WEAK);
		return t != null ? t.getAmount().intValue() : -1;
	}

	public final boolean isWeak() {
		return findStatus(RoleStatus.ROLE_STATUS_WEAK) != null;
	}

	public final boolean isWanted() {
		return findStatus(RoleStatus.ROLE_STATUS_WANTED) != null;
	}

	/**
	 * Only zeroes the amount: the status stays in the list, so isWeak still holds until its limit
	 * passes.
	 */
	public final void clearWeak() {
		ItemCount t = findStatus(RoleStatus.ROLE_STATUS_WEAK);
		if (t != null) {
			t.setAmount(Integer.valueOf(0));
		}
	}

	/**
	 * Dictionary key 1515 (default 99) minus the page cost; it goes negative if the cost exceeds
	 * that value.
	 */
	public final int getRemainingCap() {
		return CacheManager.dictTable.getInt(1515,
				99) - getStatusValue();
	}

	public final String getStatName() {
		return this.baseInfo.getValue();
	}

	public final Integer getDetailCap() {
		return extInfo.getRoleId();
	}

	public final String getRoleName() {
		return extInfo.getRoleName();
	}

	public final Integer getDetailLevel() {
		return extInfo.getLevel();
	}

	public final Integer getDetailLimit() {
		return extInfo.getVip();
	}

	public final Integer getDetailPower() {
		return extInfo.getPower();
	}

	public final Integer getDetailBonus() {
		return extInfo.getGold();
	}

	public final Integer getActivityRoleId() {
		return activity.getRoleId();
	}

	public final int getCachedLevel() {
		return level;
	}

	/**
	 * Unlike findStatus it ignores the limit, so a bless entry whose time has passed still counts.
	 */
	public final boolean hasVipBless() {
		ItemCount t;
		RoleStatus status = RoleStatus.ROLE_STATUS_VIP_BLESS;
		if (roleData != null) {
			for (Object ss : roleData.getStatuses()) {
				t = (ItemCount) ss;
				if (t.getId().intValue() == status.getValue()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Null while below the city's store total; at or above it, a message naming the resource
	 * suffix, the held amount and the limit.
	 */
	public final String getOverflowMessage(int resType) {
		int c = getResourceAmount(resType);
		int limit = SessionData.cityInfo.getStoreTotal();
		if (c >= limit) {
			StringBuffer msg = new StringBuffer();
			msg.append("您目前拥有的资源")
					.append(Reward2.getUnitSuffix(resType)).append("(")
					.append(c).append(")").append("已达最大上限(").append(limit)
					.append(")，请升级国库后再进行收集！");
			return msg.toString();
		}
		return null;
	}

	/**
	 * Checks the default attribute types in order and reports only the first one at or above the
	 * limit; null when none is.
	 */
	public final String buildOverflowMessage() {
		int limit = SessionData.cityInfo.getStoreTotal();
		for (int len = 0; len < defaultAttrTypes.length; len++) {
			int c = getResourceAmount(defaultAttrTypes[len].getValue());
			if (c >= limit) {
				StringBuffer msg = new StringBuffer();
				msg.append("您目前拥有的资源 ")
						.append(Reward2.getUnitSuffix(defaultAttrTypes[len]
								.getValue()))
						.append("(").append(c).append(")").append("已达最大上限(")
						.append(limit).append(")，请升级国库后再进行收集！");
				return msg.toString();
			}
		}
		return null;
	}

	// 指定资源的持有量乘以该资源的折算系数
	private int getResourceAmount(int resourceType) {
		int itemId = -1;
		int total = 0;
		List rewards = this.getFallbackList();
		if (rewards != null) {
			for (Iterator iterator = rewards.iterator(); iterator.hasNext();) {
				IntPairRecord pair = (IntPairRecord) iterator.next();
				itemId = pair.getFirst().intValue();
				// Stops at the first item with this id: 30 held with factor 2 give 60, and the
				// result is 0 with no list or no such item.
				if (itemId == resourceType) {
					int factor = CacheManager.propWeightTable.loadFile(pair.getFirst().intValue());
					total = pair.getSecond().intValue() * factor;
					break;
				}
			}
		}
		return total;
	}

	/**
	 * Each cost's count is an item id whose total is added to every item with that id, or appended
	 * as a new item when none has it. Example: items [(3,10)] with costs [(3,5),(7,2)] become
	 * [(3,15),(7,2)].
	 */
	public final void mergeRewards(ListHolder items2) {
		for (IntegerPair ss : items2.getCosts()) {
			boolean found = false;
			for (IntPairRecord ph : (List<IntPairRecord>) roleData.getItems()) {
				// Integer.equals compares the values, where == would compare the boxes.
				if (ss.getCount().equals(ph.getFirst())) {
					ph.setSecond(Integer.valueOf(ph.getSecond().intValue()
							+ ss.getTotal().intValue()));
					found = true;
				}
			}
			if (!found) {
				roleData.getItems().add(
						new IntPairRecord().setFirst(ss.getCount())
								.setSecond(ss.getTotal()));
			}
		}
		refreshLevelData();
	}

	public final void applyEvent(QuadIntRecord ae) {
		if (roleData != null) {
			roleData.setDetail(ae);
		}
	}

	public final void applyChange(OctIntRecord os) {
		if (roleData != null) {
			roleData.setHeader(os);
		}
	}

	/**
	 * Stores the level of the table row for getLevel(); the field keeps its old value when that
	 * level is not positive or the lookup throws, which is logged.
	 */
	private void refreshLevelData() {
		if (getLevel() > 0) {
			try {
				Skill skill = (Skill) CacheManager.userTable
						.get(Integer.valueOf(getLevel()));
				this.level = skill.getLevel();
			} catch (GameException e) {
				Log.e("LevelCache", e.getMessage());
			}
		}
	}

	public final String getLabel() {
		return extInfo.getTitle();
	}

	/**
	 * Sets the page index and returns the page; getRoleValue, hasPositiveStatus and toProto read
	 * that index.
	 */
	public final BattleDetailPage getRoleEntry(Integer pageIndex) {
		return roleData.setPageIndex(pageIndex);
	}

	/**
	 * Ignored for null or another role's key; the parts present replace ours and the cached level
	 * is refreshed.
	 */
	public final void applyRoleUpdate(KeyedDetailRecord roleData9) {
		if (roleData9 != null && roleData9.getKey().intValue() == roleId) {
			if (roleData9.hasPrimaryDetail()) {
				this.activity = roleData9.getPrimaryDetail();
			}
			if (roleData9.hasSecondaryDetail()) {
				this.roleData = roleData9.getSecondaryDetail();
			}

			refreshLevelData();
		}
	}

	/**
	 * Half-open range, tier ≤ level < level cap: with tier 10 and cap 20 it holds for levels 10
	 * through 19.
	 */
	public boolean isInCurrentTier() {
		return getLevel() >= CacheManager.userCommonConfig.getTier() && getLevel() < CacheManager.userCommonConfig.getLevelCap();
	}

	/**
	 * Needs detail, page and activity all non-null; mixes the detail fields with getLevel(),
	 * getCharge() and the session tech level.
	 */
	public final ArmyInfo toProto() {
		ServerConfig ss = new ServerConfig().setColor(this.extInfo.getVip()).setVolume(this.extInfo.getGold())
				.setWidth(Integer.valueOf(this.roleId))
				.setHeight(this.extInfo.getRoleId())
				.setSpeed(Integer.valueOf(getLevel()))
				.setTitle(extInfo.getRoleName())
				.setOpacity(this.extInfo.getPower())
				.setDepth(this.extInfo.getLevel())
				.setLimit(Integer.valueOf(SessionData.techManager.getLevel()))
				.setTimeout(roleData.getPageIndex())
				.setRetries(Integer.valueOf(getCharge()))
				.setMaxLevel(this.activity.getRoleId());

		return new ArmyInfo(ss);
	}

	public static boolean hasRankVersion() {
		return rankVersion > 0;
	}

	public static int getRankVersion() {
		return rankVersion;
	}

	public static int getPendingGiftCount() {
		return SessionData.user.getPendingNumber();
	}

	public static int getPendingBonusCount() {
		return SessionData.user.getPendingBase();
	}

	/**
	 * A profile held on the client counts as loaded once it came from a packet; clearSession
	 * makes the next check load it again.
	 */
	public final boolean isLoaded() {
		return loaded;
	}

	public final void clearSession() {
		this.loaded = false;
	}

	/**
	 * True until the first full sync of this role has been taken.
	 */
	public final boolean isFirstSync() {
		boolean first = firstSync;
		// Reading clears the flag, so only the first call on an instance returns true.
		firstSync = false;
		return first;
	}

	public final void setState(int state) {
		this.state = state;
	}

	public final Integer getUserId() {
		return Integer.valueOf(roleId);
	}

	public final String getUserKey() {
		return buildKey();
	}

	public final boolean isProtected() {
		return getAttackProtectRemaining() > 0;
	}

	/**
	 * 0 when the page or its total count is missing.
	 */
	public final int getTotalCharge() {
		return roleData != null && roleData.getTotalCount() != null ? roleData.getTotalCount()
				.intValue() : 0;
	}

	public final Long getUpdateTime() {
		return roleData != null ? roleData.getUpdateTime() : Long.valueOf(0L);
	}

	/**
	 * Experience needed for the next level, from the level table; 0 when the row is missing.
	 */
	public final int getLevel3() {
		try {
			return ((Skill) CacheManager.userTable.get(Integer.valueOf(getLevel()))).getExp();
		} catch (GameException e) {
			return 0;
		}
	}

	/**
	 * The later of the role's sign-in time and the claim kept in the user's log since (the
	 * claim's reply carries no time).
	 */
	public final int getLastCheckinTime() {
		int time = roleData == null || roleData.getDetail() == null ? 0 : roleData
				.getDetail().getFourth();
		return SessionData.expedition == null ? time : Math.max(time,
				SessionData.expedition.lastRefreshTime);
	}

	public final int getLastLoginTime() {
		return lastLoginTime;
	}

	public final Integer getLastRewardTime() {
		return roleData != null && roleData.getActiveTime() != null ? roleData.getActiveTime()
				: Integer.valueOf(0);
	}

	/**
	 * The first reward entry, or null when there is no page, no reward list or an empty one.
	 */
	public final ItemCount getItemCount() {
		return hasItemCount() ? (ItemCount) roleData.getRewards().get(0) : null;
	}

	public final boolean hasItemCount() {
		return roleData != null && roleData.getRewards() != null
				&& !roleData.getRewards().isEmpty();
	}

	/**
	 * The city config of the user's own city level.
	 */
	public final BuildingConfig getOwnerInfo() {
		// Looked up by the cityLevel that setCity(int, int) stores; null when the lookup throws.
		try {
			return (BuildingConfig) CacheManager.fiefPropCache.get(Integer
					.valueOf(getCityLevel()));
		} catch (GameException e) {
			return null;
		}
	}

	/**
	 * The record from toProto with the home area and country added, both 0 unless set.
	 */
	public final ArmyInfo getHomeLocation() {
		ArmyInfo home = toProto();
		home.setAreaId(getHomeAreaId());
		home.setCountry(getCountry());
		return home;
	}

	public final Integer getHomeAreaId() {
		return homeAreaId;
	}

	public final void setHomeAreaId(Integer homeAreaId) {
		this.homeAreaId = homeAreaId;
	}

	public final Integer getCountry() {
		return country;
	}

	public final void setCountry(Integer country) {
		this.country = country;
	}

	public final int getGuildId() {
		return guildId;
	}

	public final void setGuildId(int guildId) {
		this.guildId = guildId;
	}

	public final int getCityId() {
		return cityId;
	}

	public final int getCityLevel() {
		return cityLevel;
	}

	public final void setCity(int cityId, int cityLevel) {
		this.cityId = cityId;
		this.cityLevel = cityLevel;
	}

	public final int getMapId() {
		return mapId;
	}

	public final void setMapId(int mapId) {
		this.mapId = mapId;
	}

	public final String getNotice() {
		return notice;
	}

	public final void setNotice(String notice) {
		this.notice = notice;
	}

	public final String getProvince() {
		return province;
	}

	public final void setProvince(String province) {
		this.province = province;
	}

	public final String getCity() {
		return city;
	}

	public final void setCity(String city) {
		this.city = city;
	}

	public final String getEmail() {
		return email;
	}

	public final String getPhone() {
		return phone;
	}

	public final String getIdCard() {
		return idCard;
	}

	public final String getFace() {
		return extInfo.getIcon();
	}

	/**
	 * Writes the icon straight into the detail part, as getDetailAmountByName does.
	 */
	public final void setFace(String face) {
		extInfo.setIcon(face);
	}

	/**
	 * The target of this role's last bounty, kept in the bounty attribute.
	 */
	public final void applyBounty(int amount) {
		setAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_BOUNTY, amount);
	}

	public final int getBountyLevel() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_BOUNTY);
	}

	/**
	 * Any positive bounty attribute counts.
	 */
	public final boolean isBountyEnabled() {
		return getBountyLevel() > 0;
	}

	public final int getHonor() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_GUILD_CREDIT_TOTAL);
	}

	public final int getPoints() {
		return getAttr(com.branelia.sgqlz.uc.message2.AttrType.ATTR_TYPE_GUILD_CREDIT);
	}

	/**
	 * 0 when the summary or its level is missing.
	 */
	public final int getActivity() {
		return activity != null && activity.getLevel() != null ? activity.getLevel().intValue() : 0;
	}

	public final int getGuideStep() {
		return roleData != null && roleData.getQuota() != null ? roleData.getQuota().intValue() : 0;
	}

	public final int getServerTime() {
		return GameContext.currentTime();
	}

	/**
	 * The favour (好感度) the roulette's gem gifts raise, in tenths of a percent.
	 */
	public final int getFavorValue() {
		return getRouletteGoodRaw();
	}

	public final int getFreeCount() {
		return freeCount;
	}

	public final void setFreeCount(int freeCount) {
		this.freeCount = freeCount;
	}

	public final int getTaskLimit() {
		return taskLimit;
	}

	public final void setTaskLimit(int taskLimit) {
		this.taskLimit = taskLimit;
	}

	public final int getRankRewardCount() {
		return rankRewardCount;
	}

	public final void setRankRewardCount(int rankRewardCount) {
		this.rankRewardCount = rankRewardCount;
	}

	public final int getRescueClaimCount() {
		return rescueClaimCount;
	}

	public final void setRescueClaimCount(int rescueClaimCount) {
		this.rescueClaimCount = rescueClaimCount;
	}

	/**
	 * A sacked lord is weak until his weak status ends (its amount names who sacked him).
	 */
	public final int getSackCount() {
		return isWeak() ? 1 : 0;
	}

	public final int getRevivePrivilege() {
		return revivePrivilege;
	}

	public final void setRevivePrivilege(int revivePrivilege) {
		this.revivePrivilege = revivePrivilege;
	}

	/**
	 * The guild the role belongs to, from the guild cache; null without a guild or when the
	 * lookup fails.
	 */
	public final WorldObjectInfo getAlliance() {
		try {
			return guildId > 0 ? CacheManager.familyCache.getFamily(guildId) : null;
		} catch (GameException e) {
			return null;
		}
	}

}
