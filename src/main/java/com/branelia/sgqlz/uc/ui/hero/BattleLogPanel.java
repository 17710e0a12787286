/*
 * A paged list of battle reports. Each loadPage asks the server for the entries after the last one
 * shown, fills the query's result and sets its total, so the paging base knows whether more may
 * follow. The adapter is made once in the constructor and handed out by createAdapter.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.List;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.message2.UserDataType;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.LogEntry;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.BattleLogAdapter2;
import com.branelia.sgqlz.uc.widget.PagedListFrame;

public final class BattleLogPanel extends PagedListFrame {
    /**
     * Created in the constructor, so loadPage reads the last item from the same adapter the list
     * shows.
     */
    private BaseListAdapter adapter2;

    public BattleLogPanel() {
        this.adapter2 = new BattleLogAdapter2();
    }

    @Override
    protected final void appendPage() {
        super.appendPage();
        // Runs after the base append so the empty-state check sees the rows just added.
        updateEmptyState();
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        return this.adapter2;
    }

    @Override
    protected final String getEmptyText() {
        return "暂无战报";
    }

    @Override
    protected final void initView() {
        setTitle("战报");
    }

    @Override
    public final void loadPage(PageData arenaLogQuery) throws GameException {
        // Paging is keyed on the id of the last loaded entry rather than an offset; an empty list
        // sends 0, which requests the first page.
        LogEntry lastEntry = (LogEntry) this.adapter2.getLastItem();
        long lastId = 0;
        if (lastEntry != null) {
            lastId = lastEntry.getId();
        }
        // The server call takes the log type, the last id and the page size; the entries are
        // parsed by LogEntry from the response's getSkills.
        List logs = LogEntry.parseBattleLogs(ServerApi.getInstance().attackTarget(UserDataType.STATIC_USER_DATA_TYPE_BFIEF_BATTLE_LOG_ATTACK, lastId, arenaLogQuery.getPageSize()).getSkills());
        // A short page is taken as the end, so the total is what is already shown plus this page,
        // e.g. 40 loaded plus 7 returned gives 47.
        if (logs.size() < arenaLogQuery.getPageSize()) {
            arenaLogQuery.setTotal(this.adapter2.getCount() + logs.size());
        } else {
            // a full page means more entries may follow
            arenaLogQuery.setTotal(Integer.MAX_VALUE);
        }
        arenaLogQuery.setResult(logs);
    }

    @Override
    public final void onItemPicked(Object obj) {
    }

    public final void open() {
        show();
        reload();
    }
}
