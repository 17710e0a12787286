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

import java.util.Iterator;
import java.util.List;

/**
 * Caches one role's data: base info, extended detail, activity and battle page; most readers
 * dereference these parts without null checks.
 */
public final class LevelCache extends AttributeSet3 {
	public static boolean[] flags = new boolean[4];
	private int roleId;
	private NameValue baseInfo;
	private RoleDetailMessage extInfo;
	private RoleSummary activity;
	private BattleDetailPage roleData;
	private int level;

	private LevelCache() {
	}

	/**
	 * Creates empty parts so later setters and lookups never start from null; the stats string is
	 * applied to the base info straight away.
	 */
	public LevelCache(int roleId, String stats) {
		baseInfo = new NameValue();
		extInfo = new RoleDetailMessage();
		activity = new RoleSummary();
		roleData = new BattleDetailPage();
		this.roleId = roleId;
		findStat(stats);
	}

	@Override
	protected List getAttrList() {
		return null;
	}

	@Override
	protected List getFallbackList() {
		return roleData != null ? roleData.getItems() : null;
	}

	/**
	 * Copies only the parts the packet actually carries; a part missing from the packet stays
	 * null, since the private constructor allocates nothing.
	 */
	public static LevelCache fromPacket(LargeRecord d) {
		LevelCache mi = new LevelCache();
		mi.roleId = d.getCode();

		if (d.hasFirst() && d.getFirst().hasValue()
				&& d.getFirst().getValue().hasBaseInfo()) {
			mi.baseInfo = d.getFirst().getValue().getBaseInfo();
		}
		if (d.hasFirst() && d.getFirst().hasValue()
				&& d.getFirst().getValue().hasExtInfo()) {
			mi.extInfo = d.getFirst().getValue().getExtInfo();
		}
		if (d.hasSecond() && d.getSecond().hasValue()
				&& d.getSecond().getValue().hasActivity()) {
			mi.activity = d.getSecond().getValue().getActivity();
		}
		if (d.hasSecond() && d.getSecond().hasValue()
				&& d.getSecond().getValue().hasRoleData()) {
			mi.roleData = d.getSecond().getValue().getRoleData();
		}

		return mi;
	}

	public static int hasLevelFlag() {
		return SessionData.expedition.state != 0 ? 1 : 0;
	}

	public static int isNotLocked() {
		return SessionData.isCooldownOver() ? 0 : 1;
	}

	public static int isFeatureUnlocked() {
		return UpgradeDialog.hasUpgradable() ? 1 : 0;
	}

	public static int getBaseBonus() {
		return 0;
	}

	public static boolean canUpgradeLevel() {
		int neededLvl = CacheManager.requirementCache.getRequired(SessionData.user.getRankLevel());
		return SessionData.user.getMerit() >= neededLvl;
	}

	public static boolean isFullProgress() {
		int progress = (int) SessionData.user.getProgress();
		return progress == 100;
	}

	public static int getTechLevel() {
		return SessionData.techManager.getLevel();
	}

	public static boolean isTechMaxed() {
		return SessionData.techManager.isMaxed();
	}

	public static int getRemainingSlots() {
		return CacheManager.propCache.getInt(1516, 1)
				- SessionData.expedition.usedCount;
	}

	public static int getMaxCapacity() {
		return CacheManager.staminaConfig.getMaxCount();
	}

	public static boolean hasEnoughResources() {
		return CacheManager.scheduleCache.isOpen(CacheManager.staminaConfig.getScheduleId());
	}

	public final Integer getStoredAmount() {
		return roleData.getStoredAmount();
	}

	public final Integer getStoredLimit() {
		return roleData.getStars();
	}

	/**
	 * Stores the current time in whole seconds and increments the stars count; throws if stars is
	 * unset.
	 */
	public final void updateTimestamp() {
		roleData.setUpdateTime(
				Integer.valueOf((int) (GameContext.now() / 1000L)));
		roleData
				.setStars(Integer.valueOf(roleData.getStars().intValue() + 1));
	}

	public final NameValue findStat(String name) {
		return baseInfo.setValue(name);
	}

	public final RoleDetailMessage findDetail(Integer slot) {
		return extInfo.findDetail(slot);
	}

	public final RoleDetailMessage findDetailByName(String name) {
		return extInfo.findDetailByName(name);
	}

	public final RoleDetailMessage getDetailAmount(Integer charge) {
		return extInfo.getDetailAmount(charge);
	}

	public final RoleDetailMessage getDetailByName(String roleName2) {
		return extInfo.getDetailByName(roleName2);
	}

	public final RoleDetailMessage getDetailByKey(String city2) {
		return extInfo.getDetailByKey(city2);
	}

	public final RoleDetailMessage getDetailById(Integer level) {
		return extInfo.getDetailById(level);
	}

