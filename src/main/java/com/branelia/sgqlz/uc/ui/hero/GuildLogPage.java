/*
 * Shows a paged list of log entries for one guild id. setGuildId resets paging and reloads. Each
 * loadPage fetches entries after the last loaded sequence and resolves all source and target users
 * in one batch. It then appends the page to logList and reports a total that stops growing once a
 * short page arrives. initView creates the adapter that createAdapter returns.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message.RewardListResponse;
import com.branelia.sgqlz.uc.message2.GuildLogType;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.GuildLogEntry;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.GuildLogAdapter;
import com.branelia.sgqlz.uc.widget.PagedListFrame;

import java.util.ArrayList;
import java.util.List;

public final class GuildLogPage extends PagedListFrame {
    private int guildId;
    private List<GuildLogEntry> logList;

    public GuildLogPage() {
        super();
        this.logList = new ArrayList();
    }

    public final void setGuildId(int guildId) {
        this.guildId = guildId;
        this.resetPaging();
        this.reload();
    }

    @Override
    public final void loadPage(PageData query) throws GameException {
        // continue after the sequence of the last loaded entry
        List<GuildLogEntry> loaded = this.logList;
        // An empty list starts from sequence 0; otherwise the last entry's sequence is the cursor,
        // so logList keeps entries in load order.
        long lastSeq = loaded != null && !loaded.isEmpty() ? loaded.get(loaded.size() - 1).getSeq() : 0L;

        GuildLogType type = GuildLogType.STATIC_GUILD_DATA_TYPE_GUILD_LOG;
        RewardListResponse response = ServerApi.getInstance().moveArmy(type, this.guildId, lastSeq, query.getPageSize());
        List<GuildLogEntry> entries = response.getRewards();
        List userIds = new ArrayList();
        for (GuildLogEntry entry : entries) {
            // contains is given a boxed int here, so each id is added once before the single batch
            // fetch.
            if (!userIds.contains(entry.getSourceId())) {
                userIds.add(Integer.valueOf(entry.getSourceId()));
            }
            if (!userIds.contains(entry.getTargetId())) {
                userIds.add(Integer.valueOf(entry.getTargetId()));
            }
        }

        List users = CacheManager.userCache.fetchUsers(userIds);
        for (GuildLogEntry entry : entries) {
            entry.setSource(CacheManager.findUserInList(entry.getSourceId(), users));
            entry.setTarget(CacheManager.findUserInList(entry.getTargetId(), users));
        }

        List page = response.getRewards();
        if (page != null) {
            this.logList.addAll(page);
        }

        // A short page ends paging: 20 loaded before plus 7 of 10 requested gives a total of 27,
        // while a full page sets Integer.MAX_VALUE to leave the total open.
        if (page.size() < query.getPageSize()) {
            query.setTotal(this.logList.size());
        }
        else {
            query.setTotal(2147483647);
        }

        query.setResult(page);
    }

    @Override
    public final void onItemPicked(Object item) {
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        return adapter;
    }

    @Override
    protected final void initView() {
        GuildLogAdapter logAdapter = new GuildLogAdapter();
        adapter = logAdapter;
        super.setTitle("家族日志");
    }
}
