/*
 * Lists TimedItem goods as rows with an icon, a percentage value, a label with amount, a count
 * field and a seek bar. The seek bar's range is the item's remaining count and its position is the
 * pending count. RouletteSeekBarListener writes moves back into the item and calls changeListener,
 * and computeTotals sums the pending state over all items. Rows are bound directly in getView;
 * bindView is empty.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.ItemInstance;
import com.branelia.sgqlz.uc.model.SkillProperty;
import com.branelia.sgqlz.uc.model.TimedItem;
import com.branelia.sgqlz.uc.util.NumFormatter;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

public final class RouletteGoodAdapter extends BaseListAdapter {
    Callback changeListener;


    public RouletteGoodAdapter(Callback changelistener) {

        changeListener = changelistener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.roulette_good_item;
    }

    @Override
    public void bindView(View v, Object item, int index) {

    }

    /**
     * Index 0 is the total pending count and index 1 is pending times source value, summed;
     * pending 2 at 5.5 and pending 3 at 10 give [5, 41]. An empty list gives [0, 0]. Every item
     * must be a TimedItem or the loop throws ClassCastException.
     */
    public float[] computeTotals(){
        float[] tmpTotal = new float[2];
        for (TimedItem good : (List<TimedItem>) getItems()){
            tmpTotal[0] += good.getPending();
            tmpTotal[1] += good.getPending() * good.getSource().getValue();
        }
        return tmpTotal;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RouletteViewHolder holder;
        View item = convertView;
        if (item == null) {
            item = GameContext.getInstance().getViewAt(R.layout.roulette_good_item);
            holder = new RouletteViewHolder(this);
            holder.iconLayout = item.findViewById(R.id.iconLayout);
            holder.descView = (TextView) item.findViewById(R.id.goodAddDesc);
            holder.nameView = (TextView) item.findViewById(R.id.name);
            holder.countEdit = (EditText) item.findViewById(R.id.selectCount);
            holder.seekBar = (SeekBar) item.findViewById(R.id.seekBar);
            item.setTag(holder);
        } else {
            holder = (RouletteViewHolder) item.getTag();
        }
        TimedItem good = (TimedItem) getItem(position);
        ItemInstance instance = good.getItem();
        SkillProperty property = instance.getTemplate();

        new SizedBackgroundLoader(property.getRmbText(), holder.iconLayout
                .findViewById(R.id.icon), 80 * GameContext.scale,
                80 * GameContext.scale);
        // The source value is formatted to at most one decimal and shown with a percent sign.
        ViewUtil.setTextValue((View) holder.descView, (Object) (NumFormatter.formatUpToOneDecimal(good.getSource().getValue())+"%"));
        ViewUtil.setTextValue((View) holder.nameView, (Object) (property.getLabel()+"x"+instance.getAmount()));
        ViewUtil.setTextValue(holder.countEdit, Integer.valueOf(good.getPending()));
        // A click on the count field opens the detail dialog for this row's item.
        holder.countEdit.setOnClickListener(new RouletteDetailClickListener(this, good));

        // The old listener is removed first because a recycled row still carries the previous
        // item's listener, and setMax or setProgress would make it write into that item.
        holder.seekBar.setOnSeekBarChangeListener(null);
        // The max is set before the progress so the new pending value is not clamped to the
        // previous row's range.
        holder.seekBar.setMax(good.getRemaining());
        holder.seekBar.setProgress(good.getPending());
        holder.seekBar.setOnSeekBarChangeListener(new RouletteSeekBarListener(this, good, holder));
        return item;
    }

}
