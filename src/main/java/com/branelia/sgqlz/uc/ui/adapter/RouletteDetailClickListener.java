/*
 * Opens a RouletteDetailDialog for one TimedItem and passes it the owning adapter's
 * changeListener, read at click time.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.TimedItem;
import com.branelia.sgqlz.uc.ui.dialog.RouletteDetailDialog;

final class RouletteDetailClickListener implements View.OnClickListener {
    final RouletteGoodAdapter owner;
    private final TimedItem good;

    RouletteDetailClickListener(RouletteGoodAdapter rouletteGoodAdapter, TimedItem timedItem) {
        this.owner = rouletteGoodAdapter;
        good = timedItem;
    }

    public void onClick(View v) {
        new RouletteDetailDialog(good, owner.changeListener).show();
    }
}