	public final RoleDetailMessage getDetailSlot(Integer power) {
		return extInfo.getDetailSlot(power);
	}

	public final RoleDetailMessage getDetailValue(Integer gold) {
		return extInfo.getDetailValue(gold);
	}

	public final int getRoleId() {
		return roleId;
	}

	public final RoleDetailMessage getDetailByTag(String pvpStatus) {
		return extInfo.getDetailByTag(pvpStatus);
	}

	public final RoleDetailMessage getDetailAmountByName(
			String roleName) {
		return extInfo.getDetailAmountByName(roleName);
	}

	/**
	 * Keeps the expedition's reward flags in step with this role when an expedition exists.
	 */
	public final BattleDetailPage updateRewardsFlags(long value) {
		roleData.setRewardsFlags(Long.valueOf(value));
		if (SessionData.expedition != null) {
			SessionData.expedition.setRewardFlags(value);
		}
		return roleData;
	}

	public final void applyUpdate(BattleSlot rm) {
		if (rm != null) {
			this.roleId = rm.getSlot();
			findStat(rm.getName());
			getDetailById(rm.getDesc());
			findDetail(rm.getRank());
		}
	}

	/**
	 * Merges only data for the same role id; null parts in the incoming cache keep the current
	 * value, and the cached level is recomputed afterwards.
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
	 * Quietly ignored when there is no battle page or header, unlike setRoleTimer, which needs
	 * both.
	 */
	public final void setRoleDelay(int valueOfStartTime) {
		if (roleData != null && roleData.getHeader() != null)
			roleData.getHeader().setDelay(Integer.valueOf(valueOfStartTime));
	}

	public final void setRoleRank(int valueOfStates2) {
		roleData.setCost(Integer.valueOf(valueOfStates2));
	}

	public final void setRoleTimer(int duration555) {
		roleData.getHeader().setCount(Integer.valueOf(duration555));
	}

	public final void setRoleId(int roleId2) {
		this.roleId = roleId2;
	}

	/**
	 * Returns 0 when the level is 0 or below, or when the skill lookup throws; the error is only
	 * logged.
	 */
	public final int getLevelBonus() {
		int mult = 0;
		if (getLevel() > 0) {
			try {
				mult = ((Skill) CacheManager.skillCache.get(Integer.valueOf(getLevel())))
						.getBonus();
			} catch (GameException e) {
				Log.e("LevelCache", e.getMessage());
			}
		}
		return mult;
	}

	public final String buildKey() {
		return "_" + GameContext.accountId + "_" + this.roleId;
	}

	public final int getRoleRank() {
		return roleData.getLevel();
	}

	/**
	 * Builds a fresh cache with the same role id and replays the extended-info fields through the
	 * detail setters; base info, activity and battle page stay empty.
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
		card.findDetail(this.extInfo.getRoleId());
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
		return extInfo.getIcon();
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
	 * ORs the expedition flags over this role's flags, so a bit set in either source counts as
	 * set.
	 */
	public final long getCombinedFlags() {
		return SessionData.expedition != null ? (SessionData.expedition.rewardFlags | roleData
				.getRewardsFlags().longValue())
				: roleData.getRewardsFlags().longValue();
	}

	public final boolean isHighValue() {
		return extInfo.getRoleId().intValue() > 1000;
	}

	public final boolean hasRoleData() {
		return roleData != null;
	}

	public final int getMinorValue() {
		return roleData == null || roleData.getDailyInfo() == null ? 0 : roleData
				.getDailyInfo().getMinorValue().intValue();
	}

	public final boolean hasPositiveStatus() {
		return roleData.getPageIndex().intValue() > 0;
	}

	public final int getMajorValue() {
		return roleData == null || roleData.getDailyInfo() == null ? 0 : roleData
				.getDailyInfo().getMajorValue().intValue();
	}

	/**
	 * Days left equals configured days minus days since base time, floored at 0; for example, 7
	 * configured days with a base time 3 days back gives 4. A base time of 0 gives 0.
	 */
	public final int getRemainingTime() {
		if (roleData != null && roleData.getDailyInfo() != null) {
			int basetime = roleData.getDailyInfo().getBaseTime();
			int rt = 0;
			if (basetime != 0) {
				rt = (CacheManager.dailyConfig
						.getDays())
						- DateUtil
								.daysBetween(basetime, GameContext.nowSeconds());
			}
			return rt >= 0 ? rt : 0;
		}
		return 0;
	}

	public final boolean hasActiveTimer() {
		if (roleData != null && roleData.getDailyInfo() != null) {
			int time = roleData.getDailyInfo().getTime();
			return time != 0
					&& DateUtil.isToday(time * 1000L);
		}
		return false;
	}

