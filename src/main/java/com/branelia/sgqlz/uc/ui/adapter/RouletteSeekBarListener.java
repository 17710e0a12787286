/*
 * Keeps a row's count field and its TimedItem pending value in step with the seek bar. Every
 * progress change, including programmatic ones, updates both and calls the adapter's
 * changeListener. The callback runs once more when a touch ends.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.widget.SeekBar;

import com.branelia.sgqlz.uc.model.TimedItem;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class RouletteSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final RouletteGoodAdapter owner;
    private TimedItem good;
    private RouletteViewHolder holder;

    public RouletteSeekBarListener(RouletteGoodAdapter rouletteGoodAdapter, TimedItem timedItem,
            RouletteViewHolder rouletteViewHolder) {
        this.owner = rouletteGoodAdapter;
        this.good = timedItem;
        this.holder = rouletteViewHolder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar's current progress is read, which equals the progress argument.
        final int prog = seekBar.getProgress();
        ViewUtil.setTextValue((View) this.holder.countEdit, (Object) String.valueOf(prog));
        good.setPending(prog);
        if (owner.changeListener!=null){
            owner.changeListener.onComplete();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Gives the owner one more notice after dragging stops, in addition to the per-change
        // ones.
        if (owner.changeListener!=null){
            owner.changeListener.onComplete();
        }
    }

}
