/*
 * Keeps a row's chosen troop count in step with its seek bar, and stops a drag from pushing the
 * sum of all rows above the adapter's maxCount. onStartTrackingTouch records the starting progress
 * and the headroom left across all rows. onProgressChanged clamps against that headroom, shows the
 * count and stores it as pending on the row's counter. Each change and each drag end calls the
 * adapter's callback.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.widget.SeekBar;

import com.branelia.sgqlz.uc.model.LimitedCounter;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

final class SetOffSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final SetOffTroopHolder holder;

    private SetOffSeekBarListener(SetOffTroopHolder holder2) {
        this.holder = holder2;
    }

    SetOffSeekBarListener(SetOffTroopHolder setOffTroopHolder, byte b) {
        this(setOffTroopHolder);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // keep the total over all rows within maxCount
        if (fromUser && this.holder.owner.maxCount > 0 && this.holder.owner.dragLimit - (progress - this.holder.owner.dragStartValue) < 0) {
            // Example: maxCount 10 with row counts 3 and 4 gives dragLimit 3. Dragging the row
            // holding 3 to 8 gives 3 - 5 = -2, so progress is set back to 6 and the total stays at
            // 10. A maxCount of 0 or less turns this clamp off. setProgress from code reports
            // fromUser false, so the nested callback does not clamp again.
            seekBar.setProgress(this.holder.owner.dragLimit + this.holder.owner.dragStartValue);
        }
        // Read back after any clamp, so the label and the pending count use the clamped value.
        int cnt = seekBar.getProgress();
        ViewUtil.setTextValue((View) this.holder.countView, (Object) String.valueOf(cnt));
        LimitedCounter lm = (LimitedCounter) seekBar.getTag();
        lm.setPending(cnt);
        if (this.holder.owner.listener != null) {
            this.holder.owner.listener.onComplete();
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Taken before any movement, so onProgressChanged measures the drag from this value.
        this.holder.owner.dragStartValue = seekBar.getProgress();
        int thisUsedCount = 0;
        for (LimitedCounter limit : (List<LimitedCounter>) this.holder.owner.getItems()) {
            thisUsedCount += limit.getCount();
        }
        // Headroom is computed once per drag from the counters' counts, not from their pending
        // values.
        this.holder.owner.dragLimit = this.holder.owner.maxCount - thisUsedCount;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (this.holder.owner.listener != null) {
            this.holder.owner.listener.onComplete();
        }
    }
}
