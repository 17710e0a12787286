/*
 * A PagedListFrame that hands its work to a private ArenaLogPanel. The panel's adapter becomes
 * this list's adapter, each page load is forwarded to the panel, and the panel's title serves as
 * the empty text.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.widget.PagedListFrame;

/**
 * The peak battlefield's log (巅峰战场日志): the pages of ArenaLogPanel in a list of its own. The
 * panel's refresh hides bars of the arena screen's own view, which this page does not have.
 */
public final class ArenaLogPage extends PagedListFrame {
    private final ArenaLogPanel logs = new ArenaLogPanel();

    @Override
    protected final void appendPage() {
        super.appendPage();
        // The empty state is checked after the base append, so it counts the rows this page has
        // just added.
        updateEmptyState();
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        return logs.getAdapter();
    }

    @Override
    protected final String getEmptyText() {
        // The empty text is whatever title the panel reports, not a fixed string.
        return logs.getTitle();
    }

    @Override
    protected final void initView() {
        setTitle("巅峰战场日志");
    }

    @Override
    public final void loadPage(PageData query) throws GameException {
        logs.loadPage(query);
    }

    @Override
    public final void onItemPicked(Object obj) {
    }

    public final void open() {
        // show comes before reload, so the first page is fetched for a page that is already on
        // screen.
        show();
        reload();
    }
}
