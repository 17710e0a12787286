/*
 * Holds an entry cell's icon, name and tip views so EntryAdapter looks them up once per inflated
 * view.
 */
package com.branelia.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class EntryViewHolder {
    ImageView icon;
    TextView name;
    final EntryAdapter owner;
    View rewardTip;

    EntryViewHolder(EntryAdapter owner) {
        this.owner = owner;
    }
}
