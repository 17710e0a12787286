/*
 * Holds the views of one reward row along with the WorldObject that the row displays.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.model.WorldObject;

final class RewardViewHolder {
    TextView nameView;
    TextView descView;
    TextView typeNameView;
    TextView subtitleView;
    WorldObject good;
    ImageView iconView;
    ImageView cornerView;

    TextView titleView;
    ImageView badgeView;
}
