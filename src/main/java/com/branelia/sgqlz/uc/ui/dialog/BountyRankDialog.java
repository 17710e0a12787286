/*
 * A paged list dialog that fetches rank entries from the server and shows them through a
 * BountyAdapter. The constructor takes the title from the UI text table and resets the list.
 * loadData fetches the page that begins at the query's start offset and converts the response into
 * TeamMember entries. It then drops any entry the adapter already holds, so an overlapping page
 * adds no duplicates. refreshList redraws the list and then updates the empty-state view, whose
 * text comes from getEmptyText.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.api.ServerApi;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.BountyAdapter;
import com.branelia.sgqlz.uc.widget.AbstractListPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BountyRankDialog extends AbstractListPage {

    public BountyRankDialog() {
        setDescription("");
        setTitle(CacheManager.propUiTextTable.loadFile(3301));
        resetList();
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        // The adapter gets a close callback, so an action on an item can dismiss this dialog.
        return new BountyAdapter(new BountyRankCloseListener(this));
    }

    @Override
    protected final void refreshList() {
        super.refreshList();
        updateEmptyState();
    }

    // Returns the entries of list1 that are not already in list
    private static List subtractList(List list, List list1) {
        List list2 = new ArrayList();
        com.branelia.sgqlz.uc.model.TeamMember battleslot2;
        for (Iterator iterator = list1.iterator(); iterator.hasNext();) {
            battleslot2 = (com.branelia.sgqlz.uc.model.TeamMember) iterator.next();
            // Membership is tested with contains, so TeamMember's equals decides what counts as a
            // duplicate; the order of list1 is kept.
            if (!list.contains(battleslot2))
                list2.add(battleslot2);
        }

        return list2;
    }

    @Override
    protected final String getEmptyText() {
        return "\u6ca1\u6709\u8FFD\u6740\u8D4F\u91D1\u699C\u5217\u8868";
    }

    @Override
    public final void onItemSelected(Object obj) {
    }

    @Override
    public final void loadData(PageData arenalogquery)
            throws GameException {
        com.branelia.sgqlz.uc.message.RankListResponse response = ServerApi.getInstance().queryVipInfo(
                Long.valueOf(arenalogquery.getStart()));
        ArrayList arraylist = new ArrayList();
        // Before the adapter exists, the known list is empty and nothing is filtered out.
        if (adapter != null) {
            arraylist.addAll(adapter.getItems());
        }
        arenalogquery.setResult(subtractList(arraylist, com.branelia.sgqlz.uc.model.TeamMember.buildList(response.getList())));
    }
}
