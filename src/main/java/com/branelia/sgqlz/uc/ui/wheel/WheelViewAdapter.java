/*
 * Supplies a WheelView with its item count, a view per index that may reuse convertView, and
 * data-set observer registration.
 */
package com.branelia.sgqlz.uc.ui.wheel;

import android.database.DataSetObserver;
import android.view.View;

public interface WheelViewAdapter {
    int getCount();

    View getItemView(int index, View convertView);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
