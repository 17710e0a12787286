/*
 * Caches one troop row's child views and owns the two listeners for its seek bar and count text.
 * The listeners are created once per holder and reach the current counter through the seek bar's
 * tag. Because of that they follow whichever position the row is rebound to.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

final class SetOffTroopHolder {
    View armTypeView;
    TextView countView;
    public View.OnClickListener countClickListener;
    TextView descView;
    ImageView iconView;
    View lockFrame;
    TextView nameView;
    final SetOffTroopAdapter owner;
    public SetOffSeekBarListener seekListener;
    SeekBar seekBar;
    View systemTag;

    private SetOffTroopHolder(SetOffTroopAdapter setOffTroopAdapter) {
        this.owner = setOffTroopAdapter;
        this.seekListener = new SetOffSeekBarListener(this, (byte) 0);
        this.countClickListener = new SetOffButtonListener(this);
    }

    SetOffTroopHolder(SetOffTroopAdapter setOffTroopAdapter, byte b) {
        this(setOffTroopAdapter);
    }
}
