/*
 * Resends through ResendTask and, once the base finish handling has run, refreshes the chat
 * window's list.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.widget.ListView;

import com.branelia.sgqlz.uc.model.ArmyInfo;
import com.branelia.sgqlz.uc.model.BuildingRecord;
import com.branelia.sgqlz.uc.task.ResendTask;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;

final class ItemListTask extends ResendTask {
    final PrivateChatWindow page;

    /**
     * Every argument except the window is passed straight to ResendTask.
     */
    public ItemListTask(PrivateChatWindow chatWindow, BuildingRecord buildingRecord, ArmyInfo armyInfo, BaseListAdapter baseListAdapter, ListView listView) {
        super(buildingRecord, armyInfo, baseListAdapter, listView);
        this.page = chatWindow;
    }

    @Override
    protected final void onLoadFinished() {
        // The base handling runs first, then the window's list is refreshed.
        super.onLoadFinished();
        this.page.refreshList();
    }
}