	/**
	 * Falls back to 1 when the skill lookup throws.
	 */
	public final int getLevelCap() {
		int maxLevel = 1;
		try {
			Skill gs = (Skill) CacheManager.skillCache
					.get(Integer.valueOf(getLevel()));
			maxLevel = gs.getCap();
		} catch (GameException e) {
		}
		return maxLevel;
	}

	/**
	 * Returns the full stamina maximum when there is no cooldown end today. Otherwise one point is
	 * added for each whole recover interval since the end, capped at the maximum; for example,
	 * stamina 2 with a 600-second interval and 1500 seconds elapsed gives 4.
	 */
	public final int getCurrentLevelCount() {
		int endTimeMill = getCooldownEnd();
		int maxTroops = CacheManager.staminaConfig.getMaxCount();
		if (endTimeMill == 0) {
			return maxTroops;
		}
		int count = getStamina();
		count += (GameContext.nowSeconds() - endTimeMill)
				/ CacheManager.staminaConfig.getRecoverInterval();
		return count > maxTroops ? maxTroops : count;
	}

	/**
	 * Seconds until the next recovery point; for example, a 600-second interval with 1500 seconds
	 * elapsed gives 600 - 300 = 300. Returns 0 when there is no cooldown today.
	 */
	public final int getNextTickSeconds() {
		int endTimeMill = getCooldownEnd();
		if (endTimeMill == 0) {
			return 0;
		}
		return CacheManager.staminaConfig.getRecoverInterval()
				- (GameContext.nowSeconds() - endTimeMill)
				% CacheManager.staminaConfig.getRecoverInterval();
	}

	public final boolean isValidRole() {
		return roleId > 0;
	}

	public final int isRecentlyActive() {
		return roleData != null
				&& DateUtil.isToday(roleData.getActiveTime().intValue() * 1000L) ? 1
				: 0;
	}

	/**
	 * The header time minus one second is checked against today, so a timestamp falling exactly at
	 * the start of the next day still counts.
	 */
	private boolean isWithinWindow() {
		return DateUtil
				.isToday((roleData.getHeader().getTime().intValue() - 1) * 1000L);
	}

	public final int getPendingNumber() {
		return roleData != null && roleData.getHeader() != null
				&& isWithinWindow() ? roleData.getHeader().getAmount()
				.intValue() : 0;
	}

	public final int getStatusValue() {
		return roleData != null ? roleData.getCost().intValue() : 0;
	}

	public final int getPendingBase() {
		return roleData != null && roleData.getHeader() != null
				&& isWithinWindow() ? roleData.getHeader().getTimes()
				.intValue() : 0;
	}

	/**
	 * The ordinal is treated as a cooldown end only if it falls today; any other value gives 0.
	 */
	private int getCooldownEnd() {
		return roleData != null
				&& DateUtil.isToday(roleData.getOrdinal().intValue() * 1000L) ? roleData
				.getOrdinal().intValue() : 0;
	}

	/**
	 * True once the level reaches the property threshold (default 4); otherwise the charge amount
	 * decides.
	 */
	public final boolean canReachTier4() {
		return getLevel() >= CacheManager.propCache.getInt(1518, 4) ? true
				: getChargeInfo().getAmount() >= ConfigValues.getConfigSlotC();
	}

	public final boolean canReachTier3() {
		return getLevel() >= CacheManager.propCache.getInt(1518, 3) ? true
				: getChargeInfo().getAmount() >= ConfigValues.getConfigSlotB();
	}

	public final int getWaitCount() {
		return roleData.getHeader().getWaitCount();
	}

	public final boolean canRecruit() {
		return getWaitCount() > 0 ? false : CacheManager.scheduleCache
				.isOpen(CacheManager.staminaConfig.getRecruitScheduleId());
	}

	public final String getSubtitle() {
		return extInfo.getNote();
	}

	/**
	 * Cost grows linearly: base cost plus the pending count times the step; for example, base 10,
	 * step 5 and 2 pending gives 20.
	 */
	public final int getPendingBase3() {
		return CacheManager.staminaConfig.getBaseCost()
				+ getPendingBase() * CacheManager.staminaConfig.getCostStep();
	}

	/**
	 * Seconds left on the attack-protect status, never negative; 0 when it is absent.
	 */
	public final int getAttackProtectRemaining() {
		ItemCount t = findStatus(RoleStatus.ROLE_STATUS_ATTACK_PROTECT);
		int remain = 0;
		if (t != null) {
			remain = t.getEndTime().intValue()
					- GameContext.nowSeconds();
		}
		return remain >= 0 ? remain : 0;
	}

	public final int getWeakRemaining() {
		ItemCount t = findStatus(RoleStatus.ROLE_STATUS_WEAK);
		int remain = 0;
		if (t != null) {
			remain = t.getEndTime().intValue()
					- GameContext.nowSeconds();
		}
		return remain >= 0 ? remain : 0;
	}

