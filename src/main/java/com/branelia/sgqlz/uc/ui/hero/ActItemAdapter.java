/*
 * Binds each General in the list to a recycled act_item row: two icons loaded from its template, a
 * background chosen by template type, and a clear button whose visibility and click action depend
 * on troop readiness and the user's charge against a configured threshold. Rows are reused through
 * a ViewHolder kept in the view's tag, so every branch must reset what it set on the button. A row
 * click goes to GeneralClickListener with that row's item.
 */
package com.branelia.sgqlz.uc.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.CachedIconLoader;
import com.branelia.sgqlz.uc.model.BattleRecord;
import com.branelia.sgqlz.uc.model.General;
import com.branelia.sgqlz.uc.ui.adapter.BaseListAdapter;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

final class ActItemAdapter extends BaseListAdapter {
    final ActPage owner;
    
    ActItemAdapter(ActPage owner) {
        this.owner = owner;
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.act_item;
    }
    
    @Override
    public final void bindView(View view, Object item, int position) {
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Only a fresh row is inflated and looked up. A recycled row reuses the views cached
            // in its holder.
            convertView = GameContext.getInflater().getViewAt(R.layout.act_item);
            holder = new ViewHolder(this);
            holder.iconView = (ImageView) convertView.findViewById(R.id.actIcon);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.nameIcon);
            holder.selectedView = convertView.findViewById(R.id.clearBtn);
            holder.contentView = convertView.findViewById(R.id.itemLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list must hold General objects, since any other type fails this cast.
        General item = (General) this.getItem(position);
        BattleRecord template = item.getTemplate();
        new CachedIconLoader(template.getIconUrl(), holder.iconView);
        new CachedIconLoader(template.getNameIconUrl(), holder.badgeView);
        // Template type 2 gets the transcript background, and every other type gets the common
        // one.
        if (template.getType() == 2) {
            ViewUtil.setBackgroundValue(holder.contentView, Integer.valueOf(R.drawable.transcript_list_bg));
        } else {
            ViewUtil.setBackgroundValue(holder.contentView, Integer.valueOf(R.drawable.common_item_bg));
        }
        
        // The clear button shows only when all troops are ready. Whether a click claims or asks to
        // upgrade depends on the VIP level.
        if (item.allTroopsReady()) {
            ViewUtil.show(holder.selectedView);
            // The VIP level required is read from config key 1505, with 1 passed as the second
            // argument.
            int required = CacheManager.dictTable.getInt(1505, 1);
            // For example, with a required value of 3, a charge of 3 or more gets the claim
            // listener, while a charge of 2 gets the grayed button and an upgrade listener
            // carrying 3.
            if (SessionData.user.getCharge() >= required) {
                holder.selectedView.setOnClickListener(new ClaimClickListener(this, item));
            } else {
                // A lower VIP level leaves the button visible but grayed, and its click leads to
                // the upgrade path with the required level.
                ImageUtil.applyGrayFilter(holder.selectedView);
                holder.selectedView.setOnClickListener(new VipUpgradeClickListener(this, required));
            }
        } else {
            // The listener is cleared as well, because a recycled row may still hold a claim or
            // upgrade listener from an earlier item.
            ViewUtil.setInvisible(holder.selectedView);
            holder.selectedView.setOnClickListener(null);
        }
        
        // This is set on every bind, so a recycled row never opens the item it showed before.
        convertView.setOnClickListener(new GeneralClickListener(this, item));
        return convertView;
    }
}
