/*
 * Expandable page over a fixed list of troop groups. The constructor and updateData both expand
 * every group, block group clicks, and reload. loadPage slices the group list for one PageData
 * request and attaches owner records from the user cache to each group in that slice. appendPage
 * hands the whole group list, and any item refs, to the GroupAdapter before the base class
 * appends.
 */
package com.branelia.sgqlz.uc.widget;

import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.message2.RankPage2;
import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.BuildingConfig;
import com.branelia.sgqlz.uc.model.PageData;
import com.branelia.sgqlz.uc.model.TroopGroup2;
import com.branelia.sgqlz.uc.ui.adapter.GroupAdapter;
import com.branelia.sgqlz.uc.util.ListUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GroupedListPage extends ExpandableListFrame {
    private RankPage2 source;
    private List<TroopGroup2> groups;
    private BuildingConfig config;
    private List itemRefs;

    public GroupedListPage(ExpandableListView listView, View view, RankPage2 source, BuildingConfig config, List<TroopGroup2> groups, List itemRefs) {
        super(listView, view, (View)null);
        this.source = source;
        this.groups = groups;
        this.config = config;
        this.itemRefs = itemRefs;
        bindAdapter();
        requestNextPage();
        reload();
    }

    // Expands every group and keeps them from being collapsed
    private void requestNextPage() {
        // Expands positions 0 to groups.size() - 1; it runs again after updateData, so a newly
        // supplied list opens too.
        for(int i = 0; i < groups.size(); ++i) {
            this.listView.expandGroup(i);
        }

        this.listView.setOnGroupClickListener(new ExpandGroupClickBlocker(this));
    }

    @Override
    protected final BaseExpandableListAdapter createAdapter() {
        return new GroupAdapter(this.listView, source, config);
    }

    @Override
    public final void loadPage(PageData dp) throws GameException {
        int from = dp.getStart();
        int to = from + dp.getPageSize();
        // The end is capped at the list size: 23 groups with start 20 and page size 10 give the
        // slice 20 to 22, and a start past 23 gives an empty result.
        if(to > groups.size()) {
            to = groups.size();
        }

        if(from <= to) {
            // subList is a view of groups, so the owners set below land on the shared TroopGroup2
            // objects.
            List<TroopGroup2> list = groups.subList(from, to);
            List<Integer> ids = new ArrayList();

            TroopGroup2 troopGroup2;
            for (TroopGroup2 troopGroup : list) {
                // Collects each distinct non-negative user id once; groups with negative ids get
                // no owner.
                if (!ids.contains(troopGroup.getUserId()) && troopGroup.getUserId() >= 0) {
                    ids.add(Integer.valueOf(troopGroup.getUserId()));
                }
            }

            List<ArmyInfo> armyInfos = CacheManager.userCache.fetchUsers(ids);
            Iterator ownerIterator = armyInfos.iterator();

            while (ownerIterator.hasNext()) {
                ArmyInfo owner = (ArmyInfo) ownerIterator.next();
                Iterator groupIterator = list.iterator();

                // Each fetched owner is matched against every group in the slice, so several
                // groups can share one owner.
                while (groupIterator.hasNext()) {
                    troopGroup2 = (TroopGroup2) groupIterator.next();
                    if (troopGroup2.getUserId() == owner.getId().intValue()) {
                        troopGroup2.setOwner(owner);
                    }
                }
            }
            dp.setResult(list);
            // The total is always the full group count, whatever slice was returned.
            dp.setTotal(groups.size());
        } else {
            dp.setResult(new ArrayList());
            dp.setTotal(groups.size());
        }

    }

    public final void updateData(List<TroopGroup2> groups, List itemRefs, RankPage2 source) {
        // config, and the adapter built from it, are kept; only source, groups and itemRefs are
        // replaced.
        this.source = source;
        this.groups = groups;
        this.itemRefs = itemRefs;
        requestNextPage();
        reload();
    }

    @Override
    protected final void appendPage() {
        List<TroopGroup2> groups = this.groups;
        List itemRefs = this.itemRefs;
        ((GroupAdapter)this.adapter).setGroups(groups);
        // An empty itemRefs list leaves the adapter's refs untouched by this call.
        if(!ListUtil.isEmpty(itemRefs)) {
            ((GroupAdapter)this.adapter).setItemRefs(itemRefs);
        }

        super.appendPage();
    }
}
