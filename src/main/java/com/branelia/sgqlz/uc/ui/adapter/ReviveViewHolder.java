/*
 * Caches the six views of one revive grid cell.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

final class ReviveViewHolder {
    View nameView;
    View iconView;
    View countView;
    View getButton;
    View groupView;
    View priceView;
}
