/*
 * Shows revive goods as grid cells, each with a troop icon, name, count, unit price and a
 * selection marker. The marker follows the selectedIds list, which ReviveItemClickListener changes
 * on click before notifying changeListener, so the adapter and its listeners work on the same
 * list. getView only creates and caches the cell views, then calls bindView for all content. The
 * mode field, together with the user's revive privilege, decides whether cells are enabled and
 * whether clicks can toggle selection.
 */
package com.branelia.sgqlz.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.sgqlz.uc.R;
import com.branelia.sgqlz.uc.config.CacheManager;
import com.branelia.sgqlz.uc.config.SessionData;
import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.model.BuildingProp;
import com.branelia.sgqlz.uc.model.ItemTemplate;
import com.branelia.sgqlz.uc.model.LimitEntry;
import com.branelia.sgqlz.uc.ui.hero.HealSoldiersTask;
import com.branelia.sgqlz.uc.util.EquipViewUtil;
import com.branelia.sgqlz.uc.util.ImageUtil;
import com.branelia.sgqlz.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class ReviveGridAdapter extends BaseListAdapter {
    List       items      = new ArrayList();
    BuildingProp host;
    HealSoldiersTask changeListener;
    /**
     * The caller's list itself is kept and changed here, so selections made in the grid are seen
     * by the caller.
     */
    List<Integer> selectedIds;
    /**
     * Mode 0 combined with a positive revive privilege disables cells; setMode takes effect on the
     * next bind and click.
     */
    int mode = 0;

    public ReviveGridAdapter(BuildingProp host, List<Integer> selectedIds, HealSoldiersTask changeListener,int mode) {
        this.mode = mode;
        this.host = host;
        this.selectedIds = selectedIds;
        this.changeListener = changeListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.revived_grid;
    }

    @Override
    public void bindView(View v, Object item, int index) {
        // The holder must already be on the view's tag, which getView guarantees for new views.
        ReviveViewHolder holder = (ReviveViewHolder) v.getTag();

        LimitEntry entity = (LimitEntry) getItem(index);
        ItemTemplate it = entity.getDetail();
        final Integer goodId = it.getId();
        EquipViewUtil.showTroopIcon(holder.iconView, entity, null, null);
        // Same condition that stops ReviveItemClickListener from toggling selection for
        // non-premium goods.
        if(SessionData.user.getRevivePrivilege()>0 && mode==0){
            ViewUtil.disable(holder.groupView);
        }else{
            ViewUtil.enable(holder.groupView);
        }
        holder.groupView.setOnClickListener(new ReviveItemClickListener(this, it, goodId, holder, entity));
        // Visibility is set on every bind because cell views are recycled between goods.
        if (selectedIds.contains(goodId)) {
            ViewUtil.show(holder.getButton);
        } else {
            ViewUtil.hide(holder.getButton);
        }
        ImageUtil.applySepiaFilter(holder.iconView);
        ViewUtil.setRichTextByName(holder.nameView, it.getName());
        ViewUtil.setRichTextByName(holder.countView, "数量: " + entity.getCount());

        String units = "";
        float unitprice = 0;
        // Premium goods are priced by rate without the privilege level; other goods pass the
        // user's revive privilege to getReviveValue.
        if (it.isPremium()){
            unitprice = CacheManager.manorReviveTable.getReviveRate(host.getBuildingId(),entity,1);
        }else{
            unitprice = CacheManager.manorReviveTable.getReviveValue(host.getBuildingId(),entity,SessionData.user.getRevivePrivilege(),1);
        }
        // Premium prices are truncated to an integer; others show whole values without decimals
        // and the rest with two, so 12.0 shows "12" and 12.5 shows "12.50".
        if(it.isPremium()){
            units+=String.valueOf((int)unitprice);
        }else{
            // whole prices are shown without decimals
            if(unitprice % 1 == 0){
                units+=String.valueOf((int)unitprice);
            }else{
                units+=String.format("%.2f", unitprice);
            }
        }
        // The rich-text token in the price differs between premium and other goods.
        ViewUtil.setRichTextByName(holder.priceView, "单价:"
                + (it.isPremium() ? "#rmb#" : "#money#") + units);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReviveViewHolder holder;
        View item = convertView;
        if (item == null) {
            item = GameContext.getInstance().getViewAt(R.layout.revived_grid);
            holder = new ReviveViewHolder();
            holder.nameView = item.findViewById(R.id.itemName);
            holder.iconView = item.findViewById(R.id.itemIcon);
            holder.countView = item.findViewById(R.id.itemCount);
            holder.getButton = item.findViewById(R.id.itemGet);
            holder.groupView = item.findViewById(R.id.revivedGroup);
            holder.priceView = item.findViewById(R.id.unitprice);
            item.setTag(holder);
        } else {
            item.getTag();
        }

        // Both new and recycled views are filled by bindView, which reads the holder from the tag
        // set above.
        bindView(item, getItem(position), position);

        return item;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
