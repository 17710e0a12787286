/*
 * Holds one city's state parsed from a SingleInfo report: per-id unit counts, an optional
 * hospital, farm and production lists, pending rewards, an action list, the city level and the
 * held fief ids. parse builds the instance; later battle results change the unit counts through
 * addDeadUnits (adds), applyDeadUnits and mergeDeadUnits (subtract), and removeEmptyUnits prunes
 * zero counts. checkStorageWarnings reads the global SessionData user and city and shows dialogs;
 * its per-resource warning times and levels are static, so they are shared by every instance. When
 * the hospital, farm or production part is absent, most getters fall back to an empty list, zero
 * or false.
 */
package com.branelia.sgqlz.uc.model;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.BattleReport;
import com.branelia.sgqlz.uc.message2.BuildingStatusType;
import com.branelia.sgqlz.uc.message2.ItemInfo2;
import com.branelia.sgqlz.uc.message2.ItemReward;
import com.branelia.sgqlz.uc.message2.ListHolder;
import com.branelia.sgqlz.uc.message2.PairInfo3;
import com.branelia.sgqlz.uc.message2.PlayerInfo2;
import com.branelia.sgqlz.uc.message2.RewardInfo;
import com.branelia.sgqlz.uc.message2.SingleInfo;
import com.branelia.sgqlz.uc.message2.StatusEntry;
import com.branelia.sgqlz.uc.message2.ThingType;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.TextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VillageStorage {
    /**
     * Static, so a warning shown through one instance also throttles warnings through any other
     * instance.
     */
    private static long lastGoldWarnTime;
    private static long lastGrainWarnTime;
    private static long lastWoodWarnTime;
    private static long lastIronWarnTime;
    private static long lastLeatherWarnTime;
    /**
     * Store level at which each resource last warned; starting at zero, a first cap hit warns at
     * once without waiting for the interval.
     */
    private static int goldWarnLevel;
    private static int grainWarnLevel;
    private static int woodWarnLevel;
    private static int ironWarnLevel;
    private static int leatherWarnLevel;
    /**
     * LimitEntry list matched by getId; parse always sets it, and the add, merge and count methods
     * rely on it being non-null.
     */
    private List deadUnits;
    /**
     * Null when the report carries no army, which the hospital getters turn into zero, false or an
     * empty list.
     */
    private Hospital hospital;
    /**
     * Null when the report has no skill part; getProduceList and the produce getters then return
     * empty lists or zero.
     */
    private ResourceOutput produce;
    /**
     * Null when the report has no buff part.
     */
    private Farm farm;
    /**
     * Created lazily by getPendingReward, so addPendingReward never meets a null.
     */
    private PendingReward pendingReward;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private Unit listener;
    // time (seconds) of the last arena reward reset, sent in the report's battle id field
    private long serverTime;
    private int cityLevel;
    // ids of the fiefs held: refreshed from a fief detail, added on a won fief battle
    private List fiefIds = new ArrayList();
    /**
     * Action list from the report, or an empty list, so getThingList never returns null after
     * parse.
     */
    private List thingList;
    /**
     * Starts at zero for each new instance, so the first checkStorageWarnings call on it runs the
     * grain estimate straight away.
     */
    private long lastCheckTime;
    // two hours between repeated storage warnings at the same building level
    private long warnInterval = 7200000L;

    /**
     * Does not check singleInfo or its report for null; any GameException from the entry or part
     * parsers propagates.
     */
    public static VillageStorage parse(SingleInfo singleInfo)
            throws GameException {
        VillageStorage villageStorag = new VillageStorage();
        BattleReport reportInfo = singleInfo.getInfo();
        villageStorag.serverTime = reportInfo.getBattleId();
        if (reportInfo.hasHero())
            villageStorag.deadUnits = LimitEntry.listFromResponse(reportInfo
                    .getHero());
        else
            villageStorag.deadUnits = new ArrayList();

        if (reportInfo.hasActions())
            villageStorag.thingList = reportInfo.getActions();
        else
            villageStorag.thingList = new ArrayList();

        if (reportInfo.hasArmy())
            villageStorag.hospital = Hospital.parse(reportInfo.getArmy());

        // Left entries go through the filtered parser and become the food list, right entries
        // become the wood list; the left count is kept as foodRate, which getProduceBonus reads as
        // a time in seconds, and the right count is the bonus it returns.
        if (reportInfo.hasSkill()) {
            PairInfo3 listHolder = reportInfo.getSkill();
            ResourceOutput produceTmp = null;
            if (listHolder != null) {
                produceTmp = new ResourceOutput();
                produceTmp.setFoodList(LimitEntry
                        .listFromResponseFiltered(listHolder.getLeft()));
                produceTmp.setWoodList(LimitEntry.listFromResponse(listHolder
                        .getRight()));
                produceTmp.setFoodRate(listHolder.getLeftCount());
                produceTmp.setWoodRate(listHolder.getRightCount());
            }
            villageStorag.produce = produceTmp;
        }
        if (reportInfo.hasBuff())
            villageStorag.farm = Farm.parse(reportInfo.getBuff());
        // Goes through addPendingReward, so the stats items join the lazily created pending reward
        // instead of replacing it.
        if (reportInfo.hasStats())
            villageStorag.addPendingReward(PendingReward.parse(reportInfo
                    .getStats()));

        // The report's round value is kept as the city level.
        villageStorag.cityLevel = reportInfo.getRound();
        return villageStorag;
    }

    /**
     * Runs two independent checks: a storage-cap warning per resource, and a grain-duration
     * estimate at most once every 30 minutes per instance.
     */
    public final void checkStorageWarnings() {
        Building store = SessionData.cityInfo
                .findByType(5010);
        int totalStore = 0;
        if (store != null) {
            totalStore = SessionData.cityInfo.getStoreTotal();
            // With no building of type 5010 or a non-positive store total, no cap warning is shown
            // at all.
            if (totalStore > 0) {
                // When the recorded level matches the store's current level, a repeat warning
                // needs both the interval gone by and stock at or above the cap; e.g. warned at
                // level 3 at time t, still full at t plus one hour gives nothing, at t plus two
                // hours it warns again. A different level (first time, or after an upgrade) warns
                // immediately if stock is at the cap and records that level.
                if (goldWarnLevel == store.getLevel()) {
                    if (GameContext.currentTimeMillis() - lastGoldWarnTime >= warnInterval
                            && SessionData.user.getMoney() >= totalStore) {
                        lastGoldWarnTime = GameContext.currentTimeMillis();
                        GameContext.getUi().getDialogs().show("金币存量已达上限",
                                "金币存量已达上限,请升级国库提高上限。");
                    }
                } else if (SessionData.user.getMoney() >= totalStore) {
                    lastGoldWarnTime = GameContext.currentTimeMillis();
                    goldWarnLevel = store.getLevel();
                    GameContext.getUi().getDialogs().show("金币存量已达上限",
                            "金币存量已达上限,请升级国库提高上限。");
                }

                // Food, wood, material0 and material1 repeat the gold rule, each with its own
                // static time and level, all measured against the same store total.
                if (grainWarnLevel == store.getLevel()) {
                    if (GameContext.currentTimeMillis() - lastGrainWarnTime >= warnInterval
                            && SessionData.user.getFood() >= totalStore) {
                        lastGrainWarnTime = GameContext.currentTimeMillis();
                        GameContext.getUi().getDialogs().show("粮食存量已达上限",
                                "粮食存量已达上限,请升级国库提高上限。");
                    }
                } else if (SessionData.user.getFood() >= totalStore) {
                    lastGrainWarnTime = GameContext.currentTimeMillis();
                    grainWarnLevel = store.getLevel();
                    GameContext.getUi().getDialogs().show("粮食存量已达上限",
                            "粮食存量已达上限,请升级国库提高上限。");
                }

                if (woodWarnLevel == store.getLevel()) {
                    if (GameContext.currentTimeMillis() - lastWoodWarnTime >= warnInterval
                            && SessionData.user.getWood() >= totalStore) {
                        lastWoodWarnTime = GameContext.currentTimeMillis();
                        GameContext.getUi().getDialogs().show("木材存量已达上限",
                                "木材存量已达上限,请升级国库提高上限。");
                    }
                } else if (SessionData.user.getWood() >= totalStore) {
                    lastWoodWarnTime = GameContext.currentTimeMillis();
                    woodWarnLevel = store.getLevel();
                    GameContext.getUi().getDialogs().show("木材存量已达上限",
                            "木材存量已达上限,请升级国库提高上限。");
                }

                if (ironWarnLevel == store.getLevel()) {
                    if (GameContext.currentTimeMillis() - lastIronWarnTime >= warnInterval
                            && SessionData.user.getMaterial0() >= totalStore) {
                        lastIronWarnTime = GameContext.currentTimeMillis();
                        GameContext.getUi().getDialogs().show("镔铁存量已达上限",
                                "镔铁存量已达上限,请升级国库提高上限。");
                    }
                } else if (SessionData.user.getMaterial0() >= totalStore) {
                    lastIronWarnTime = GameContext.currentTimeMillis();
                    ironWarnLevel = store.getLevel();
                    GameContext.getUi().getDialogs().show("镔铁存量已达上限",
                            "镔铁存量已达上限,请升级国库提高上限。");
                }

                if (leatherWarnLevel == store.getLevel()) {
                    if (GameContext.currentTimeMillis() - lastLeatherWarnTime >= warnInterval
                            && SessionData.user.getMaterial1() >= totalStore) {
                        lastLeatherWarnTime = GameContext.currentTimeMillis();
                        GameContext.getUi().getDialogs().show("皮革存量已达上限",
                                "皮革存量已达上限,请升级国库提高上限。");
                    }
                } else if (SessionData.user.getMaterial1() >= totalStore) {
                    lastLeatherWarnTime = GameContext.currentTimeMillis();
                    leatherWarnLevel = store.getLevel();
                    GameContext.getUi().getDialogs().show("皮革存量已达上限",
                            "皮革存量已达上限,请升级国库提高上限。");
                }
            }
        }

        // every 30 minutes, estimate how many minutes the grain lasts against the troops' upkeep
        if (GameContext.currentTimeMillis() - lastCheckTime >= 1800000L) {
            // The check time is set before computing, so the next estimate waits 30 minutes
            // whatever this one finds.
            lastCheckTime = GameContext.currentTimeMillis();
            int totalLoss = getFoodUpkeep();

            int foodTotal = SessionData.user.getFood();

            // incomeBase is the base hourly gain, incomeBonus the boosted hourly gain, and end the
            // seconds left on the boost; all stay zero without a matching building.
            int incomeBase = 0;
            int incomeBonus = 0;
            int end = 0;
            BuildingStatusType foodSpeed = BuildingStatusType.BUILDING_STATUS_FOOD_ADD_SPEED;
            Building build = null;
            Iterator buildIter = SessionData.cityInfo.getBuildings().iterator();
            while (buildIter.hasNext()) {
                Building candidate = (Building) buildIter.next();
                // Only the first building with the food-speed status type is used.
                if (candidate.getStatusType() == foodSpeed.value) {
                    build = candidate;
                    break;
                }
            }
            if (build != null) {
                ItemInfo2 itemInfoBase = build.getBaseInfo();
                if (itemInfoBase != null) {
                    incomeBase = itemInfoBase.getLevel();
                    incomeBonus = itemInfoBase.getLevel();
                    // The base rank is added as stored food, then level times the seconds since
                    // its score over 3600; e.g. level 600 and 1800 seconds add 300.
                    foodTotal += itemInfoBase.getRank();
                    int difftS = GameContext.currentTime()
                            - itemInfoBase.getScore();
                    foodTotal += itemInfoBase.getLevel() * difftS / 3600;
                }
                ItemInfo2 itemInfo = build.getExtraInfo();
                if (itemInfo != null) {
                    // The extra level acts as a percentage of the base, e.g. 600 * 150 / 100 =
                    // 900; a boost end already past is clamped to zero seconds.
                    incomeBonus = incomeBonus * itemInfo.getLevel()
                            / 100;
                    end = itemInfo.getScore()
                            - GameContext.currentTime();
                    end = end >= 0 ? end : 0;
                }

            }

            int finaltime = 0;
            // If hourly upkeep does not exceed base income, the grain never runs out and the
            // result is pinned at Integer.MAX_VALUE.
            if (totalLoss <= incomeBase) {
                finaltime = Integer.MAX_VALUE;
            } else {
                // Minutes left = 60 * (food plus the extra gain over the boost window) / net
                // hourly loss; e.g. food 10000, base 600, bonus 900, end 1800 s, upkeep 1000 gives
                // 60 * 10150 / 400 = 1522. The 60l makes the outer product long, and results above
                // int range are clamped.
                long finaltimeL = (60l
                        * (foodTotal + (incomeBonus - incomeBase) * end / 3600)
                        / (totalLoss - incomeBase));
                if (finaltimeL > Integer.MAX_VALUE) {
                    finaltime = Integer.MAX_VALUE;
                } else {
                    finaltime = (int) finaltimeL;
                }
            }

            // Below 60 minutes a dialog shows the minute count in a highlight color.
            if (finaltime < 60) {
                GameContext.getUi().getDialogs()
                        .show("粮草储量不够啦",
                                "你的粮草储备不够了，请及时补充，否则"
                                        + TextUtil.colorize(finaltime
                                                + "分钟后你的士兵可能会逃亡",
                                                GameContext.getUi().getColor(
                                                        R.color.k7_color4)));
            }
            return;
        }

    }

    /**
     * Grain eaten per hour by the units: count times the unit weight, per thousand.
     */
    public final int getFoodUpkeep() {
        int totalLoss = 0;
        if (!ListUtil.isEmpty(deadUnits)) {
            Iterator iter = deadUnits.iterator();
            while (iter.hasNext()) {
                LimitEntry entry = (LimitEntry) iter.next();
                int weight = entry.getDetail().getWeight();
                // Integer division per entry, so 500 units of weight 1500 add 750 while a single
                // unit of weight 999 adds nothing.
                totalLoss += entry.getCount() * weight / 1000;
            }
        }
        return totalLoss;
    }

    public final int getCityLevel() {
        return cityLevel;
    }

    public final long getLastResetTime() {
        return serverTime;
    }

    /** The wounded units waiting in the hospital (LimitEntry). */
    public final List getWoundedTroops() {
        return hospital == null ? new ArrayList() : hospital.getUnits();
    }

    /** The hospital's soldiers, as the premium revive prices them (LimitEntry). */
    public final List getItems() {
        return getWoundedTroops();
    }

    /** Replaces the held fief ids with the status ids of the detail's entries. */
    public final void update(FiefInfo detail) {
        List ids = new ArrayList();
        // A null detail clears every held id.
        if (detail != null) {
            for (Object obj : detail.getEntries()) {
                ids.add(((StatusEntry) obj).getStatusId());
            }
        }
        // Unlike addFief, duplicate status ids from the detail are kept and counted by
        // getFiefCount.
        fiefIds = ids;
    }

    public final void addFief(int fiefId) {
        // Boxing lets contains compare by value, so adding an id already held does nothing.
        Integer id = Integer.valueOf(fiefId);
        if (!fiefIds.contains(id)) {
            fiefIds.add(id);
        }
    }

    public final int getFiefCount() {
        return fiefIds.size();
    }

    public final int[] getAmounts() {
        return farm == null ? null : farm.getAmounts();
    }

    /**
     * Reports the farm's count, not the length of the amounts array.
     */
    public final boolean hasAmounts() {
        return farm == null ? false : farm.getCount() != 0;
    }

    /**
     * Gathers the farm items and the user's city id and level into a new Group2 marked as not
     * full.
     */
    public final Group2 buildSnapshot() {
        Group2 city = new Group2();
        city.setMembers(getFarmItems());
        city.setLevel(getFarmStatusA());
        city.setId(SessionData.user.getCityId());
        city.setLevel(SessionData.user.getCityLevel());
        city.setFull(false);
        return city;
    }

    /**
     * Returns the count of the first entry whose id matches, or zero when none matches or the list
     * is null or empty.
     */
    public final int getUnitCountByType(int armyId) {
        int total = 0;
        if (deadUnits != null && !deadUnits.isEmpty()) {
            Iterator iterator = deadUnits.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                LimitEntry limitEntry = (LimitEntry) iterator.next();
                if (limitEntry.getId() != armyId)
                    continue;
                total = limitEntry.getCount();
                break;
            } while (true);
            return total;
        } else {
            return total;
        }
    }

    public final List getThingList() {
        return thingList;
    }

    public final void setListener(Unit unit) {
        listener = unit;
    }

    /**
     * A null reward is ignored; otherwise its items are appended to the pending reward, created
     * here if needed.
     */
    public final void addPendingReward(PendingReward rewrd) {
        if (rewrd != null) {
            List reward = rewrd.getItems();
            getPendingReward().addItems(reward);
        }
    }

    /**
     * Does nothing when the attacker is null, SessionData.fiefList is null or the attacker has no
     * heroes. Only details whose code equals the user's city id count, and only their
     * THING_TYPE_DEAD rewards become LimitEntry values built from level and count; these are then
     * subtracted through mergeDeadUnits.
     */
    public final void applyDeadUnits(PlayerInfo2 attacker) {
        if (attacker != null) {
            if (SessionData.fiefList != null) {
                List rewards = attacker.getHeroes();
                if (!rewards.isEmpty()) {
                    ArrayList dead = new ArrayList();
                    Iterator iterator = rewards.iterator();
                    do {
                        if (!iterator.hasNext())
                            break;
                        RewardInfo rewardResp = (RewardInfo) iterator.next();
                        ListHolder thingInfo = rewardResp.getDetail();
                        if (thingInfo.getCode().intValue() == SessionData.user
                                .getCityId()) {
                            Iterator iterator1 = thingInfo.getRewards()
                                    .iterator();
                            do {
                                if (!iterator1.hasNext())
                                    break;
                                ItemReward next = (ItemReward) iterator1.next();
                                if (next.getIndex().intValue() != ThingType.THING_TYPE_DEAD
                                        .getType())
                                    continue;
                                try {
                                    dead.add(new LimitEntry(next.getLevel()
                                            .intValue(), next.getCount()
                                            .intValue()));
                                } catch (GameException gameException) {
                                    // A reward that fails to convert is logged and skipped, so the
                                    // rest still merge.
                                    gameException.printStackTrace();
                                }
                            } while (true);
                        }
                    } while (true);
                    mergeDeadUnits(dead);
                }
            }
        }
    }

    /**
     * Subtracts each incoming count from the held entry with the same id, floored at zero; e.g.
     * held 10 minus 4 gives 6, minus 15 gives 0. An id not held is appended with its own count.
     * When the held list is empty the inner loop never runs, so nothing is appended.
     */
    public final void mergeDeadUnits(List newDead) {
        if (newDead != null && !newDead.isEmpty()) {
            for (Iterator iterator = newDead.iterator(); iterator.hasNext();) {
                LimitEntry it = (LimitEntry) iterator.next();
                boolean isNew = false;
                for (int index = 0; index < deadUnits.size(); index++) {
                    LimitEntry oldit = (LimitEntry) deadUnits.get(index);
                    if (it.getId() == oldit.getId()) {
                        int oldCount = oldit.getCount() - it.getCount();
                        if (oldCount < 0)
                            oldCount = 0;
                        oldit.setCount(oldCount);
                        break;
                    }
                    // isNew is set only after the last held entry was checked without a match.
                    if (index == deadUnits.size() - 1)
                        isNew = true;
                }

                if (!isNew)
                    continue;
                deadUnits.add(it);
            }

        }
    }

    public final Hospital getHospital() {
        return hospital;
    }

    /**
     * Type 0 gives the food list, type 1 the wood list, any other type or a missing produce part
     * an empty list.
     */
    public final List getProduceList(int type) {
        if (produce == null)
            return new ArrayList();
        if (0 == type)
            return produce.getFoodList();
        return 1 != type ? new ArrayList() : produce.getWoodList();
    }

    /**
     * Adds each incoming count to the held entry with the same id; e.g. held 7:10 plus incoming
     * 7:4 and 9:2 gives 7:14 and 9:2. Unmatched entries are collected apart and appended after the
     * scan, so the scan covers only the held entries and two incoming entries with the same
     * unmatched id are both appended. An empty held list takes every incoming entry as is.
     */
    public final void addDeadUnits(List deadUnitsNew) {
        List addUnitList = new ArrayList();
        if (!deadUnits.isEmpty()) {
            for (Iterator iterator = deadUnitsNew.iterator(); iterator
                    .hasNext();) {
                LimitEntry addunit = (LimitEntry) iterator.next();
                for (int index = 0; index < deadUnits.size(); index++) {
                    LimitEntry oldUnit = (LimitEntry) deadUnits.get(index);
                    if (addunit.getId() == oldUnit.getId()) {
                        int oldAmount = oldUnit.getCount();
                        oldUnit.setCount(oldAmount + addunit.getCount());
                        break;
                    }
                    if (index == deadUnits.size() - 1)
                        addUnitList.add(addunit);
                }

            }

        } else {
            deadUnits.addAll(deadUnitsNew);
        }
        if (!addUnitList.isEmpty())
            deadUnits.addAll(addUnitList);
    }

    public final Unit getListener() {
        return listener;
    }

    /**
     * Removes entries with a count of zero or less in place and returns that same list, which is
     * null only if it was never set.
     */
    public final List removeEmptyUnits() {
        if (deadUnits != null) {
            for (Iterator iterator = deadUnits.iterator(); iterator.hasNext();) {
                LimitEntry entry = (LimitEntry) iterator.next();
                if (entry.getCount() <= 0)
                    iterator.remove();
            }

        }
        return deadUnits;
    }

    /**
     * Sums every held count and returns zero instead of a negative total.
     */
    public final int getTotalDeadUnits() {
        int total = 0;
        if (deadUnits != null && !deadUnits.isEmpty()) {
            LimitEntry limitEntry;
            for (Iterator iterator = deadUnits.iterator(); iterator.hasNext(); total += limitEntry
                    .getCount())
                limitEntry = (LimitEntry) iterator.next();

        }
        return total >= 0 ? total : 0;
    }

    public final PendingReward getPendingReward() {
        if (pendingReward == null)
            pendingReward = new PendingReward();
        return pendingReward;
    }

    public final int getFarmCapacity() {
        return farm == null ? 0 : farm.getCapacity();
    }

    public final int getFarmOutput() {
        return farm == null ? 0 : farm.getOutput();
    }

    public final List getFarmItems() {
        return farm == null ? new ArrayList() : farm.getItems();
    }

    public final int getFarmStatusA() {
        return farm == null ? 0 : farm.getCount();
    }

    public final int getFarmStatusB() {
        return farm == null ? 0 : farm.getLimit();
    }

    /**
     * Same result as getFarmItems.
     */
    public final List getFarmList() {
        return farm == null ? new ArrayList() : farm.getItems();
    }

    public final List getProduceItemsA() {
        return produce == null ? new ArrayList() : produce.getFoodList();
    }

    public final List getProduceItemsB() {
        return produce == null ? new ArrayList() : produce.getWoodList();
    }

    /**
     * Returns the wood rate only when the food rate, as seconds turned into milliseconds, falls on
     * today per DateUtil.isToday; otherwise zero. The long cast comes before the multiply, so a
     * seconds value such as 1,700,000,000 does not overflow int when scaled by 1000.
     */
    public final int getProduceBonus() {
        if (produce != null) {
            boolean isToday = DateUtil
                    .isToday(produce == null ? 0 : (long) produce.getFoodRate() * 1000);
            if (isToday)
                return produce.getWoodRate();
        }
        return 0;
    }

    public final boolean isCityReady() {
        return farm == null ? false : farm.isReady();
    }

    public final boolean hasHospitalUnits() {
        return hospital == null ? false : !hospital.getUnits().isEmpty();
    }

    public final int getHospitalLevelNext() {
        // With no hospital the next level is 1.
        return hospital == null ? 1 : hospital.getLevel() + 1;
    }

    /**
     * Zero unless a hospital exists and reports itself built; getHospitalHeal follows the same
     * rule.
     */
    public final int getHospitalCapacity() {
        return hospital != null && hospital.isBuilt() ? hospital.getCapacity()
                : 0;
    }

    public final int getHospitalHeal() {
        return hospital != null && hospital.isBuilt() ? hospital.getHeal() : 0;
    }

    public final int getHospitalTotal() {
        return hospital == null ? 0 : hospital.getTotal();
    }

    public final boolean isHospitalFull() {
        return hospital == null ? false : hospital.isFull();
    }

    public final int getHospitalWaitLevel() {
        // The subtraction belongs to the non-null branch; the result is floored at zero and raised
        // by one, e.g. total 12 with offset 10 gives 3, total 5 gives 1, no hospital gives 1.
        int total = hospital == null ? 0 : hospital.getTotal()
                - CacheManager.userCommonConfig.getLevelOffset();
        return (total >= 0 ? total : 0) + 1;
    }

    public final boolean isHospitalActive() {
        return hospital == null ? false : hospital.isActive();
    }

    /**
     * Maximum slots minus those the hospital uses, floored at zero; e.g. 20 slots with 25 used
     * gives 0.
     */
    public final int getFreeSlots() {
        int slots = SessionData.user.getSlotInfo().getMaxCount();
        if (hospital != null)
            slots -= hospital.getUsed();
        return slots >= 0 ? slots : 0;
    }

    /**
     * Zero when pop exceeds the hospital capacity; otherwise the base time plus the shortfall
     * times the per-level time, e.g. pop 5, capacity 8, base 60, step 30 gives 150. Pop equal to
     * capacity gives just the base time.
     */
    public final int getFoodShortageTime() {
        int remaining = SessionData.user.getSlotInfo().getPop();
        int required = getHospitalCapacity();
        int timer;
        if (remaining >= 1 + required)
            timer = 0;
        else
            timer = CacheManager.userCommonConfig.getBaseTime()
                    + (required - remaining)
                    * CacheManager.userCommonConfig.getTimePerLevel();
        return timer;
    }
}
