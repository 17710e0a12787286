/*
 * Handles a tap on the go button in an expanded event row. It closes the owning EventDialog first.
 * For slot 1 it shows the entry's label in a message dialog, and for any other slot it hands the
 * slot number to UpgradeAction.dispatch.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;

import com.branelia.sgqlz.uc.model.ItemInfo;
import com.branelia.sgqlz.uc.model.UpgradeAction;

/**
 * Shown only for entries whose slot is above 0, but built by EventDialog for every expanded row.
 */
final class EventDetailClickListener implements View.OnClickListener {
    final EventDialog owner;
    private final  ItemInfo event;

    EventDetailClickListener(EventDialog owner, ItemInfo event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final void onClick(View view) {
        owner.close();
        if (event.getSlot() == 1) {
            new MessageDialog().showMessage(event.getLabel());
        } else {
            UpgradeAction.dispatch(event.getSlot());
        }
    }
}
