/*
 * Click handler for a troop row's count text. It opens a RouletteDetailDialog for the counter
 * stored in the row's seek bar tag and passes on the adapter's callback.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

import com.branelia.sgqlz.uc.model.LimitedCounter;
import com.branelia.sgqlz.uc.ui.dialog.RouletteDetailDialog;

final class SetOffButtonListener implements View.OnClickListener {
    final SetOffTroopHolder holder;

    SetOffButtonListener(SetOffTroopHolder h) {
        this.holder = h;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        new RouletteDetailDialog((LimitedCounter) this.holder.seekBar.getTag(), this.holder.owner.listener).onLayout();
    }
}
