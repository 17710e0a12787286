/*
 * Builds the rows of a reward list inside ArmyRewardListDialog, one row per ActionRecord. getView
 * inflates a row only when no recycled one is passed in, stores its child views in an
 * AllyBootyHolder tag, and then always calls bindView. bindView reads that tag and refills the row
 * with the army name followed by the record detail, a header shown only on the first row, and a
 * newly inflated two-column award block built from the record's reward entries.
 */
package com.branelia.sgqlz.uc.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.ActionRecord;
import com.branelia.sgqlz.uc.model.ShowItem;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.ListUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.List;

final class AllyBootyAdapter extends BaseListAdapter {
    final ArmyRewardListDialog owner;

    AllyBootyAdapter(ArmyRewardListDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ally_booty_item;
    }

    @Override
    public final void bindView(View view, Object data, int position) {
        ActionRecord record = (ActionRecord) this.getItem(position);
        List items = record.getReward().collectEntries(true);
        AllyBootyHolder holder = (AllyBootyHolder) view.getTag();
        ViewUtil.setTextValue(holder.nameView, (Object) new StringBuilder(String.valueOf(record.getArmyInfo()
                .getName())).append("").append(record.getDetail()).toString());
        // Rows are recycled, so every other position must hide the header again, or a reused first
        // row would keep it.
        if (position == 0) {
            ViewUtil.show((View) holder.headerLayout);
            ViewUtil.setBackgroundById(
                    holder.headerLayout, R.id.poto_right1,
                    ImageUtil.loadDrawable("potpourri_bg"));
        } else {
            ViewUtil.hide(holder.headerLayout);
        }

        // Drops the award block left by an earlier binding of this recycled row before a new one
        // is added.
        holder.lineLayout.removeAllViews();
        ViewGroup awardView = (ViewGroup) this.owner.inflater.getViewAt(R.layout.battles_award_item);
        ViewGroup leftColumn = (ViewGroup) awardView.findViewById(R.id.content);
        ViewGroup rightColumn = (ViewGroup) awardView.findViewById(R.id.content1);
        // number of entries with a positive total; they alternate between the two columns
        int count = 0;
        if (!ListUtil.isEmpty(items)) {
            for (int index = 0; index < items.size(); index++) {
                if (((ShowItem) items.get(index)).getTotal() > 0) {
                    // Placement follows each entry's index in the full list, not its count among
                    // kept entries. With totals 3, 0 and 5 at indexes 0, 1 and 2, index 0 goes
                    // left, index 1 is skipped, and index 2 also goes left because (2+1)%2 is 1.
                    if ((index + 1) % 2 == 0) {
                        rightColumn.addView(ViewUtil.createShopItemView((ShowItem) items.get(index)));
                    } else {
                        leftColumn.addView(ViewUtil.createShopItemView((ShowItem) items.get(index)));
                    }
                    count++;
                }
            }
        }

        holder.lineLayout.addView(awardView);
        // The award block is added even when it is empty; the no-booty marker is what signals that
        // case.
        if (count == 0) {
            ViewUtil.show(holder.noBootyView);
        } else {
            ViewUtil.hide(holder.noBootyView);
        }
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        // Only fresh rows look up their children; recycled rows already carry the holder that
        // bindView casts from the tag.
        if (convertView == null) {
            convertView = GameContext.getUiHost().getViewAt(R.layout.ally_booty_item);
            AllyBootyHolder holder = new AllyBootyHolder(this);
            holder.nameView = convertView.findViewById(R.id.name);
            holder.lineLayout = (ViewGroup) convertView.findViewById(R.id.line);
            holder.noBootyView = convertView.findViewById(R.id.noBooty);
            holder.headerLayout = (ViewGroup) convertView.findViewById(R.id.header_layout);
            convertView.setTag(holder);
        }

        this.bindView(convertView, this.getItem(position), position);
        return convertView;
    }
}
