/*
 * Holds one logged-in session's game state in static fields: the player record, tasks, accepted
 * and rejected id lists, the rank grid, items, fiefs, heroes and favorite notices. applyServerData
 * rebuilds that state from a full server response, and updateServerData later applies deltas to
 * the same objects. saveState writes it back to shared preferences and the various stores. Most
 * readers and writers of the shared lists lock on the `user` object, so `user` must be assigned
 * before any of them runs. loadPreferences also reads the role id, so it needs `user` set too.
 */
package com.branelia.sgqlz.uc.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.HonorRankReply;
import com.branelia.sgqlz.uc.message2.HonorRankType;
import com.branelia.sgqlz.uc.message2.RankList2;
import com.branelia.sgqlz.uc.message2.ThreeValueMessage;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.AssistInfoStore;
import com.branelia.sgqlz.uc.model.EquipmentInfo;
import com.branelia.sgqlz.uc.model.BuildingConfig2;
import com.branelia.sgqlz.uc.model.BuildingInfo;
import com.branelia.sgqlz.uc.model.CampaignInfo;
import com.branelia.sgqlz.uc.model.DeltaResponse;
import com.branelia.sgqlz.uc.model.EquipSlot;
import com.branelia.sgqlz.uc.model.EquipSlotEntry;
import com.branelia.sgqlz.uc.model.EquipmentBag;
import com.branelia.sgqlz.uc.model.General;
import com.branelia.sgqlz.uc.model.GridCell;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.ItemSet;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.LevelCache;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.ActivatableItem;
import com.branelia.sgqlz.uc.model.Reward2;
import com.branelia.sgqlz.uc.model.RewardEntry2;
import com.branelia.sgqlz.uc.model.ShopSlot;
import com.branelia.sgqlz.uc.model.TeamMember;
import com.branelia.sgqlz.uc.model.VillageStorage;
import com.branelia.sgqlz.uc.model.WorldObject;
import com.branelia.sgqlz.uc.model.WorldObjectInfo;
import com.branelia.sgqlz.uc.task.CompleteTutorialInvoker;
import com.branelia.sgqlz.uc.util.ConfigValues;
import com.branelia.sgqlz.uc.util.DateUtil;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 游戏全局数据。
 */
public final class SessionData {

    /** 当前版本 */
    public static int noticeVersion;

    /**
     * Read from the "MAXIDREALLOG" preference in loadPreferences and written back under the same
     * key in saveState.
     */
    public static long maxRealLogId;

    /**
     * Besides being loaded and saved, its six long fields hold hero ids for getEquippedFiefs and
     * getSecondaryFiefs, and its lastTime and streakDays feed getRemainingBattles.
     */
    public static ReadLog expedition;

    /**
     * Loaded per role id in loadPreferences and saved in saveState when not null.
     */
    public static PlunderedInfos cityMap;

    /**
     * Loaded per role id in loadPreferences; saveState calls saveAll on it when present.
     */
    public static ChatMessageStore itemCache;

    public static SystemMessageStore mapManager;
    public static LookupCache lookupCache;

    public static BuildingInfo cityInfo;

    public static LevelCache user;

    /**
     * GridCell rows where row is a player id and col is that player's score; setRankList replaces
     * it, and updateRankEntry, removeAccepted and markRejected edit it in place under the lock on
     * user.
     */
    private static List rankList;

    /** 已收录数据id */
    public static List acceptedIds;

    /** 已排除数据id */
    public static List rejectedIds;

    /**
     * ActivatableItem list recreated by applyServerData; later edits and reads lock on user, and
     * copyTasks hands out snapshots.
     */
    public static List tasks;

    public static ItemSet itemSet = new ItemSet();

    /**
     * Replaced by an empty cache in applyServerData, then given the battle state and deltas;
     * updateServerData passes both to applyServerState.
     */
    public static BattleInfoCache armyManager;
    public static AssistInfoStore dataSync;

    /**
     * Rebuilt from ss.rewards in applyServerData; updateServerData applies reward deltas to the
     * same bag.
     */
    public static EquipmentBag pendingRewards = new EquipmentBag();

    public static long lastSyncTime = 0L;

    /**
     * Long notice ids; loadFavorites replaces the list only when the server returns a non-empty
     * one.
     */
    private static ArrayList favoriteIds = new ArrayList();

    /**
     * loadFavorites queries the server only while this is false or reloadRequested is true, then
     * sets it true.
     */
    public static boolean loaded = false;

    /**
     * Only ever called here, never created, so it must exist before applyServerData or
     * updateServerData runs.
     */
    public static EntryRegistry gameDataLoader;

    public static VillageStorage fiefList;

    /**
     * Recreated in applyServerData; getUnlockedFavorites asks it which notice ids already have a
     * bag.
     */
    public static ItemBagManager fiefManager;

    public static TroopStateManager pageLoader;

    public static boolean reloadRequested = false;

    public static ArmyInfo currentTask = null;
    public static MessageBox messageBox;
    public static TechManager techManager;

    public static WorldObject lastTarget = null;

    /**
     * Kept across applyServerData calls, which only refresh its heroes.
     */
    public static HeroCardManager heroes = new HeroCardManager();

