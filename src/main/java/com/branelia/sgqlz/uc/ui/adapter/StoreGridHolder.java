/*
 * Caches the name, icon and count views of one store grid cell.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;

final class StoreGridHolder {
    View countView;
    View iconView;
    View nameView;

    StoreGridHolder() {
    }
}
