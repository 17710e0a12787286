/*
 * Caches one roulette row's views; RouletteGoodAdapter.getView creates it with that adapter as
 * owner and stores it as the row's tag.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

final class RouletteViewHolder {
    final RouletteGoodAdapter owner;
    View iconLayout;
    TextView descView;
    TextView nameView;
    EditText countEdit;
    SeekBar seekBar;

    RouletteViewHolder(RouletteGoodAdapter rouletteGoodAdapter) {
        this.owner = rouletteGoodAdapter;
    }
}
