/*
 * Fills each row of a list of Army2 entries. getView inflates the abandon_hero_item layout only
 * when no recycled row is given, caches its child views in a ListItemHolder stored as the view's
 * tag, and then writes the entry's icon, quality, coloured name, level, state, attack and defense
 * into it. The location text is loaded asynchronously, and only for entries whose tile differs
 * from the current city's tile. The icon gets a HeroIconClickListener for the entry, and the whole
 * row gets a ToggleImageClickListener holding the tick image and the entry. The tick's visibility
 * mirrors isSelected each time the row is bound.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.image.AddressLoader;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.model.Army2;
import com.branelia.sgqlz.uc.ui.listener.HeroIconClickListener;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.MapTileUtil;
import com.branelia.sgqlz.uc.util.TextUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

/**
 * 放逐英雄
 *
 */
public final class AbandonHeroAdapter extends BaseListAdapter{

    @Override
    public final void bindView(View itemView, Object item, int position) {
        
    }

    @Override
    public final int getLayoutId() {
        return R.layout.abandon_hero_item;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ListItemHolder holder;
        // A null convertView means there is no recycled row, so the layout is built and its views
        // are looked up once; recycled rows reuse the holder from their tag instead of calling
        // findViewById again.
        if (convertView == null) {
            convertView = GameContext.getInstance().getViewAt(R.layout.abandon_hero_item);
            holder = new ListItemHolder((byte) 0);
            holder.container = (ViewGroup) convertView.findViewById(R.id.iconLayout);
            holder.titleView = (TextView) convertView.findViewById(R.id.qualityName);
            holder.timeView = (TextView) convertView.findViewById(R.id.heroName);
            holder.levelView = (TextView)convertView.findViewById(R.id.heroLevel);
            holder.valueView = (TextView) convertView.findViewById(R.id.heroAttack);
            holder.countView = (TextView) convertView.findViewById(R.id.heroDefent);
            holder.stateView = (TextView) convertView.findViewById(R.id.state);
            holder.nameView = (TextView) convertView.findViewById(R.id.address);
            holder.iconView = (ImageView) convertView.findViewById(R.id.heroTick);
            holder.frameLayout = (FrameLayout) convertView.findViewById(R.id.chooseLayout);
            convertView.setTag(holder);
        } else
            holder = (ListItemHolder) convertView.getTag();

        // The cast assumes every item held by this adapter is an Army2.
        Army2 army = (Army2)getItem(position);
        EquipViewUtil.setHeroIcon(holder.container, army);
        ViewUtil.setRichTextByName(holder.titleView, army.getQualityName());
        ViewUtil.setRichTextByName(holder.timeView,TextUtil.wrapColor(army.getName(), army.getNameColor()));
        ViewUtil.setTextValue((View) holder.levelView, (Object) ("" + army.getLevel()));
        ViewUtil.setRichTextByName(holder.stateView, army.getStateText());
        ViewUtil.setTextOfChild((View) holder.valueView, R.id.heroAttack, (Object) (""+army.getAttack()));
        ViewUtil.setTextOfChild((View) holder.countView, R.id.heroDefent, (Object) (""+army.getDefense()));
        // Entries on the city's own tile get an empty location, and others get an AddressLoader
        // keyed by the tile's centre; a recycled row is therefore overwritten either way and never
        // keeps the previous entry's address.
        if (army.getTileId() != SessionData.cityInfo.getTileId()){
            new AddressLoader(holder.nameView, Long.valueOf(MapTileUtil.tileCenter(army.getTileId())),
                    (byte) 2);
        }else{
            ViewUtil.setTextValue((View) holder.nameView, (Object) "");
        }
        
        // Both listeners are replaced on every bind, because a recycled row would otherwise act on
        // the entry that was bound to it before.
        holder.container.setOnClickListener(new HeroIconClickListener(army));
        // Visibility is set in both branches so a recycled row never keeps the previous entry's
        // tick.
        if(army.isSelected())
            holder.iconView.setVisibility(View.VISIBLE);
        else 
            holder.iconView.setVisibility(View.GONE);
        
        ImageView toggleIv = holder.iconView;
        convertView.setOnClickListener(new ToggleImageClickListener(this,toggleIv, army));
        return convertView;
    }

}
