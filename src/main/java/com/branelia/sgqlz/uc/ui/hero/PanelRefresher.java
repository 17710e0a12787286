/*
 * Callback that refreshes a TeamItemListAdapter from the panel's hero slots. It replaces the
 * adapter's items with the slots in order and notifies it of the change. A null adapter or an
 * adapter of any other type is left untouched.
 */
package com.branelia.sgqlz.uc.ui.hero;

import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.ui.adapter.TeamItemListAdapter;

import java.util.ArrayList;
import java.util.List;

final class PanelRefresher implements Callback {
    final HeroPanel panel;

    PanelRefresher(HeroPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onComplete() {
        BaseListAdapter adapter = this.panel.getAdapter();
        if ((adapter != null) && ((adapter instanceof TeamItemListAdapter))) {
            TeamItemListAdapter teamItemListAdapter = (TeamItemListAdapter) adapter;
            Army2[] armies = this.panel.heroSlots;
            // Null slot entries are added as they are. The list is empty only when the slot array
            // itself is null.
            List teams = new ArrayList();
            if (armies != null) {
                for (Army2 army : armies) {
                    teams.add(army);
                }
            }
            teamItemListAdapter.setItems(teams);
            ((TeamItemListAdapter) adapter).notifyDataSetChanged();
        }
    }
}