    /**
     * Opens the same private preferences file that saveState writes. The ChatMessageStore and
     * PlunderedInfos loads use user.getRoleId(), so user must already be set.
     */
    public static void loadPreferences() {
        SharedPreferences pref = GameContext.getInstance().getContext().getSharedPreferences(
                "com.branelia.sgqlz.uc.sharedPreferences",
                Context.MODE_PRIVATE);
        // Missing key yields 0.
        maxRealLogId = pref.getLong("MAXIDREALLOG", 0);

        itemCache = ChatMessageStore.load(SessionData.user.getRoleId());

        SessionData.user.getRoleId();
        mapManager = SystemMessageStore.load();
        // A new LookupCache is made on every call, dropping earlier lookups.
        SessionData.lookupCache = new LookupCache();

        expedition = ReadLog.load();

        cityMap = PlunderedInfos
        .load(SessionData.user.getRoleId());
    }

    /** 查询每种荣誉排行并记录标记 */
    public static void refreshHonorRanks() {
        // For each index i of LevelCache.flags, queries rank type code i+1 with a one-row page and
        // the cached rank version, and saves the reply's rewarded flag to storage when the player
        // holds a rank within the type's limit. The in-memory flags are refreshed from storage
        // only after the loop, through loadHonorRankFlags.
        int i = 0;
        int version;
        // Version 0 is sent when no rank version is cached.
        if (LevelCache.hasRankVersion()) {
            version = LevelCache.getRankVersion();
        } else {
            version = 0;
        }
        PageData page = new PageData();
        page.setStart(0);
        page.setPageSize((short) 1);
        // Type codes are 1-based: i = 0 queries code 1, i = 3 queries code 4.
        for (; i < LevelCache.flags.length; i++) {
            try {
                HonorRankReply reply = ServerApi.getInstance().queryHonorRank(HonorRankType.fromCode(i + 1), page, version);
                // The two guild types need an extra check that the player leads the ranked guild;
                // the other types use the player's own ranking.
                if (HonorRankType.fromCode(i + 1) != HonorRankType.HONOR_RANK_GUILD_COST
                        && HonorRankType.fromCode(i + 1) != HonorRankType.HONOR_RANK_GUILD) {
                    // The reply rank is passed plus one, so a reply rank of 0 is checked as place
                    // 1 against the type's limit.
                    if (reply.hasData() && reply.isRanked()
                            && !CacheManager.honorRankTable.isRankExceeded(i + 1, reply.getRank().intValue() + 1)) {
                        GameContext.getInstance().getStorage().setHonorFlag(i + 1, reply.getInfo().isRewarded().booleanValue());
                    }
                } else {
                    // The guild is looked up only for a positive guild id; otherwise it stays null
                    // and no flag is written for this type.
                    WorldObjectInfo guild = null;
                    if (reply.getInfo().getGuildId().intValue() > 0) {
                        guild = CacheManager.familyCache.getFamily(reply.getInfo().getGuildId().intValue());
                    }
                    if (guild != null && user.getRoleId() == guild.getLeaderId() && reply.hasData() && reply.isRanked()
                            && !CacheManager.honorRankTable.isRankExceeded(i + 1, reply.getRank().intValue() + 1)) {
                        GameContext.getInstance().getStorage().setHonorFlag(i + 1, reply.getInfo().isRewarded().booleanValue());
                    }
                }
            } catch (GameException e) {
                e.printStackTrace();
            }
        }
        // Copies the flags just stored into LevelCache.flags.
        loadHonorRankFlags();
    }

    /**
     * Writes indices 0 to 3 from four fixed rank types read from storage, so LevelCache.flags
     * needs at least four slots.
     */
    public static void loadHonorRankFlags() {
        LevelCache.flags[0] = GameContext.getInstance().getStorage().getHonorFlag(HonorRankType.HONOR_RANK_MARS.code);
        LevelCache.flags[1] = GameContext.getInstance().getStorage().getHonorFlag(HonorRankType.HONOR_RANK_GUILD.code);
        LevelCache.flags[2] = GameContext.getInstance().getStorage().getHonorFlag(HonorRankType.HONOR_RANK_USER_COST.code);
        LevelCache.flags[3] = GameContext.getInstance().getStorage().getHonorFlag(HonorRankType.HONOR_RANK_GUILD_COST.code);
    }

