/*
 * Package-visible holder with one field per view of an arena reward row; it has no behaviour.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views for ArenaRewardAdapter.
 */
final class ArenaRewardViewHolder {
    ImageView icon;
    View bottomBg;
    View typeLayout;
    TextView typeName;
    TextView name;
    TextView desc;
    TextView condition;
    Button finishBtn;
    View iconGroup;
}
