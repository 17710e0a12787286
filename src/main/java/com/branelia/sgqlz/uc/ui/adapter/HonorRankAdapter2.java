/*
 * Lists rank entries as rows, each with an icon, a name, a guild line and a rich-text description
 * built from the entry and the RankRow given at construction. getView inflates honor_rank_item
 * once per recycled row and caches its child views in a HonorRankHolder2 tag. It then calls
 * bindView, which also stores the entry on that holder. The adapter is the click listener of every
 * row, and onClick reads the stored entry back from the tag to open its army info.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.RankEntry;
import com.branelia.sgqlz.uc.model.RankRow;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

public final class HonorRankAdapter2 extends BaseListAdapter implements View.OnClickListener {
    private RankRow rankSource;

    public HonorRankAdapter2(RankRow row) {
        this.rankSource = row;
    }

    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter
    public int getLayoutId() {
        return R.layout.honor_rank_item;
    }

    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter
    public void bindView(View view, Object item, int position) {
        // The tag is set by getView when the row is inflated, so bindView only works on views
        // created there.
        HonorRankHolder2 holder = (HonorRankHolder2) view.getTag();
        ViewUtil.setBackgroundValue((View) holder.layoutView, (Object) "hero_add_bg.png");
        RankEntry rc = (RankEntry) item;
        // Kept so onClick can find which entry this recycled row currently shows.
        holder.rankItem = rc;
        EquipViewUtil.showIcon(holder.iconLayout, rc.getSource(), this.rankSource.getName());
        ViewUtil.setTextValue((View) holder.nameView, (Object) rc.getDisplayName());
        // The first entry gets the rank source name colored with color13. Every other entry gets a
        // "NO." label from its one-based index, so index 2 shows NO.3.
        if (indexOf(rc) == 0) {
            EquipViewUtil.showIcon(holder.iconLayout, rc.getSource(), TextUtil.getColor(this.rankSource.getName(), R.color.color13));
        } else {
            EquipViewUtil.showIcon(holder.iconLayout, rc.getSource(), "NO." + (indexOf(rc) + 1));
        }
        // Entries without info show the fixed "none" guild text instead of reading a name from
        // null.
        if (rc.getInfo() != null) {
            ViewUtil.setTextValue((View) holder.guildView, (Object) ("家族:" + rc.getInfo().getName()));
        } else {
            ViewUtil.setTextValue((View) holder.guildView, (Object) "家族:无");
        }
        ViewUtil.setRichText(holder.descView, rc.describe(this.rankSource), true);
    }

    @Override // com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter, android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = GameContext.getInstance().getViewAt(R.layout.honor_rank_item);
            HonorRankHolder2 holder = new HonorRankHolder2(this);
            holder.layoutView = (ViewGroup) convertView.findViewById(R.id.honor_rank_layout);
            holder.iconLayout = (ViewGroup) convertView.findViewById(R.id.iconLayout);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.guildView = (TextView) convertView.findViewById(R.id.guild);
            holder.descView = (TextView) convertView.findViewById(R.id.desc);
            // Hidden once at inflation, and no bind path shows it again.
            ViewUtil.hideChild(convertView, R.id.reward_item);
            convertView.setTag(holder);
        }
        // Set on every call, not only on inflation, so a recycled row always routes its clicks
        // here.
        convertView.setOnClickListener(this);
        bindView(convertView, getItem(position), position);
        return convertView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The row's tag is the holder, whose rankItem was set by the latest bindView for that row.
        GameContext.getInstance().showArmyInfo (((HonorRankHolder2) v.getTag()).rankItem.getSource());
    }
}
