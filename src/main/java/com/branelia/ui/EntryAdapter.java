/*
 * Grid adapter for EventPanel entries that builds each cell in getView. It reuses recycled views
 * through an EntryViewHolder kept in the view tag. Each call loads the record's title image at the
 * scaled item size, shows its subtitle, recomputes the reward tip and sets a new click listener
 * bound to that record.
 */
package com.branelia.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.SizedBackgroundLoader;
import com.branelia.sgqlz.uc.model.ParsedRecord;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class EntryAdapter extends BaseListAdapter {
    final EventPanel owner;

    @Override
    public final void bindView(View view, Object obj, int position) {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.event_entry_grid_item;
    }

    EntryAdapter(EventPanel owner) {
        this.owner = owner;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        EntryViewHolder holder;
        // Only a newly inflated view has its children looked up. Recycled views rely on their tag
        // being an EntryViewHolder.
        if (convertView == null) {
            holder = new EntryViewHolder(this);
            convertView = GameContext.getHost().getViewAt(R.layout.event_entry_grid_item);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.rewardTip = convertView.findViewById(R.id.rward_tip);
            convertView.setTag(holder);
        } else {
            holder = (EntryViewHolder) convertView.getTag();
        }
        final ParsedRecord record = (ParsedRecord) getItem(position);
        // The size is itemHeight and itemWidth times scale, e.g. 64 at scale 1.5 gives 96 pixels.
        new SizedBackgroundLoader(record.getTitle(), holder.icon, GameContext.scale * EventPanel.itemHeight, GameContext.scale * EventPanel.itemWidth);
        ViewUtil.setTextValue((View) holder.name, (Object) record.getSubtitle());
        // Hidden first so a recycled cell does not keep the previous record's tip. updateRewardTip
        // then shows it if needed.
        ViewUtil.setInvisible(holder.rewardTip);
        EventPanel.updateRewardTip(record, holder.rewardTip);
        convertView.setOnClickListener(new EntryClickListener(this, record));
        return convertView;
    }
}
