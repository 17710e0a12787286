/*
 * Forwards adapter data-set notifications to the owning WheelView: a change calls
 * invalidateItems(false) and an invalidation calls invalidateItems(true).
 */
package com.branelia.sgqlz.uc.ui.wheel;

import android.database.DataSetObserver;

final class WheelDataObserver extends DataSetObserver {
    final WheelView wheelView;

    WheelDataObserver(WheelView parent) {
        super();
        this.wheelView = parent;
    }

    @Override
    public final void onChanged() {
        this.wheelView.invalidateItems(false);
    }

    @Override
    public final void onInvalidated() {
        this.wheelView.invalidateItems(true);
    }
}
