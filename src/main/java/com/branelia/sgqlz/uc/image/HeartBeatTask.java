/*
 * Polls the server in a loop on its own thread and fetches only what changed. Each pass refreshes
 * the manager's cached ids and interval and then sleeps. If the player was active in the last five
 * minutes and a user is logged in, it calls batchUseItems and compares the response's fields with
 * values kept from earlier passes: manager.pendingIds and chatCount,
 * HeartbeatManager.lastRequestTime, SessionData.maxRealLogId and noticeVersion. Each field that
 * moved triggers its own fetch, whose results go to SessionData, the notify panel or tasks posted
 * to manager.handler. The loop stops once manager.running is true or manager.threadCount no longer
 * equals this task's generation.
 */
package com.branelia.sgqlz.uc.image;

import android.util.Log;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.config.SessionHelper;
import com.branelia.sgqlz.uc.config.UserCache;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.BattleStatusResponse;
import com.branelia.sgqlz.uc.message.MultiListResponse;
import com.branelia.sgqlz.uc.message2.EventType;
import com.branelia.sgqlz.uc.message2.ItemListMessage6;
import com.branelia.sgqlz.uc.message2.PairInfo;
import com.branelia.sgqlz.uc.message2.RankDetail;
import com.branelia.sgqlz.uc.message2.RankEntry;
import com.branelia.sgqlz.uc.message2.RewardInfo2;
import com.branelia.sgqlz.uc.message2.UserDataType;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.AttackNotice;
import com.branelia.sgqlz.uc.model.BuildingRecord;
import com.branelia.sgqlz.uc.model.DeltaResponse;
import com.branelia.sgqlz.uc.model.GuildNotice;
import com.branelia.sgqlz.uc.model.TimedValue;
import com.branelia.sgqlz.uc.task.NetworkErrorInvoker;
import com.branelia.sgqlz.uc.util.PendingFriendHelper;
import com.branelia.sgqlz.uc.ui.hero.BasePanel;
import com.branelia.sgqlz.uc.ui.hero.PrivateChatWindow;
import com.branelia.ui.ScrollText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 心跳任务：定期向服务器拉取状态，并根据返回的各项版本号分发更新<br>
 * */
final class HeartBeatTask implements Runnable {

    final HeartbeatManager manager;

    /**
     * Stamp compared with manager.threadCount before every pass; once the count changes, this task
     * leaves the loop at its next check, so only the newest generation keeps polling.
     */
    int generation;

    public HeartBeatTask(HeartbeatManager manager, int generation) {
        this.manager = manager;
        this.generation = generation;
    }

