/*
 * Handles a click on one revive grid cell. Premium goods open a ReviveDialog with the host
 * building, template and entry count. Other goods toggle their id in the adapter's selectedIds and
 * the marker view, then notify the adapter's changeListener. The toggle is skipped when the user
 * has revive privilege and the adapter is in mode 0.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.ui.dialog.ReviveDialog;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class ReviveItemClickListener implements View.OnClickListener {
    final ReviveGridAdapter owner;
    private final ItemTemplate good;
    private final Integer goodId;
    private final ReviveViewHolder holder;
    private final LimitEntry entry;

    ReviveItemClickListener(
            ReviveGridAdapter adapter, ItemTemplate template, Integer id, ReviveViewHolder viewHolder, LimitEntry recoverHealthGood) {
        this.owner = adapter;
        this.good = template;
        this.goodId = id;
        this.holder = viewHolder;
        entry = recoverHealthGood;
    }

    public void onClick(View v) {
        if (this.good.isPremium())
            new ReviveDialog(owner.host, this.good, entry.getCount()).show();
        else{
            // Mirrors the disable check in bindView, so in that state a non-premium click changes
            // nothing.
            if(SessionData.user.getRevivePrivilege()<=0||owner.mode!=0){
                if (owner.selectedIds.contains(this.goodId)) {
                    // goodId is an Integer, so this is remove(Object) by equality, not removal by
                    // index.
                    owner.selectedIds.remove(this.goodId);
                    ViewUtil.hide(this.holder.getButton);
                } else {
                    ViewUtil.show(this.holder.getButton);
                    owner.selectedIds.add(this.goodId);
                }
                // The callback runs after both the list and the marker are updated.
                if (owner.changeListener != null){
                    owner.changeListener.onComplete();
                }
            }
        }
    }
}
