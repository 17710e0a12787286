/*
 * Per-row view cache for TypeAdapter; item holds the row last bound to that view, which onClick
 * reads.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.model.RankRow;

final class TypeViewHolder {
	final TypeAdapter adapter;
    ImageView image, icon;
    TextView description;
    RankRow item;

    TypeViewHolder(TypeAdapter typeSelectPanel) {
        this.adapter = typeSelectPanel;
    }
}
