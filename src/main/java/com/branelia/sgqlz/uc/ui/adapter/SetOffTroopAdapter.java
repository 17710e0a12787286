/*
 * Shows one row per LimitedCounter so the player can pick how many of each troop to send. bindView
 * fills the icon, the name with the troop count, a system tag for inactive counters, and either an
 * editable seek bar or a description. The seek bar and count listeners live on SetOffTroopHolder.
 * They read and write this adapter's dragStartValue, dragLimit and maxCount, and call listener
 * after changes. getSelectedCounts and getTotalCount read the chosen counts back out of the
 * counters.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.error.GameException;
import com.branelia.sgqlz.uc.image.Callback;
import com.branelia.sgqlz.uc.message2.RankList2;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.model.ContainsUtil;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.model.LimitedCounter;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SetOffTroopAdapter extends BaseListAdapter {
    /**
     * Soldiers copied from selected armies that have extras. Rows whose template is in this list
     * show armTypeView.
     */
    private List activeSkillItems;
    /**
     * Headroom below maxCount measured at the start of a drag, read by SetOffSeekBarListener to
     * clamp progress.
     */
    int dragLimit;
    /**
     * Seek bar progress at the moment the current drag started.
     */
    int dragStartValue;
    private boolean editable;
    private List fallbackItems;
    Callback listener;
    /**
     * Upper bound for the summed counts of all rows. A value of zero or less disables the drag
     * clamp.
     */
    int maxCount;
    /**
     * Armies passed to the troop icon, which also decide activeSkillItems through
     * setSelectedItems.
     */
    private List selectedItems;
    private RankList2 troopFilter;

    public SetOffTroopAdapter(Callback listener, boolean editable) {
        this.activeSkillItems = new ArrayList();
        this.dragStartValue = 0;
        this.dragLimit = 0;
        this.listener = listener;
        this.editable = editable;
    }

    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter
    public int getLayoutId() {
        return R.layout.setoff_troop_item;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter
    public void bindView(View view, Object item, int position) {
        SetOffTroopHolder h = (SetOffTroopHolder) view.getTag();
        LimitedCounter lm = (LimitedCounter) getItem(position);
        ItemTemplate td = lm.getData().getDetail();
        // Priority for the icon's item list: selectedItems, then fallbackItems, then null, with an
        // empty list counting as absent.
        if (!ListUtil.isEmpty(this.selectedItems)) {
            EquipViewUtil.showTroopIcon(h.iconView, lm.getData(), this.troopFilter, this.selectedItems);
        } else if (!ListUtil.isEmpty(this.fallbackItems)) {
            EquipViewUtil.showTroopIcon(h.iconView, lm.getData(), this.troopFilter, this.fallbackItems);
        } else {
            EquipViewUtil.showTroopIcon(h.iconView, lm.getData(), this.troopFilter, null);
        }
        ViewUtil.setTextValue((View) h.nameView, (Object) (new StringBuilder(String.valueOf(td.getName())).append("：").append(lm.getData().getCount()).toString()));
        // Inactive counters show the system tag.
        if (lm.isActive()) {
            ViewUtil.hide(h.systemTag);
        } else {
            ViewUtil.show(h.systemTag);
        }
        // Only an editable adapter with a complete counter gets a seek bar. Otherwise the count
        // stays invisible but keeps its space, and the description is shown instead.
        if (lm.isComplete() && this.editable) {
            // The listener is detached first so setMax and setProgress below do not fire
            // onProgressChanged. That callback would store a pending count and call listener
            // during a plain rebind.
            h.seekBar.setOnSeekBarChangeListener(null);
            ViewUtil.show((View) h.countView);
            ViewUtil.show(h.seekBar);
            // The range runs from 0 to the troop's available count and starts at the counter's
            // current count.
            h.seekBar.setMax(lm.getData().getCount());
            h.seekBar.setProgress(lm.getCount());
            ViewUtil.setTextValue(h.countView, Integer.valueOf(lm.getCount()));
            ViewUtil.hide((View) h.descView);
            // The tag ties the holder's shared listeners to this row's counter, because holders
            // are reused across positions.
            h.seekBar.setTag(lm);
            h.seekBar.setOnSeekBarChangeListener(h.seekListener);
            h.countView.setOnClickListener(h.countClickListener);
            ViewUtil.hide(h.lockFrame);
        } else {
            ViewUtil.setInvisible((View) h.countView);
            ViewUtil.hide(h.seekBar);
            ViewUtil.show((View) h.descView);
            ViewUtil.setTextValue((View) h.descView, (Object) td.getDescription());
        }
        if (ContainsUtil.contains(this.activeSkillItems, td)) {
            ViewUtil.show(h.armTypeView);
            ViewUtil.setBackgroundValue(h.armTypeView, (Object) td.getTag());
            return;
        }
        ViewUtil.hide(h.armTypeView);
    }

    public void setTroopFilter(RankList2 filter) {
        this.troopFilter = filter;
    }

    /**
     * Replaces the selection and rebuilds activeSkillItems from scratch, so a null or empty list
     * clears it.
     */
    public void setSelectedItems(List items) {
        this.selectedItems = items;
        this.activeSkillItems.clear();
        if (!ListUtil.isEmpty(this.selectedItems)) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                Army2 army = (Army2) it.next();
                if (army.hasExtra()) {
                    this.activeSkillItems.addAll(army.copySoldiers());
                }
            }
        }
    }

    /**
     * Builds one LimitEntry per active counter with a positive count. A counter whose entry
     * construction throws GameException is logged and left out.
     */
    public List getSelectedCounts() {
        List list = new ArrayList();
        for (LimitedCounter lc : (List<LimitedCounter>) this.content) {
            if (lc.getCount() > 0 && lc.isActive()) {
                try {
                    list.add(new LimitEntry(lc.getData().getId(), lc.getCount()));
                } catch (GameException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Sums every counter, inactive ones included, so the result can exceed what getSelectedCounts
     * reports.
     */
    public int getTotalCount() {
        int count = 0;
        for (LimitedCounter lim : (List<LimitedCounter>) this.content) {
            count += lim.getCount();
        }
        return count;
    }

    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        SetOffTroopHolder holder;
        if (convertView == null) {
            convertView = GameContext.getInstance().getViewAt(R.layout.setoff_troop_item);
            // Only new rows get a holder. Recycled rows keep theirs in the tag, which bindView
            // reads.
            holder = new SetOffTroopHolder(this, (byte) 0);
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.countView = (TextView) convertView.findViewById(R.id.setOffCount);
            holder.seekBar = (SeekBar) convertView.findViewById(R.id.moveCnt);
            holder.descView = (TextView) convertView.findViewById(R.id.desc);
            holder.systemTag = convertView.findViewById(R.id.sysTroop);
            holder.lockFrame = convertView.findViewById(R.id.lockFrame);
            holder.armTypeView = convertView.findViewById(R.id.armType);
            convertView.setTag(holder);
        }
        bindView(convertView, getItem(position), position);
        return convertView;
    }
}
