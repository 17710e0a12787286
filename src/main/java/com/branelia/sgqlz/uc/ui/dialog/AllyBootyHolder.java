/*
 * Holds the row views that AllyBootyAdapter.getView finds once and keeps in the row tag for
 * bindView.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

final class AllyBootyHolder {
    public ViewGroup headerLayout;
    public ViewGroup lineLayout;
    public View nameView;
    public View noBootyView;
    final AllyBootyAdapter adapter;

    AllyBootyHolder(AllyBootyAdapter adapter) {
        this.adapter = adapter;
    }
}