    /**
     * True as soon as one flag is set; false when all are false or the array is empty.
     */
    public static boolean hasHonorRankFlag() {
        boolean found = false;
        boolean[] flags = LevelCache.flags;
        for (boolean flag : flags) {
            if (flag) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Appends each incoming task that the list does not already contain by equals, keeping the
     * existing order. Does nothing for null or empty input, or before tasks exists. Unlike most
     * task methods it does not lock on user.
     */
    public static void mergeTasks(List ts) {
        if (ts == null || ts.isEmpty() || tasks == null)
            return;

        for (Iterator iterator = ts.iterator(); iterator.hasNext();) {
			ActivatableItem task = (ActivatableItem) iterator.next();
			if(!tasks.contains(task)){
				tasks.add(task);
			}
		}
    }

    /**
     * Returns a new item carrying only the id and value of the first task with that id, so callers
     * can change it without touching the shared list. Returns null when no task matches.
     */
    public static ActivatableItem copyTaskById(int taskId) {
        synchronized (user) {
            ActivatableItem ret = new ActivatableItem();

            boolean found = false;
            for (Iterator iterator = tasks.iterator(); iterator
                    .hasNext();) {
                ActivatableItem task = (ActivatableItem) iterator.next();
                if (task.getId() == taskId) {
                    found = true;
                    ret.setId(taskId);
                    ret.setValue(task.getValue());
                    break;
                }
            }

            return found ? ret : null;
        }
    }

    /**
     * Compares the task id with the argument and returns the live object of the first active
     * match, or null.
     */
    public static ActivatableItem findTaskByType(int type) {
        ActivatableItem task;
        synchronized (user) {
            for (Iterator iter = tasks.iterator(); iter
                    .hasNext();) {
                task = (ActivatableItem) iter.next();
                if(task.getId() == type && task.isActive()){
                    return task;
                }
            }
            return null;
        }
    }

    public static void removeTask(ActivatableItem task) {
        synchronized (user) {
            tasks.remove(task);
        }
    }

    /**
     * 获得多个用户简单信息 *
     */
    public static List getRankRange(
            PageData page)
            throws GameException {

        // Windows acceptedIds by the page's start and size, clamping the end to the list size.
        // With 25 ids, start 20 and size 10 give subList(20, 25), so five ids. With start 30, min
        // 30 is above max 25, so the page gets an empty result and total 25.
        synchronized (user) {
            int min = page.getStart();
            int max = min + page.getPageSize();

            if (max > acceptedIds.size()) {
                max = acceptedIds.size();
            }

            if (min <= max) {
            	// subList is a view of acceptedIds, which is why it is used only inside this lock.
            	List ids = acceptedIds.subList(min, max);
                List list = CacheManager.loadByIds(ids);
                Collections.sort(list, new DescIdComparator());

                List arr = new ArrayList();
                List enties = buildRankEntries(list);

                // Rebuilds the output in the order of ids, whatever order the sort above left. An
                // id with no built entry is skipped, so the result can be shorter than the window.
                for (int i = 0; i < ids.size(); i++) {
                    for (Iterator iterator = enties.iterator(); iterator
                            .hasNext();) {
                        RewardEntry2 e = (RewardEntry2) iterator
                                .next();
                        if(e.getUser().getId().intValue() == ((Integer)ids.get(i)).intValue()){
                            arr.add(e);
                            break;
                        }
                    }
                }

                page.setResult(arr);
                // The total is always the full accepted count, not the window size.
                page.setTotal(acceptedIds.size());
                return arr;
            } else {
                page.setResult(new ArrayList());
                page.setTotal(acceptedIds.size());
                return new ArrayList();
            }
        }
    }

    /**
     * Same windowing as getRankRange over rejectedIds, but the entries stay in the order loadByIds
     * returns, and nothing is returned besides what is set on the page.
     */
    public static void getRejectedRange(PageData page) throws GameException {
        synchronized (user) {
            int min = page.getStart();
            int max = min + page.getPageSize();

            if (max > rejectedIds.size()) {
                max = rejectedIds.size();
            }

            if (min > max) {
                page.setResult(new ArrayList());
                page.setTotal(rejectedIds.size());
            } else {
                page.setResult(buildRankEntries(CacheManager.loadByIds(rejectedIds.subList(min, max))));
                page.setTotal(rejectedIds.size());
            }
        }
    }

    /**
     * Fetches server notices at most once until reloadRequested is set. A null or empty reply
     * keeps the current favorites, yet both flags are still reset, so no retry happens until the
     * next reload request.
     */
    public static void loadFavorites() throws GameException {
        if (!loaded || reloadRequested) {
            ArrayList notices = (ArrayList) ServerApi.getInstance().queryServerNotices();

            if (notices != null && notices.size() > 0)
                favoriteIds = notices;

            loaded = true;
            reloadRequested = false;
        }
    }

	/**
	 * 更新逻辑同applyServerData信息一致
	 */
	public static void updateServerData(DeltaResponse ss) {
	    synchronized (user) {
	        if (ss.user != null)
	            user.merge((LevelCache) ss.user.getValue());

	        if (ss.acceptedIds != null)
                for (int i = 0; i < ss.acceptedIds.length; i++)
                    ss.acceptedIds[i].applyTo(acceptedIds);

	        // Each item delta is applied to the item that itemSet holds at the position carried in
	        // the delta's value.
	        if (ss.items != null)
	            for (int i = 0; i < ss.items.length; i++)
	                ss.items[i].applyTo(itemSet
	                        .getItem(((ItemInstance)ss.items[i].getValue()).getPosition()));

	        if(ss.rewards != null){
	            pendingRewards.applyChanges(ss.rewards);
	        }

	        if (ss.cityInfo != null)
	            cityInfo = (BuildingInfo)ss.cityInfo.getValue();

	        if (ss.tasks != null)
	            for (int i = 0; i < ss.tasks.length; i++)
	                ss.tasks[i].applyTo(tasks);

	        if (ss.fiefList != null)
	            fiefList = (VillageStorage) ss.fiefList.getValue();

	        if (ss.fiefChanges != null)
	            fiefManager.applyChanges(ss.fiefChanges);

	        // Called even when the response carries no battle state or deltas; the cache decides
	        // what null means.
	        armyManager.applyServerState(ss.battleState, ss.battleDeltas);

	        if (ss.techData != null)
	            techManager.setValue(((Integer)ss.techData.getValue()).intValue());

	        if (ss.heroes != null)
	            heroes.refreshHeroes(ss.heroes);

	        // Both loaders receive the whole response and pick out their own parts.
	        gameDataLoader.applyProgress(ss);
	        pageLoader.applyDelta(ss);
	    }
	}

	/**
	 * Rebuilds session state from a full response without locking on user. It records the version
	 * that saveState stores as "NOTICE_VER". gameDataLoader and pageLoader are only called here,
	 * so they must be set beforehand.
	 */
	public static void applyServerData(DeltaResponse ss) {
	    noticeVersion = ss.version;

		if(ss.user != null){
			user.merge((LevelCache) ss.user.getValue());
		}

        // Keeps the first occurrence of each id: values 5, 7, 5 give [5, 7].
        acceptedIds = new ArrayList();
        if (ss.acceptedIds != null)
            for (int i = 0; i < ss.acceptedIds.length; i++) {
                Integer intValue = (Integer)ss.acceptedIds[i].getValue();
                if(acceptedIds.contains(intValue)){
                    continue;
                }
                acceptedIds.add(intValue);
            }

        rejectedIds = new ArrayList();
        if (ss.rejectedIds != null)
            for (int i = 0; i < ss.rejectedIds.length; i++){
                // Each rejected id is taken from the nested value inside the slot's item, and,
                // unlike accepted ids, duplicates are not filtered.
                rejectedIds.add(((EquipSlot)ss.rejectedIds[i].getValue()).getItem().getMailInfo().getValue());
            }

        itemSet = new ItemSet();
        if(ss.items != null){
            for(int i = 0 ; i < ss.items.length ; i++){
                itemSet.add((ItemInstance)ss.items[i].getValue());
            }
        }
        pendingRewards = new EquipmentBag();
        if(ss.rewards != null){
            for(int i = 0 ; i < ss.rewards.length ; i++){
                pendingRewards.addItem((EquipmentInfo)ss.rewards[i].getValue());
            }
        }

        // cityInfo is never null after this; an absent value becomes an empty BuildingInfo.
        if (ss.cityInfo != null)
			cityInfo = (BuildingInfo) ss.cityInfo.getValue();
		else
			cityInfo = new BuildingInfo();

        tasks = new ArrayList();
        if (ss.tasks != null)
            for (int i = 0; i < ss.tasks.length; i++)
                tasks.add((ActivatableItem) ss.tasks[i]
			                                .getValue());

        // When the response has no fief list, the previous fiefList is kept rather than cleared.
        if (ss.fiefList != null)
            fiefList = (VillageStorage) ss.fiefList.getValue();

        // set before the fief bags: the bags fetched in the background read the tech level
        techManager = new TechManager();
        if(ss.techData != null){
        	techManager.setValue(((Integer)ss.techData.getValue()).intValue());
        }

        // Incoming fief changes are applied before initDefault runs.
        fiefManager = new ItemBagManager();
        if (ss.fiefChanges != null)
            fiefManager.applyChanges(ss.fiefChanges);
        fiefManager.initDefault();

        // The state is assigned even when null; deltas are applied only when present.
        armyManager = BattleInfoCache.createEmpty();
        armyManager.state = ss.battleState;
        if (ss.battleDeltas != null)
            armyManager.applyDeltas(ss.battleDeltas);

        messageBox = new MessageBox();

        if(ss.heroes != null){
            // heroes is reused, so heroes missing from this response are handled by refreshHeroes,
            // not by a new manager.
            heroes.refreshHeroes(ss.heroes);
        }

        gameDataLoader.applyProgress(ss);

        pageLoader.applyDelta(ss);

        dataSync = AssistInfoStore.load();
	}

	/**
	 * Applies only the task deltas, without the lock on user, and does nothing when the response
	 * has none.
	 */
	public static void applyTasks(DeltaResponse ss) {
	    if (ss.tasks != null) {
	        for (int i = 0; i < ss.tasks.length; i++) {
	            ss.tasks[i].applyTo(tasks);
	        }
	    }
	}

	/**
	 * 构造 RankEntry 列表
	 * 
	 * @throws GameException
	 */
	public static List buildRankEntries(List rankList)
			throws GameException {
	    List ret = new ArrayList();
	    List config = new ArrayList();
		for (Iterator iterator = rankList.iterator(); iterator.hasNext();) {
			ArmyInfo info = (ArmyInfo) iterator.next();
            // The int is autoboxed to an Integer, so equal guild ids count as present and each
            // guild is requested once.
            if (info.hasGuild() && !config.contains(info.getGuildId().intValue())) {
                config.add(info.getGuildId());
			}
		}

		List cnfList = CacheManager.loadSecondary(config);

		for (Iterator iterator = rankList.iterator(); iterator.hasNext();) {
			ArmyInfo info = (ArmyInfo) iterator.next();
			RewardEntry2 e = new RewardEntry2();
			e.setUser(info);

            // If no loaded guild matches the id, the entry's guild stays unset.
            if (info.hasGuild()) {
                for (Iterator iterator2 = cnfList.iterator(); iterator2.hasNext();) {
                    WorldObjectInfo c = (WorldObjectInfo) iterator2.next();
                    if(info.getGuildId().intValue() == c.getId()){
                        e.setGuild(c);
                        break;
                    }
                }
			}
			if (info.hasMedal()) {
				e.setMedal(CacheManager.getBadgeById(info.getMedalId().intValue()));
			}
			ret.add(e);
		}
		return ret;
	}

	/**
	 * Uses the same two-pass guild loading as buildRankEntries, but sets the guild as each
	 * record's owner. Records with a null target or no guild are left untouched.
	 */
	public static void fillGuilds(List records) throws GameException {
	    if (!ListUtil.isEmpty(records)) {
	        List ids = new ArrayList();
	        for (Iterator iterator = records.iterator(); iterator.hasNext();) {
	            TeamMember record = (TeamMember) iterator.next();
	            if (record.getTarget() != null && record.getTarget().hasGuild()
	                    && !ids.contains(record.getTarget().getGuildId().intValue())) {
	                ids.add(record.getTarget().getGuildId());
	            }
	        }

	        List guilds = CacheManager.loadSecondary(ids);

	        for (Iterator iterator = records.iterator(); iterator.hasNext();) {
	            TeamMember record = (TeamMember) iterator.next();
	            if (record.getTarget() != null && record.getTarget().hasGuild()) {
	                for (Iterator iterator2 = guilds.iterator(); iterator2.hasNext();) {
	                    WorldObjectInfo guild = (WorldObjectInfo) iterator2.next();
	                    if (record.getTarget().getGuildId().intValue() == guild.getId()) {
	                        record.setOwner(guild);
	                        break;
	                    }
	                }
	            }
	        }
	    }
	}

	/**
	 * False for null; otherwise compares the id with the player's role id.
	 */
	public static boolean isCurrentUser(ArmyInfo info) {
		return info != null && (user.getRoleId() == info.getId().intValue());
	}

	public static boolean isAccepted(ArmyInfo ri) {
	    return acceptedIds.contains(ri.getId().intValue());
	}

	public static boolean isRejected(ArmyInfo ri) {
	    return rejectedIds.contains(ri.getId().intValue());
	}

	/**
	 * Appends the id at the end only if absent, so acceptedIds stays free of duplicates.
	 */
	public static void addAccepted(ArmyInfo ri) {
	    synchronized (user) {
    	    if(!acceptedIds.contains(ri.getId())){
    	        acceptedIds.add(ri.getId());
    	    }
        }
    }

	/**
	 * ri.getId() is an Integer, so List.remove removes by value, not by index. After that, the
	 * first rank cell whose row equals the id is dropped.
	 */
	public static void removeAccepted(ArmyInfo ri) {
	    synchronized (user) {
    	    acceptedIds.remove(ri.getId());
    	    if(rankList != null && !rankList.isEmpty()){
    	        Iterator iter = rankList.iterator();
    	        while (iter.hasNext()) {
                    GridCell c = (GridCell) iter.next();
                    if (c.getRow() == ri.getId().intValue()) {
                        iter.remove();
                        break;
                    }
                }
    	    }
	    }
    }

	/**
	 * Moves the id from the accepted list to the rejected one, adding it to rejected only if
	 * absent. Every rank cell with that id is removed through the iterator, which lets the list be
	 * edited while it is walked.
	 */
	public static void markRejected(ArmyInfo ri) {
	    synchronized (user) {
    	    if(!rejectedIds.contains(ri.getId().intValue()))
    	        rejectedIds.add(ri.getId());

    	    if(acceptedIds.contains(ri.getId().intValue()))
    	        acceptedIds.remove(ri.getId());

    	    if (ListUtil.isEmpty(SessionData.rankList))
                return;

    	    for (Iterator iterator = SessionData.rankList.iterator(); iterator.hasNext();) {
                GridCell rankCell = (GridCell) iterator.next();
                if(rankCell.getRow() == ri.getId().intValue()){
                    iterator.remove();
                }
            }
	    }
    }

	public static void removeRejected(ArmyInfo ri) {
	    synchronized (user) {
    	    rejectedIds.remove(ri.getId());
        }
    }

	/**
	 * Returns true only for a non-null target with no guild, when the current tech slot exists and
	 * is sellable or reserved for the player's role id. Every other case, including a null target,
	 * returns false.
	 */
	public static boolean isLockedTarget(ArmyInfo ri) {
		boolean locked = true;
		if (ri != null && !ri.hasGuild()) {
			ShopSlot lu = techManager.getCurrent();
			if (lu != null
					&& ((user != null && lu.isSellable(user.getRoleId())) || (user != null && lu
							.isReserved(user.getRoleId())))) {
				return locked;
			}
		}
		return false;
	}

	/**
	 * Sorts the shared list in place with RankComparator and returns the same list; a null list
	 * comes back null.
	 */
	public static List getSortedRankList(){
		if(rankList != null){
			Collections.sort(rankList, new RankComparator());
		}
		return rankList;
	}

	public static void setRankList(List rankList) {
		SessionData.rankList = rankList;
	}

	/**
	 * Rebuilds acceptedIds with the rank rows first, in sorted order, followed by previously
	 * accepted ids that are not ranked. Sorted rows [9, 4] and accepted [4, 2] give [9, 4, 2].
	 * With no rank list, acceptedIds is left as it was.
	 */
	public static void mergeRankIds() {
	    synchronized (user) {
	        ArrayList ids = new ArrayList();
	        List cells = getSortedRankList();
	        if (cells != null) {
	            for (Iterator iterator = cells.iterator(); iterator.hasNext();) {
	                GridCell cell = (GridCell) iterator.next();
	                ids.add(Integer.valueOf(cell.getRow()));
	            }
	            if (acceptedIds != null) {
	                for (int i = 0; i < acceptedIds.size(); i++) {
	                    int id = (Integer) acceptedIds.get(i);
	                    if (!ids.contains(id)) {
	                        ids.add(Integer.valueOf(id));
	                    }
	                }
	            }
	            acceptedIds = ids;
	        }
	    }
	}

	/**
	 * Does nothing until user is set. Each commit writes synchronously. The "farms" file is
	 * cleared first, so it afterwards holds only the time offset and login time.
	 */
	public static void saveState() {
		if(user !=  null){
			GameContext.getInstance().getContext().getSharedPreferences("com.branelia.sgqlz.uc.sharedPreferences", Context.MODE_PRIVATE).edit()
		        .putInt("NOTICE_VER", noticeVersion)
		        .commit();

			GameContext.getInstance().getContext().getSharedPreferences("com.branelia.sgqlz.uc.sharedPreferences", Context.MODE_PRIVATE).edit()
				.putLong("MAXIDREALLOG", maxRealLogId)
				.commit();

			GameContext.getInstance().getContext().getSharedPreferences("com.branelia.sgqlz.uc.farms", Context.MODE_PRIVATE).edit()
				.clear()
				.putLong("TIMEOFFSET", GameContext.serverTimeOffset)
				.putLong("loginTime", GameContext.getLoginTime())
				.commit();

			if (fiefManager != null){
				// Stores how many bag ids the fief manager lists.
				int max = fiefManager.listBagIds().size();
				GameContext.getInstance().getContext().getSharedPreferences("com.branelia.sgqlz.uc.sharedPreferences", Context.MODE_PRIVATE)
					.edit().putInt("FIEF_COUNT", max).commit();
			}

			SessionHelper.saveAll();

			// The player record is saved under GameContext.userDataKey after the helper saves.
			GameContext.getInstance().getStorage().saveObject(GameContext.userDataKey, SessionData.user);

			if (itemCache != null){
			    itemCache.saveAll();
			}

	        if (mapManager != null)
	        	mapManager.save();

	        if (SessionData.expedition != null){
				SessionData.expedition.save();
	        }

			if(cityMap != null){
				cityMap.save();
			}
	        if (armyManager != null){
				armyManager.saveToFile();
	        }
			if (dataSync != null){
				dataSync.save();
			}
		}
	}

	/**
	 * Matches by Long equality; returns false when there are no favorites.
	 */
	public static boolean isFavorite(Long noticeId) {
		return favoriteIds == null ? false : favoriteIds.contains(noticeId);
	}

	public static void addFavorite(Long noticeId) {
		if(favoriteIds == null){
			favoriteIds = new ArrayList(1);
		}

		if(!favoriteIds.contains(noticeId)){
			favoriteIds.add(noticeId);
		}
	}

	public static void removeFavorite(Long noticeId) {
		if (favoriteIds != null && favoriteIds.contains(noticeId)) {
			favoriteIds.remove(noticeId);
		}
	}

	/**
	 * Returns the favorite ids for which fiefManager has no bag yet, in favorite order. When there
	 * are favorites, fiefManager must be set.
	 */
	public static ArrayList getUnlockedFavorites() {
	    ArrayList ret = new ArrayList();
	    if(favoriteIds == null || favoriteIds.isEmpty()){
	        return ret;
	    }

	    for (Iterator iterator = favoriteIds.iterator(); iterator.hasNext();) {
            Long nid = (Long) iterator.next();
            if(!fiefManager.hasBag(nid.longValue())){
                ret.add(nid);
            }
        }

	    return ret;
	}

	public static boolean hasFavorites(){
		return getUnlockedFavorites().size() > 0;
	}

	public static BuildingConfig2 getPlayerStats() {
	    return SessionData.user.getChargeInfo();
	}

	/**
	 * True when the player's charge info has a kind above 0.
	 */
	public static boolean hasHonor() {
        return SessionData.user.getChargeInfo().getKind() > 0;
	}

	/**
	 * The stored time is in seconds; multiplying by 1000L makes the product a long, so the
	 * millisecond value does not overflow int.
	 */
	public static boolean isLastRewardToday() {
		return DateUtil.isToday(SessionData.user.getLastRewardTime().intValue() * 1000L);
	}

	/**
	 * Updates the score of the cell whose row is the entry's id, or appends a new cell when there
	 * is none. Does nothing when the rank list or the entry is null.
	 */
	public static void updateRankEntry(ArmyInfo entry) {
	    synchronized (user) {
    		if (rankList == null || entry == null) {
    			return;
    		}
    		boolean hasContains = false;
    		Iterator i = rankList.iterator();
    		while (i.hasNext()) {
    			GridCell r = (GridCell) i.next();
    			if (r.getRow() == entry.getId().intValue()) {
    				r.setCol(entry.getScore().intValue());
    				hasContains = true;
    				break;
    			}
    		}
    		if (!hasContains) {
    			GridCell r = new GridCell();
    			r.setRow(entry.getId().intValue());
    			r.setCol(entry.getScore().intValue());
                rankList.add(r);
    		}
	    }
	}

	/**
	 * A null entry counts as finished. Otherwise the entry is finished when any skill slot holds
	 * an item whose state is 1.
	 */
	private static boolean isFinished(Army2 entry) {
        if (entry != null) {
            Iterator iterator = entry.getSkillSlots().iterator();
            while (iterator.hasNext()) {
                EquipSlotEntry s = (EquipSlotEntry) iterator.next();
                if (s.hasItem() && s.getState() == 1) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Starts from the pageLoader packet for the type. When both cityInfo and the packet exist, it
     * appends a unit (type, 1, template count × site total): a template count of 3 with 4 sites
     * gives 12. A failed template lookup is ignored and the packet goes out without that unit. The
     * result is never null.
     */
    public static RankList2 getBuildingCost(int dateType) {
    	RankList2 retBuilding = null;
    	if(pageLoader == null){
    		return new RankList2();
    	}else{
    		retBuilding = pageLoader.buildSyncPacketFor(dateType);
    	}

    	if(cityInfo != null){
    		int countTotal = cityInfo.getSiteTotal();
    		if(retBuilding != null){
    			List units = retBuilding.getItems();

        		try {
					ItemTemplate template = (ItemTemplate)CacheManager.propTroopTable.get(Integer.valueOf(dateType));

					ThreeValueMessage unit = new ThreeValueMessage();
					unit.setFirst(Integer.valueOf(dateType)).setSecond(Integer.valueOf(1))
					.setThird(Integer.valueOf(template.getCount() * countTotal));

					units.add(unit);
				} catch (GameException e) {
				}

				retBuilding.setItems(units);
    		}
    	}

    	if (retBuilding == null) {
			return new RankList2();
		} else {
			return retBuilding;
		}
    }

    /**
     * Returns pageLoader's packet, or an empty RankList2 when there is no loader or no packet.
     */
    public static RankList2 getDefaultBuilding() {
    	RankList2 retBuilding = null;
    	if(pageLoader == null){
    		return new RankList2();
    	}else{
    		retBuilding = pageLoader.toSyncPacket();
    	}

    	if (retBuilding == null) {
			return new RankList2();
		} else {
			return retBuilding;
		}
    }

    /**
     * True only when a fief list exists and its farm items are not empty.
     */
    public static boolean hasFiefs() {
		return fiefList != null && !fiefList.getFarmItems().isEmpty();
	}

    /**
     * True only when the entry with id 100104 is found in the active group 1001 and is in hard
     * mode.
     */
    public static boolean isFeatureUnlocked() {
        final int FEATURE_ID = 100104;
        CampaignInfo entry = gameDataLoader.findActive(1001).findTroop(
                FEATURE_ID);
        return entry != null && entry.isHardMode();
    }

    /**
     * The stats' hp value is the cap, and the current fief count is subtracted from it. The result
     * is floored at 0: hp 5 with 7 fiefs gives 0. Missing stats or fiefs also give 0.
     */
    public static int getRemainingFiefSlots() {
        BuildingConfig2 stats = user.getChargeInfo();
        int remain;
        if (stats != null && fiefList != null) {
            remain = stats.getHp() - fiefList.getFiefCount();
        } else {
            remain = 0;
        }
        return remain >= 0 ? remain : 0;
    }

    /**
     * Sums the counts of the list from getFiefs, which also sorts that list in place; an empty
     * list gives 0.
     */
    public static int getTotalOutput() {
        int total = 0;
        List list = getFiefs();
        if (!ListUtil.isEmpty(list)) {
            LimitEntry temp;
            for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                temp = (LimitEntry) iterator.next();
                total += temp.getCount();
            }
        }
        return total;
    }

    /**
     * Returns a copy of the hero with that id when the id is positive and the hero exists, so
     * callers cannot change the stored hero. Any other id gets a fresh Army2.create().
     */
    private static Army2 getFiefById(long id) {
    	Army2 fief = null;
        if(id > 0 && heroes.findHeroById(id) != null){
        	fief = heroes.findHeroById(id).copy();
        } else {
        	fief = Army2.create();
        }
        return fief;
    }

    /**
     * Keeps active tasks whose quest type is 0 to 3, walking a snapshot so the shared list is not
     * iterated directly.
     */
    public static List getTypeTasks() {
        synchronized (user) {
            List temp = copyTasks();
            List ret = new ArrayList();
            for (Iterator iterator = temp.iterator(); iterator.hasNext();) {
                ActivatableItem task = (ActivatableItem) iterator.next();
                boolean isIt = task.getQuest().getType() == 0
                        || task.getQuest().getType() == 1
                        || task.getQuest().getType() == 2
                        || task.getQuest().getType() == 3;

                if (isIt && task.isActive()) {
                    ret.add(task);
                }
            }

            return ret;
        }
    }

    /**
     * Walks the live list under the lock and returns active type-12 tasks sorted by
     * TaskComparator.
     */
    public static List getType12Tasks() {
        synchronized (user) {
            List ret = new ArrayList();
            for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
                ActivatableItem task = (ActivatableItem) iterator.next();
                if (task.getQuest().getType() == 12 && task.isActive()) {
                    ret.add(task);
                }
            }
            Collections.sort(ret, new TaskComparator());
            return ret;
        }
    }

    public static List getType14Tasks() {
        return getTasksOfType(14);
    }

    /**
     * The active tasks whose quest is of the type.
     */
    public static List getTasksOfType(int type) {
        // Keeps the order of the tasks list, with no sorting.
        synchronized (user) {
            List temp = copyTasks();
            List ret = new ArrayList();
            for (Iterator iterator = temp.iterator(); iterator.hasNext();) {
                ActivatableItem task = (ActivatableItem) iterator.next();
                boolean isIt = task.getQuest().getType() == type;

                if (isIt && task.isActive()) {
                    ret.add(task);
                }
            }
            return ret;
        }
    }

    /**
     * The parameter shadows the tasks field. Returns false for an empty list.
     */
    public static boolean anyInProgress(List tasks) {
        for (Iterator iterator = tasks.iterator(); iterator.hasNext();) {
            ActivatableItem task = (ActivatableItem) iterator.next();
            if (task.isInProgress())
                return true;
        }

        return false;
    }

    /**
     * Uses the fief list's result of removeEmptyUnits when a fief list exists, else the city's
     * items. It sorts that list in place by TimeOrderComparator and returns it, or null.
     */
    public static List getFiefs() {
        List temp;
        if (fiefList != null)
            temp = fiefList.removeEmptyUnits();
        else
            temp = cityInfo
                    .getItems();
        if (temp != null)
            Collections.sort(temp, new TimeOrderComparator());
        return temp;
    }

    /**
     * Under the lock, merges the removal's data into the player and updates each listed item in
     * itemSet. Its goods are added to fiefList as dead units only when a fief list exists. A null
     * removal does nothing.
     */
    public static void applyRemoval(Reward2 removal) {
        if (removal == null)
            return;

        synchronized (user) {
            user.mergeRewards(removal.getData());

            List as = removal.getAttributes();
            if (as != null) {
                for (Iterator iterator = as.iterator(); iterator.hasNext();) {
                    ItemInstance attr = (ItemInstance) iterator.next();
                    itemSet.update(attr);
                }
            }

            if (removal.getGoods() != null && !removal.getGoods().isEmpty()) {
                if (fiefList != null){
                	fiefList.addDeadUnits(removal.getGoods());
                }
            }
        }
    }

    /**
     * Reads three hero ids stored in expedition and resolves each through getFiefById. Each stored
     * id is then overwritten with the hero id of what was returned, so an unknown id is replaced
     * by the id of the freshly created Army2. Always returns exactly three entries.
     */
    public static List getEquippedFiefs() {
        List re = new ArrayList();
        long fgCampaginId = expedition.onlineTotal;
        long helpAwardCampaginId = expedition.loginStamp;
        long helpkeyCampaginId = expedition.logoutStamp;

        Army2 fg = getFiefById(fgCampaginId);
        re.add(fg);
        expedition.onlineTotal = fg.getHeroId();

        Army2 w = getFiefById(helpAwardCampaginId);
        re.add(w);
        expedition.loginStamp = w.getHeroId();

        Army2 k = getFiefById(helpkeyCampaginId);
        re.add(k);
        expedition.logoutStamp = k.getHeroId();
        return re;
    }

    /**
     * Same resolve-and-store step as getEquippedFiefs over expedition's other three fields, again
     * returning three entries.
     */
    public static List getSecondaryFiefs() {
        List gold = new ArrayList();
        long sySilverId = expedition.lastSyncTime;
        long supplyId = expedition.sessionTime;
        long dailyAwardGearId = expedition.totalPlayTime;

        Army2 syG = getFiefById(sySilverId);
        gold.add(syG);
        expedition.lastSyncTime = syG.getHeroId();

        Army2 s = getFiefById(supplyId);
        gold.add(s);
        expedition.sessionTime = s.getHeroId();

        Army2 dg = getFiefById(dailyAwardGearId);
        gold.add(dg);
        expedition.totalPlayTime = dg.getHeroId();
        return gold;
    }

    /**
     * Sorts the hero list in its natural order. It then moves to the front the first unfinished
     * hero whose team slot is not 10000. If there is none, it moves the last unfinished hero
     * instead. Sorted [A finished, B unfinished with slot 10000, C unfinished with slot 2] gives
     * [C, A, B]. When all heroes are finished, the sorted order is kept.
     */
    public static List getRankedEntries() {
        List fiefs = heroes.getHeroList();
        Collections.sort(fiefs);
        int index = -1;

        int post = -1;
        for (int i = 0; i < fiefs.size(); i++) {
            if (!isFinished((Army2) fiefs.get(i))) {
                if (((Army2) fiefs.get(i)).getTeamSlot() != 10000) {
                    index = i;
                    break;
                }
                post = i;
            }
        }

        if (index == -1)
            index = post;

        // 选中的条目移到最前
        if (index != -1) {
            Army2 f = (Army2) fiefs.get(index);
            fiefs.remove(fiefs.get(index));
            fiefs.add(0, f);
        }

        return fiefs;
    }

    /**
     * True for an empty or null list, or when every entry is finished. It goes through
     * getRankedEntries, so the hero list gets sorted as a side effect.
     */
    public static boolean isAllFinished() {
        List entries = getRankedEntries();
        if (ListUtil.isEmpty(entries))
        	return true;

        boolean isAllFinished = true;
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
        	Army2 item = (Army2) iterator.next();
			if(!isFinished(item)){
				isAllFinished = false;
				break;
			}
		}

        return isAllFinished;
    }

	/**
	 * Starts a CompleteTutorialInvoker with 61 through start2.
	 */
	public static void openRankPanel() {
        new CompleteTutorialInvoker(61)
        .start2();
	}

	/**
	 * Copies under the lock so callers can iterate the snapshot while other threads change tasks.
	 */
	private static List copyTasks() {
	    synchronized (user) {
    	    return new ArrayList(tasks);
	    }
    }

	/**
	 * A general in the special state gets the stats' def value; any other gets atk.
	 */
	public static int getCapacity(General g) {
        BuildingConfig2 c = user.getChargeInfo();
        int ret = 0;
        if(g.isSpecialState()){
            ret = c.getDef();
        }else{
            ret = c.getAtk();
        }

		return ret;
	}

	/**
	 * Returns the first active type-11 task from a snapshot, or null.
	 */
	public static ActivatableItem getType11Task() {
        synchronized (user) {
            List temp = copyTasks();
            for (Iterator iterator = temp.iterator(); iterator.hasNext();) {
                ActivatableItem task = (ActivatableItem) iterator.next();
                boolean isIt = task.getQuest().getType() == 11;
                if (isIt && task.isActive()) {
                    return task;
                }
            }
        }

        return null;
    }

	/**
	 * 达到上限等级时返回 -1
	 */
	public static int getRemainingBattles(){
		// Below the max level, the daily allowance is dictTable value (1409, 45). If expedition's
		// lastTime is today, streakDays is subtracted with a floor of 0: allowance 5 and streak 3
		// give 2, and streak 6 gives 0. Otherwise the full allowance is returned.
		int maxPassLevel = ConfigValues.getMaxPassLevel();
		int level = user.getChargeInfo().getKind();

		if(level >= maxPassLevel){
			return -1;
		}

		int remain = CacheManager.dictTable.getInt(1409, 45);

		if(DateUtil.isToday(expedition.lastTime)){
			if(expedition.streakDays >= remain){
				remain = 0;
			} else {
				remain -= expedition.streakDays;
			}
		}

		return remain;
	}
}