    @Override
    public final void run() {
        while (!manager.running && generation == manager.threadCount) {
            manager.refreshCachedIds();
            manager.adjustInterval();

            // The sleep comes before the first request, so the first poll happens one interval
            // after start; an interrupt only shortens the wait and does not end the loop.
            try {
                Thread.sleep(manager.currentInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // 超过5分钟未活跃，暂停与服务器通信
            if (System.currentTimeMillis() - GameContext.lastActiveTime > 300000) {
                continue;
            }

            // running may have been set during the sleep; continuing here lets the while condition
            // end the loop without sending one more request.
            if (manager.running) {
                continue;
            }

            if (SessionData.user == null) {
                continue;
            }

            try {
                BattleStatusResponse response;
                try {
                    response = ServerApi.getInstance().batchUseItems(
                            manager.getCachedIds(),
                            SessionData.user.getUserId().intValue());
                    // getScore is read as server time in seconds, and the offset is server minus
                    // local milliseconds; for example, a score of 1000 with a local clock of
                    // 999000 ms gives an offset of 1000.
                    GameContext.serverTimeOffset = response.getScore() * 1000L
                            - System.currentTimeMillis();
                } catch (GameException e) {
                    // 错误码153时清除会话
                    if (e.getCode() == 153 && SessionData.user != null) {
                        SessionData.user.clearSession();
                        SessionHelper.reset();
                    }
                    // Rethrown so that the outer catch logs it and the rest of this pass is
                    // skipped.
                    throw e;
                }

                if (!response.getUnits().isEmpty()) {
                    List<PairInfo> newItems = response.getUnits();

                    // With no earlier list nothing fires, so the first non-empty response only
                    // seeds the baseline; for example, stored (7,3) followed by received (7,4)
                    // starts one GuildChatTask for (7,4), while receiving (7,3) again starts none.
                    if (!manager.pendingIds.isEmpty()) {
                        for (PairInfo pi1 : newItems) {
                            for (PairInfo pi2 : manager.pendingIds) {
                                // 同ID且版本变大时触发处理
                                if (pi1.getFirst().intValue() == pi2.getFirst().intValue()
                                        && pi1.getSecond().intValue() > pi2.getSecond().intValue()) {
                                    new GuildChatTask(manager, pi1).start2();
                                }
                            }
                        }
                    }

                    // The stored list is replaced wholesale, so ids missing from the new list are
                    // forgotten; an empty units list leaves the stored list untouched.
                    manager.pendingIds.clear();
                    manager.pendingIds.addAll(response.getUnits());
                }

                // lastRequestTime is static, so every task generation shares it; the page fetch
                // runs only for users whose current level count is at least 10.
                if (HeartbeatManager.lastRequestTime < response.getRewardId()
                        && SessionData.user.getCurrentLevelCount() >= 10) {
                    try {
                        List<AttackNotice> list = ServerApi.getInstance().fetchRankPage(
                                SessionData.user.getUserId().intValue(), 0L, 1);
                        if (!list.isEmpty()) {
                            AttackNotice notice = list.get(0);
                            // A zero lastRequestTime means nothing has been recorded yet, so the
                            // first notice is stored as the baseline and not shown.
                            if (HeartbeatManager.lastRequestTime != 0) {
                                GameContext.getGame().getNotifyPanel().postMessageNotice(notice);
                            }
                            HeartbeatManager.lastRequestTime = notice.getCounter().getTimestamp();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // chatCount holds the last state version applied; a different value from the
                // server triggers the fetches below.
                if (response.getState() != manager.chatCount) {
                    try {
                        // paused is set after a failed sync; the next sync first reloads with
                        // arguments 0 and 4096 and rebuilds the army manager's state and deltas
                        // before the regular fetch.
                        if (manager.paused) {
                            DeltaResponse body = ServerApi.getInstance().getBuildingDetail(
                                    0, 4096);
                            if (SessionData.armyManager != null) {
                                SessionData.armyManager.state = body.battleState;
                                SessionData.armyManager.applyDeltas(body.battleDeltas);
                            }
                            manager.paused = false;
                        }

                        DeltaResponse body = ServerApi.getInstance().getBuildingDetail(
                                1, Integer.MAX_VALUE);
                        manager.chatCount = body.version;
                        // A zero body version falls back to the response's state, so the next pass
                        // sees a match and does not refetch until the state moves.
                        if (manager.chatCount == 0)
                            manager.chatCount = response.getState();

                        manager.checkUserUpdate(body);

                        PendingFriendHelper.requestPendingFriend(body.pendingFriends);

                        // Read before SessionData.updateServerData runs, so sendHeartbeat gets the
                        // value as it stood before this body was applied.
                        boolean firstsync = SessionData.user.isFirstSync();
                        SessionData.updateServerData(body);

                        manager.sendHeartbeat(body, true, firstsync);
                    } catch (GameException e) {
                        Log.e("HeartBeat", e.getMessage(), e);
                        manager.paused = true;
                    }
                }

                // 检查实时战报的变化
                if (response.getStartTime() > SessionData.maxRealLogId) {
                    MultiListResponse body = ServerApi.getInstance()
                            .attackTarget(UserDataType.STATIC_USER_DATA_TYPE_REAL_LOG, 0L, 1);
                    List<GuildNotice> list = body.getUnits();
                    if (list != null && !list.isEmpty()) {
                        List<GuildNotice> events = new ArrayList<GuildNotice>();
                        CacheManager.queryCostList(list);
                        CacheManager.resolveOwners(list);
                        CacheManager.resolveTools(list);
                        for (GuildNotice notice : list) {
                            int code = notice.getRankBoard().getLevel();
                            if (code == 8) {
                                // the invite's row names the inviter
                                notice.getArmy().setText(notice.getArmy().getName());
                                GameContext.getGame().getNotifyPanel().postInviteNotice(notice.getArmy());
                            } else if (code == 18) {
                                GameContext.getGame().getNotifyPanel().postStatusNotice(notice);
                            }
                            // Notices with code 10 are collected and posted to manager.handler as
                            // one ExpiredReportTask batch instead of one at a time.
                            if (code == 10)
                                events.add(notice);
                        }
                        if (!events.isEmpty())
                            manager.handler.post(new ExpiredReportTask(events));
                    }
                    // Items from every event whose score equals the EVENT_TROOP_STARVATION value
                    // are merged into the last such event, which is posted once; for example, two
                    // matches with 2 and 3 items yield one notice carrying all 5.
                    if (body.getEvents() != null) {
                        List items = new ArrayList();
                        RankDetail rd = null;
                        for (RankDetail item : (List<RankDetail>) body.getEvents()) {
                            if (item.getScore().intValue() == EventType.EVENT_TROOP_STARVATION.a()) {
                                items.addAll(item.getDetail().getItems());
                                rd = item;
                            }
                        }
                        if (rd != null) {
                            rd.setDetail(new ItemListMessage6().setItems(items));
                            GameContext.getGame().getNotifyPanel().postAllianceNotice(rd);
                        }
                    }
                    // Advanced only after the fetches succeed; an exception above leaves the old
                    // id in place, so the same range is fetched again next pass.
                    SessionData.maxRealLogId = response.getStartTime();
                }

                // No stored value is compared here, so up to 20 messages are fetched on every pass
                // while getEndTime stays positive.
                if (response.getEndTime() > 0) {
                    MultiListResponse mlr = ServerApi.getInstance().attackTarget(
                            UserDataType.STATIC_USER_DATA_TYPE_MESSAGE, 0L, 20);
                    List<RewardInfo2> list = mlr.getBuildings();
                    if (list != null && !list.isEmpty()) {
                        List<BuildingRecord> brs = new ArrayList<BuildingRecord>();
                        Collections.sort(brs);
                        List<Integer> ids = new ArrayList<Integer>();
                        BasePanel bp = GameContext.getGame().getCurrentPanel();
                        // ai stays null unless a PrivateChatWindow is the current panel, and while
                        // it is null no record is flagged.
                        ArmyInfo ai = null;
                        if (bp != null && bp instanceof PrivateChatWindow) {
                            ai = ((PrivateChatWindow)bp).getTarget();
                        }

                        BuildingRecord br = null;
                        for(int i=0; i<list.size(); i++) {
                            RewardInfo2 tr = list.get(i);
                            // A record is flagged when its countC equals the id of the army shown
                            // on an open private chat.
                            br = BuildingRecord.fromRecord(tr, ai!=null && tr.getCountC().intValue() == ai.getId().intValue());
                            brs.add(br);
                            // Each distinct getCount value is kept once, in first-seen order, as
                            // the list of ids whose infos are loaded and posted below.
                            if (!ids.contains(br.getCount())) {
                                ids.add(Integer.valueOf(br.getCount()));
                            }
                        }
                        SessionData.itemCache.addMessages(brs);
                        if (!ids.isEmpty()) {
                            List infos = CacheManager.loadByIds(ids);
                            GameContext.getGame().cacheUsers(UserCache.joinByIds(ids, infos));
                            manager.handler.post(new ChatNotifier(infos));
                        }
                    }
                }

                if (response.getRound() > SessionData.noticeVersion) {
                    MultiListResponse mlr = ServerApi.getInstance().attackTarget(
                            UserDataType.STATIC_USER_DATA_TYPE_NOTIFY, 0L, 10);
                    List<RankEntry> list = mlr.getItems();
                    if (!list.isEmpty()) {
                        List<TimedValue> notices = new ArrayList<TimedValue>();
                        for(int i=0; i<list.size(); i++) {
                            RankEntry tr = list.get(i);
                            // Entries for which wrap returns null are dropped; if the fetched list
                            // is empty, mapManager keeps its old messages.
                            TimedValue record = TimedValue.wrap(tr);
                            if (record != null) {
                                notices.add(record);
                            }
                        }
                        SessionData.mapManager.setMessages(notices);
                    }
                    // noticeVersion advances even when the list came back empty, so an empty
                    // result is not fetched again.
                    SessionData.noticeVersion = response.getRound();
                    // 滚动公告随即从新的消息开始，不必等到下次回到主界面
                    ScrollText marquee = GameContext.getGame().getScrollText();
                    if (marquee != null)
                        marquee.start();
                    GameContext.getGame().getRefresher().refresh();
                }

                if (SessionData.armyManager != null)
                    SessionData.armyManager.refreshStates();

                if (SessionData.techManager != null)
                    SessionData.techManager.update(false);

                if (SessionData.fiefList != null)
                    SessionData.fiefList.checkStorageWarnings();

                // The difference from getLastLoginTime is checked on every pass; while it is at
                // least 600, each pass starts another StartupTask thread.
                if (SessionData.user != null
                        && (GameContext.currentTimeMillis() - SessionData.user.getLastLoginTime()) >= 600) {
                    new Thread(new StartupTask()).start();
                }
            } catch (Exception e) {
                Log.e("HeartBeat", "HeartBeat" + e.getMessage(), e);
                // 网络中断：提示玩家，并重新连接服务器，服务器恢复后会话随之恢复
                if (e.getCause() instanceof IOException) {
                    manager.handler.post(new NetworkErrorTask(e.getMessage()));
                    new NetworkErrorInvoker().start2();
                }
            }
        }
    }

}