	// 查找指定类型且尚未到期的状态
	private ItemCount findStatus(RoleStatus status) {
		ItemCount t;
		if (roleData != null) {
			for (Object ss : roleData.getStatuses()) {
				t = (ItemCount) ss;
				if (t.getType().intValue() == status.getNumber()
						&& t.getEndTime().intValue() > GameContext.nowSeconds()) {
					return t;
				}
			}
		}
		return null;
	}

	/**
	 * Returns -1 when the role is not weak.
	 */
	public final int getWeakValue() {
		ItemCount t = findStatus(RoleStatus.ROLE_STATUS_WEAK);
		return t != null ? t.getValue().intValue() : -1;
	}

	public final boolean isWeak() {
		return findStatus(RoleStatus.ROLE_STATUS_WEAK) != null;
	}

	public final boolean isWanted() {
		return findStatus(RoleStatus.ROLE_STATUS_WANTED) != null;
	}

	public final void clearWeak() {
		ItemCount t = findStatus(RoleStatus.ROLE_STATUS_WEAK);
		if (t != null) {
			t.setValue(Integer.valueOf(0));
		}
	}

	public final int getRemainingCap() {
		return CacheManager.propCache.getInt(1515,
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
	 * Unlike findStatus, this ignores the end time, so an expired blessing still counts.
	 */
	public final boolean hasVipBless() {
		ItemCount t;
		RoleStatus status = RoleStatus.ROLE_STATUS_VIP_BLESS;
		if (roleData != null) {
			for (Object ss : roleData.getStatuses()) {
				t = (ItemCount) ss;
				if (t.getType().intValue() == status.getNumber()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns null while the amount is below the storage limit; the message names the resource,
	 * its amount and the limit.
	 */
	public final String getOverflowMessage(int resType) {
		int c = getResourceAmount(resType);
		int limit = SessionData.cityInfo.getStorageLimit();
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
	 * Reports only the first default resource at or over the limit, in array order.
	 */
	public final String buildOverflowMessage() {
		int limit = SessionData.cityInfo.getStorageLimit();
		for (int len = 0; len < defaultAttrTypes.length; len++) {
			int c = getResourceAmount(defaultAttrTypes[len].getId());
			if (c >= limit) {
				StringBuffer msg = new StringBuffer();
				msg.append("您目前拥有的资源 ")
						.append(Reward2.getUnitSuffix(defaultAttrTypes[len]
								.getId()))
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
				itemId = pair.getId().intValue();
				if (itemId == resourceType) {
					int factor = CacheManager.unitFactors.getFactor(pair.getId().intValue());
					total = pair.getCount().intValue() * factor;
					break;
				}
			}
		}
		return total;
	}

	/**
	 * Adds each cost's count to every item with an equal id; ids not yet present are appended as
	 * new entries.
	 */
	public final void mergeRewards(ListHolder items2) {
		for (IntegerPair ss : (List<IntegerPair>) items2.getCosts()) {
			boolean found = false;
			for (IntPairRecord ph : (List<IntPairRecord>) roleData.getItems()) {
				if (ss.getId().equals(ph.getId())) {
					ph.setCount(Integer.valueOf(ph.getCount().intValue()
							+ ss.getCount().intValue()));
					found = true;
				}
			}
			if (!found) {
				roleData.getItems().add(
						new IntPairRecord().setId(ss.getId())
								.setCount(ss.getCount()));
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
	 * The cached level is left unchanged when the level is 0 or below, or when the lookup fails.
	 */
	private void refreshLevelData() {
		if (getLevel() > 0) {
			try {
				Skill skill = (Skill) CacheManager.skillCache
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

	public final BattleDetailPage getRoleEntry(Integer pageIndex) {
		return roleData.setPageIndex(pageIndex);
	}

	/**
	 * Updates are ignored for another role id; null parts leave the current ones in place.
	 */
	public final void applyRoleUpdate(KeyedDetailRecord roleData9) {
		if (roleData9 != null && roleData9.getRoleId().intValue() == roleId) {
			if (roleData9.getActivity() != null) {
				this.activity = roleData9.getActivity();
			}
			if (roleData9.getRoleData() != null) {
				this.roleData = roleData9.getRoleData();
			}

			refreshLevelData();
		}
	}

	/**
	 * Half-open range: includes the minimum level and excludes the maximum.
	 */
	public boolean isInCurrentTier() {
		return getLevel() >= CacheManager.staminaConfig.getMinLevel() && getLevel() < CacheManager.staminaConfig.getMaxLevel();
	}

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

		ArmyInfo as = new ArmyInfo(ss);
		return as;
	}

}
