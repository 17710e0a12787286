/*
 * Pages through an in-memory list of ids and turns each slice into display objects for the
 * adapter. loadPage starts at the number of rows already in the adapter, so each call appends the
 * next slice. The three ids 9001, 9002 and 9003 are not loaded from the cache; they get
 * placeholder objects that carry only the id. setItems must run before the page opens, because
 * initView builds the adapter over that list and loadPage locks on it. refresh drops rows whose
 * ids have left the list.
 */
package com.branelia.sgqlz.uc.ui.hero;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.UserCache;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.ItemAdapter;
import com.branelia.sgqlz.uc.widget.PagedListFrame;

public final class ItemListPage extends PagedListFrame {
    /**
     * Integer ids; the list also serves as the lock for loadPage.
     */
    private List items;

    @Override
    public final void loadPage(PageData arenaLogQuery) throws GameException {
        synchronized (this.items) {
            int count = this.adapter.getCount();
            // The end of the slice, capped at the list size. Example: 25 ids, a page size of 10
            // and 20 rows already shown give a limit of 25 and the slice from 20 to 25.
            int limit = (arenaLogQuery.getPageSize() + count) > this.items.size() ? this.items.size() : arenaLogQuery.getPageSize() + count;
            // This happens only when the list has shrunk below the number of rows already shown;
            // the result is then empty.
            if (count > limit) {
                arenaLogQuery.setResult(new ArrayList());
                arenaLogQuery.setTotal(this.items.size());
            } else {
                List subList = this.items.subList(count, limit);
                List arrayList = new ArrayList();
                arrayList.addAll(subList);
                // The three special ids are taken out before the cache load. List.remove(Object)
                // drops only the first occurrence of each.
                if (arrayList.contains(Integer.valueOf(9001))) {
                    arrayList.remove(Integer.valueOf(9001));
                }
                if (arrayList.contains(Integer.valueOf(9003))) {
                    arrayList.remove(Integer.valueOf(9003));
                }
                if (arrayList.contains(Integer.valueOf(9002))) {
                    arrayList.remove(Integer.valueOf(9002));
                }
                List loadByIds = CacheManager.loadByIds(arrayList);
                // For each special id found in the slice, a placeholder holding just that id
                // stands in for a loaded object.
                if (subList.contains(Integer.valueOf(9001))) {
                    ArmyInfo armyInfo = new ArmyInfo();
                    armyInfo.setId(Integer.valueOf(9001));
                    loadByIds.add(armyInfo);
                }
                if (subList.contains(Integer.valueOf(9003))) {
                    ArmyInfo armyInfo = new ArmyInfo();
                    armyInfo.setId(Integer.valueOf(9003));
                    loadByIds.add(armyInfo);
                }
                if (subList.contains(Integer.valueOf(9002))) {
                    ArmyInfo armyInfo = new ArmyInfo();
                    armyInfo.setId(Integer.valueOf(9002));
                    loadByIds.add(armyInfo);
                }
                // The result is built by UserCache.joinByIds from the original slice and the
                // loaded objects.
                arenaLogQuery.setResult(UserCache.joinByIds(subList, loadByIds));
                arenaLogQuery.setTotal(this.items.size());
            }
        }
    }

    @Override
    public final void onItemPicked(Object obj) {
    }

    public final void setItems(List list) {
        this.items = list;
        open();
        reload();
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        return this.adapter;
    }

    @Override
    public final void refresh() {
        if (!(this.adapter == null || this.pageData == null)) {
            List arrayList = new ArrayList();
            // The loop iterates a copy, so rows can be removed from the adapter while it runs.
            arrayList.addAll(this.adapter.getItems());
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ArmyInfo armyInfo = (ArmyInfo) it.next();
                // The id is boxed to an Integer, so List.contains compares by value.
                if (!this.items.contains(armyInfo.getId().intValue())) {
                    this.adapter.removeItem(armyInfo);
                    this.pageData.setPageSize(this.pageData.getPageSize() - 1);
                }
            }
            // The page size ends up equal to the rows left, overriding the decrements above. For
            // example, 10 rows with 2 ids gone leave 8.
            this.pageData.setPageSize(this.adapter.getItems().size());
            this.pageData.setTotal(this.items.size());
        }
        super.refresh();
    }

    @Override
    protected final void releaseView() {
    }

    @Override
    protected final byte getLayoutType() {
        return 1;
    }

    @Override
    protected final void initView() {
        // The adapter wraps the same list that loadPage and refresh read.
        this.adapter = new ItemAdapter(this.items);
        super.initPage("");
        addButton("", new RetryClickListener(this));
    }
}
