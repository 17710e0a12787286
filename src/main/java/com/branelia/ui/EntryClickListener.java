/*
 * Handles a click on one event entry. It closes the owning panel, then opens a HeroDialog when the
 * duration is 1, or otherwise passes the duration to UpgradeAction.dispatch.
 */
package com.branelia.ui;

import android.view.View;

import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.ParsedRecord;
import com.branelia.sgqlz.uc.model.UpgradeAction;
import com.branelia.sgqlz.uc.ui.hero.HeroDialog;

final class EntryClickListener implements View.OnClickListener {
    final EntryAdapter adapter;
    private final ParsedRecord entry;

    EntryClickListener(EntryAdapter adapter, ParsedRecord entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.owner.reset();
        if (this.entry.getDuration() == 1) {
            new HeroDialog().show(this.entry.getSubtitle(), this.entry.getIconName());
        } else {
            UpgradeAction.dispatch(this.entry.getDuration());
        }
        // Marks the entry locked once the player's activity reaches its slot. updateRewardTip
        // reads that flag and then hides the tip.
        if (SessionData.user.getActivity() >= this.entry.getSlot()) {
            this.entry.setLocked(true);
        }
    }
}
